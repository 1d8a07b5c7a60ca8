package com.lorrevo.allinflow.deliver.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfTaskService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfTaskDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** 待办: 按任务类型建单、领取(不可重复)、池中只有未领取的、通过后转入已办并留下审批记录 */
@SpringBootTest
class FlowInstTodoServiceTest {

    @Autowired
    private FlowInstTodoService todoService;
    @Autowired
    private FlowConfTaskService taskService;
    @Autowired
    private FlowInstDoneService doneService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void todoIsCreatedClaimedAndPassedToDone() {
        jdbc.update("delete from flow_inst_todo where biz_seq_no = 'TBIZ'");
        jdbc.update("delete from flow_inst_done where biz_seq_no = 'TBIZ'");
        FlowConfTaskDTO type = new FlowConfTaskDTO();
        type.setTskTp("97001");
        type.setTskBizStag("07");
        // Deleting before inserting makes the type exist exactly once, whatever an earlier run
        // left.
        taskService.deleteByPk(type);
        taskService.insert(type);
        FlowInstTodoDTO todo = new FlowInstTodoDTO();
        todo.setTskTp("97001");
        todo.setBizSeqNo("TBIZ");
        todo.setCurrNodeProcrName("tester");
        assertEquals(1, todoService.tskCreated(todo));
        List<FlowInstTodoDTO> pool = todoService.queryFlowInstTodoWebPools(todo);
        assertEquals(1, pool.size());
        // The sequence number is generated on creation. It is taken from the pool for the later
        // steps.
        String seq = pool.get(0).getTskSeqNo();
        assertEquals("07", pool.get(0).getTskBizStag());

        FlowInstTodoDTO claim = new FlowInstTodoDTO();
        claim.setTskSeqNo(seq);
        claim.setOprr("tester");
        assertEquals(1, todoService.manaRecOrder(claim));
        assertThrows(RuntimeException.class, () -> todoService.manaRecOrder(claim));
        assertEquals(0, todoService.queryFlowInstTodoWebPools(todo).size());

        FlowInstTodoDTO pass = new FlowInstTodoDTO();
        pass.setTskSeqNo(seq);
        pass.setProcConcl("01");
        pass.setHandMessage("ok");
        assertEquals(2, todoService.submitTodo(pass));
        FlowInstDoneDTO done = new FlowInstDoneDTO();
        done.setTskSeqNo(seq);
        assertEquals("ok", doneService.queryByPk(done).getHandMessage());
        // Query type 2 lists the approval records of the task. One pass leaves one record.
        pass.setQryType("2");
        assertEquals(1, todoService.qryTaskRecordList(pass).size());
        doneService.deleteByPk(done);
        taskService.deleteByPk(type);
    }
}
