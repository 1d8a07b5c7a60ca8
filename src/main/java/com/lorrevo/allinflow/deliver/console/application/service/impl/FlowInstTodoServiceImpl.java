/*
 * Manages pending workflow task rows and moves them into the done and closed task stores. Tasks
 * are created either from a task-type configuration (tskCreated) or from a workflow node
 * configuration (insertFlowInstTodo). They are claimed or assigned by setting an operator and the
 * in-process status, then submitted: pass or refuse copies the row into the done store before
 * deleting it, and back clears the operator. Every private lookup helper first rejects a blank
 * task sequence number by throwing. Most failures surface as a RuntimeException carrying a
 * message, though tranSubmit and updateTskStToInProce return the raw row count instead.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowInstTodoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstTodoDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfTaskService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstClosedService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfTaskDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstClosedDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowRecordDTO;
import com.lorrevo.allinflow.deliver.console.types.ProcConcl;
import com.lorrevo.allinflow.deliver.console.types.TskFlowTranMth;
import com.lorrevo.allinflow.deliver.console.types.TskSt;
import com.lorrevo.allinflow.deliver.console.types.YesOrNO;
import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.DateTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name. The base class supplies getRepository,
 * beanCopy/beansCopy and the generic insert called in insertFlowInstTodo.
 */
@Service("flowInstTodoServiceImpl")
public class FlowInstTodoServiceImpl extends BaseServiceImpl<FlowInstTodoDTO, FlowInstTodoDO, FlowInstTodoRepository> implements FlowInstTodoService {

    /**
     * Reads the task-type configuration that tskCreated copies onto each new row.
     */
    @Autowired
    protected FlowConfTaskService flowConfTaskService;

    /**
     * Reads, inserts and updates rows in the done store; used by submit, top-flag and
     * record-history paths.
     */
    @Autowired
    protected FlowInstDoneService flowInstDoneService;

    /**
     * Updates the top flag in the closed store and looks up closed tasks for record history.
     */
    @Autowired
    protected FlowInstClosedService flowInstClosedService;

    /**
     * Loads the node configuration that insertFlowInstTodo turns into one or more rows.
     */
    @Autowired
    protected NWfOrsingConfigService nWfOrsingConfigService;
    @Override
    public List<FlowInstTodoDTO> queryFlowInstTodoWebPools(FlowInstTodoDTO dto) {
        // Copies the DTO into a DO used as the query filter, then copies each result row back. No
        // validation happens here, so filtering is whatever the repository query applies.
        FlowInstTodoDO param = (FlowInstTodoDO) beanCopy(dto, FlowInstTodoDO.class);
        List<FlowInstTodoDO> list = getRepository().queryFlowInstTodoWebPools(param);
        return beansCopy(list, FlowInstTodoDTO.class);
    }

    @Override
    public List<FlowInstTodoDTO> qryAllTaskList(FlowInstTodoDTO dto) {
        // Same copy-in, query, copy-out pattern as queryFlowInstTodoWebPools, against the
        // repository's all-task query.
        FlowInstTodoDO param = (FlowInstTodoDO) beanCopy(dto, FlowInstTodoDO.class);
        List<FlowInstTodoDO> list = getRepository().qryAllTaskList(param);
        return beansCopy(list, FlowInstTodoDTO.class);
    }

    @Override
    public int manaRecOrder(FlowInstTodoDTO dto) { // 领取信贷经营工单
        // Claiming needs three things in turn: a non-blank number (the lookup throws otherwise),
        // an existing row, and no operator yet. Only then is the row set in process. Success
        // always returns 1; any failure throws instead of returning 0.
        FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(dto.getTskSeqNo());
        if (flowInstTodoDO == null) {
            throw new RuntimeException("当前任务不存在或已被处理！");
        }
        // An operator that is null, empty or whitespace counts as unclaimed, because isNotBlank is
        // false for all three.
        if (StringUtils.isNotBlank(flowInstTodoDO.getOprr())) {
            throw new RuntimeException("当前任务已经被工号【" + flowInstTodoDO.getOprr() + "】领取！");
        }

        int n = updateTskStToInProce(dto, dto.getTskSeqNo());
        if (n <= 0) {
            throw new RuntimeException("领取任务更新失败！");
        }
        return 1;
    }

    @Override
    public String batchAllocationTask(FlowInstTodoDTO dto) { // 批量分配待办任务
        // dto.getTskSeqNo() holds a comma-separated list here. Per-task problems are collected
        // into the message instead of aborting the batch, and the method returns "0" only when
        // every listed task was assigned.
        if (StringUtils.isBlank(dto.getTskSeqNo())) {
            throw new RuntimeException("任务流水号为空！");
        }

        if (StringUtils.isBlank(dto.getOprr())) {
            throw new RuntimeException("经办人为空！");
        }

        // split does not trim or drop middle empties. An input such as "A,,B" passes a blank
        // element to qryTodoByTskSeqNo, which throws and ends the loop with an exception.
        String[] tskSeqNoArr = dto.getTskSeqNo().split(",");
        String fail = "";
        String err = "";
        String msg = "0";
        for (String tskSeqNo : tskSeqNoArr) {
            FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(tskSeqNo);
            // A task that does not exist goes into err together with failed updates, so the
            // message reports it as an update failure.
            if (flowInstTodoDO == null) {
                err += tskSeqNo + "、";
                continue;
            }
            if (StringUtils.isNotBlank(flowInstTodoDO.getOprr())) {
                fail = fail + tskSeqNo + "、";
                continue;
            }

            int n = updateTskStToInProce(dto, tskSeqNo);
            if (n <= 0) {
                err += tskSeqNo + "、";
            }
        }

        // Each list ends with a trailing "、", which substring removes. Example: for "A,B,C" with A
        // missing and B already claimed, fail becomes "B" and err becomes "A". The message names B
        // as already claimed and A as failed, with the rest assigned.
        if (fail.length() > 0) {
            fail = fail.substring(0, fail.length()-1);
            if (err.length() > 0) {
                err = err.substring(0, err.length()-1);
                msg = "任务【" + fail + "】已被领取，任务【" + err + "】更新失败，其余任务成功分配！";
            } else {
                msg = "任务【" + fail + "】已被领取，其余任务成功分配！";
            }
        } else if (err.length() > 0) {
            err = err.substring(0, err.length()-1);
            msg = "任务【" + err + "】更新失败，其余任务成功分配！";
        }

        return msg;
    }

    @Override
    public int updateUrgentFlagByTskSeqNo(FlowInstTodoDTO dto) { // 更新待办任务加急状态
        FlowInstTodoDO updateDO = new FlowInstTodoDO();
        updateDO.setTskSeqNo(dto.getTskSeqNo());
        updateDO.setIsUrgtTsk(dto.getIsUrgtTsk());
        String nowTime = CurrentDateUtil.getTodayDateEx2();
        updateDO.setUpdateTime(nowTime);
        updateDO.setUpdatePrtcr(dto.getLoginUserId());
        int n = getRepository().updateByPk(updateDO);

        if (n <= 0) {
            throw new RuntimeException("更新待办任务加急状态失败！");
        }
        return n;
    }

    @Override
    public int updateTopFlagByTskSeqNo(FlowInstTodoDTO dto) { // 更新待办任务置顶状态
        int n = 0;

        FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(dto.getTskSeqNo());

        if(flowInstTodoDO != null) {
            FlowInstTodoDO updateDO = new FlowInstTodoDO();
            updateDO.setTskSeqNo(dto.getTskSeqNo());
            updateDO.setIsTop(dto.getIsTop());
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            updateDO.setUpdateTime(nowTime);
            updateDO.setUpdatePrtcr(dto.getLoginUserId());
            n = getRepository().updateByPk(updateDO);
            if (n <= 0) {
                throw new RuntimeException("更新待办任务置顶状态失败！");
            }
        }

        if(flowInstTodoDO == null) {
            FlowInstDoneDTO doneDTO = qryDoneByTskSeqNo(dto.getTskSeqNo());
            if(doneDTO != null) {
                FlowInstDoneDTO flowInstDoneDTO = new FlowInstDoneDTO();
                flowInstDoneDTO.setTskSeqNo(dto.getTskSeqNo());
                flowInstDoneDTO.setIsTop(dto.getIsTop());
                n = flowInstDoneService.updateByPk(flowInstDoneDTO);
                if (n <= 0) {
                    throw new RuntimeException("更新已办任务置顶状态失败！");
                }
            } else {
                FlowInstClosedDTO flowInstClosedDTO = new FlowInstClosedDTO();
                flowInstClosedDTO.setTskSeqNo(dto.getTskSeqNo());
                flowInstClosedDTO.setIsTop(dto.getIsTop());
                n = flowInstClosedService.updateByPk(flowInstClosedDTO);
                if (n <= 0) {
                    throw new RuntimeException("更新办结任务置顶状态失败！");
                }
            }
        }

        // 置顶时，取消当前登录用户名下待办、已办、办结任务的置顶
        if(YesOrNO.YES.getCode2().equals(dto.getIsTop())) {
            // Each of the three cancelTop calls receives the task number and the login user, and
            // their counts are added to n. The returned value can therefore exceed 1.
            FlowInstTodoDO updateDO2 = new FlowInstTodoDO();
            updateDO2.setTskSeqNo(dto.getTskSeqNo());
            updateDO2.setCurrNodeProcr(dto.getLoginUserId());
            n += getRepository().cancelTop(updateDO2);

            FlowInstDoneDTO flowInstDoneDTO = new FlowInstDoneDTO();
            flowInstDoneDTO.setTskSeqNo(dto.getTskSeqNo());
            flowInstDoneDTO.setCurrNodeProcr(dto.getLoginUserId());
            n += flowInstDoneService.cancelTop(flowInstDoneDTO);

            FlowInstClosedDTO flowInstClosedDTO = new FlowInstClosedDTO();
            flowInstClosedDTO.setTskSeqNo(dto.getTskSeqNo());
            flowInstClosedDTO.setCurrNodeProcr(dto.getLoginUserId());
            n += flowInstClosedService.cancelTop(flowInstClosedDTO);
        }

        return n;
    }

    @Override
    public int submitTodo(FlowInstTodoDTO dto) {
        int r = 0;
        // A conclusion matching none of pass, refuse or back, including null, changes nothing and
        // returns 0.
        if (ProcConcl.PASS.getCode().equals(dto.getProcConcl())) { // 通过
            r = handPass(dto);
        } else if (ProcConcl.REFUSE.getCode().equals(dto.getProcConcl())) { // 拒绝
            r = handRefuse(dto);
        } else if (ProcConcl.BACK.getCode().equals(dto.getProcConcl())) { // 退回
            r = handBack(dto);
        }

        return r;
    }

    @Override
    public int tranSubmit(FlowInstTodoDTO dto) {
        // Reassigns the task to a new operator, sets it in process and clears the top flag. There
        // is no existence check: a missing row returns 0 without throwing. Unlike
        // updateTskStToInProce, the operator's organisation comes from dto.getOprrBelgOrg().
        FlowInstTodoDO updateDO = new FlowInstTodoDO();
        updateDO.setTskSeqNo(dto.getTskSeqNo());
        updateDO.setOprr(dto.getOprr());
        updateDO.setOprrName(dto.getOprrName());
        updateDO.setOprrBelgOrg(dto.getOprrBelgOrg());

        /* 当前处理人 */
        String currNodeProcr = StringUtils.isBlank(dto.getCurrNodeProcr()) ? dto.getOprr() : dto.getCurrNodeProcr();
        // The processor ID and the processor name fall back to the operator independently. A DTO
        // with only a processor ID therefore gets that ID paired with the operator's name.
        String currNodeProcrName = StringUtils.isBlank(dto.getCurrNodeProcrName()) ? dto.getOprrName() : dto.getCurrNodeProcrName();
        updateDO.setCurrNodeProcr(currNodeProcr);
        updateDO.setCurrNodeProcrName(currNodeProcrName);

        /* 更新人 */
        updateDO.setUpdatePrtcr(dto.getLoginUserId());

        /* 任务状态 */
        updateDO.setTskSt(TskSt.IN_PROCE.getCode());

        /* 置顶信息清空 */
        updateDO.setIsTop(YesOrNO.NO.getCode2());

        String nowTime = CurrentDateUtil.getTodayDateEx2();
        updateDO.setUpdateTime(nowTime);

        int n = getRepository().updateByPk(updateDO);
        return n;
    }

    @Override
    public List<FlowRecordDTO> qryTaskRecordList(FlowInstTodoDTO dto) {
        String bizSeqNo = null;

        switch (StringUtils.defaultString(dto.getQryType())) {
            case "2":
                FlowInstDoneDTO flowInstDoneDTO = qryDoneByTskSeqNo(dto.getTskSeqNo());
                bizSeqNo = flowInstDoneDTO.getBizSeqNo();
                break;
            case "3":
                FlowInstClosedDTO flowInstClosedDTO = qryClosedByTskSeqNo(dto.getTskSeqNo());
                bizSeqNo = flowInstClosedDTO.getBizSeqNo();
                break;
            default:
                FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(dto.getTskSeqNo());
                bizSeqNo = flowInstTodoDO.getBizSeqNo();
                break;
        }

        FlowInstTodoDO qryParams = new FlowInstTodoDO();
        qryParams.setBizSeqNo(bizSeqNo);

        List<FlowInstTodoDO> list = getRepository().qryTaskRecordList(qryParams);

        List<FlowRecordDTO> rlist = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            // The counter is an AtomicInteger because the lambda can only capture effectively
            // final locals. Entries are named "1", "2", … in the order the repository returns
            // them.
            AtomicInteger i = new AtomicInteger(1);
            list.forEach(item -> {
                FlowRecordDTO flowRecord = new FlowRecordDTO();
                // The stored conclusion code is turned into its display name through
                // ProcConcl.nameByCode.
                String title = "处理人：" + item.getCurrNodeProcrName()
                        + "，审批开始时间："+ item.getTskSetupTm()
                        + "，审批结束时间：" + item.getTskEndTm()
                        + "，结论：" + ProcConcl.nameByCode(item.getProcConcl());
                flowRecord.setTitle(title);
                flowRecord.setHandMessage(item.getHandMessage());
                flowRecord.setProcConcl(item.getProcConcl());
                flowRecord.setName(String.valueOf(i.getAndIncrement()));
                rlist.add(flowRecord);
            });
        }

        return rlist;
    }

    @Override
    public int tskCreated(FlowInstTodoDTO dto) {
        // Creation fails with an exception when the task type is blank or has no configuration
        // row.
        if (StringUtils.isBlank(dto.getTskTp())) { // 任务开始，根据任务类型新增待办任务
            throw new RuntimeException("任务类型为空");
        } else {
            FlowConfTaskDTO flowConfTaskDTO = new FlowConfTaskDTO();
            flowConfTaskDTO.setTskTp(dto.getTskTp()); // 先查询当前任务节点是否存在配置表中
            FlowConfTaskDTO flowConfTask = (FlowConfTaskDTO) flowConfTaskService.queryByPk(flowConfTaskDTO);
            if (flowConfTask == null) {
                throw new RuntimeException("查询不到任务配置");
            }
            /* 使用当前时间生成任务流水号 */
            String tskSeqNo = "TSK" + DateTool.getCurrentDateTimeSSS();

            // 按任务配置补全信息后，以新任务流水号插入
            FlowInstTodoDO input = (FlowInstTodoDO) beanCopy(dto, FlowInstTodoDO.class);
            // The generated number replaces any tskSeqNo the caller supplied. The configuration
            // fields set next overwrite whatever the copied DTO carried for them.
            input.setTskSeqNo(tskSeqNo);
            input.setTskBizStag(flowConfTask.getTskBizStag()); // 任务业务阶段
            input.setTskFlowTranMth(flowConfTask.getTskFlowTranMth()); // 任务转交方式
            input.setTskJumpPage(flowConfTask.getTskJumpPage()); // 页面类型
            input.setIsInPcTermShow(flowConfTask.getIsInPcTermShow()); // PC端是否可见
            input.setIsMayPcHand(flowConfTask.getIsMayPcHand()); // 是否可PC端办理
            input.setIsInMovTermShow(flowConfTask.getIsInMovTermShow()); // 是否移动端可见
            // A count of zero or less throws, so callers see either a positive count or an
            // exception.
            int n = getRepository().insert(input);
            if (n <= 0) {
                throw new RuntimeException("任务插入失败");
            }
            return n;
        }
    }

    @Override
    public FlowInstTodoDTO qryAllTaskDetails(FlowInstTodoDTO dto) {
        FlowInstTodoDO param = (FlowInstTodoDO) beanCopy(dto, FlowInstTodoDO.class);
        // Exactly one matching row is required. More than one throws "returned multiple records",
        // and none throws "record not found".
        List<FlowInstTodoDO> list = getRepository().qryAllTaskDetails(param);

        if (CollectionUtils.isNotEmpty(list)) {
            if (list.size() > 1) {
                throw new RuntimeException("任务返回多次记录");
            }
        }

        if (CollectionUtils.isEmpty(list)) {
            throw new RuntimeException("查询不到任务记录");
        }

        FlowInstTodoDTO flowInstTodoDTO = (FlowInstTodoDTO) beanCopy(list.get(0), FlowInstTodoDTO.class);

        return flowInstTodoDTO;
    }

    private int handPass(FlowInstTodoDTO dto) {
        dto.setTskSt(TskSt.PASS.getCode());
        int n = insertDoneTsk(dto);
        n += deleteByTskSeqNo(dto.getTskSeqNo());

        return n;
    }

    private int handRefuse(FlowInstTodoDTO dto) {
        // Same insert-then-delete order as handPass, with the refuse status stamped on the done
        // row.
        dto.setTskSt(TskSt.REFUSE.getCode());
        int n = insertDoneTsk(dto);
        n += deleteByTskSeqNo(dto.getTskSeqNo());

        return n;
    }

    private int handBack(FlowInstTodoDTO dto) {
        FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(dto.getTskSeqNo());

        int n = 0;
        // Only the STS_FL transfer mode changes anything. Clearing the operator lets manaRecOrder
        // and batchAllocationTask claim the task again, since they reject only a non-blank
        // operator. Any other mode returns 0.
        if (TskFlowTranMth.STS_FL.getCode().equals(flowInstTodoDO.getTskFlowTranMth())) { // 统一待办
            FlowInstTodoDO updateParams = new FlowInstTodoDO();
            updateParams.setTskSeqNo(dto.getTskSeqNo());
            /* 更新经办人、经办人姓名为null */
            n = getRepository().updateOprrNullByPk(updateParams);
        } else if (TskFlowTranMth.FLOW_FL.getCode().equals(flowInstTodoDO.getTskFlowTranMth())) {
            // 定向转办
        }

        return n;
    }

    private FlowInstTodoDO qryTodoByTskSeqNo(String tskSeqNo) {
        // A blank number throws. A number with no row returns null, and callers that need the row
        // check for null themselves.
        if (StringUtils.isBlank(tskSeqNo)) {
            throw new RuntimeException("任务流水号为空");
        }

        FlowInstTodoDO qryParam = new FlowInstTodoDO();
        qryParam.setTskSeqNo(tskSeqNo);
        FlowInstTodoDO flowInstTodoDO = getRepository().queryByPk(qryParam);

        return flowInstTodoDO;
    }

    private FlowInstDoneDTO qryDoneByTskSeqNo(String tskSeqNo) {
        if (StringUtils.isBlank(tskSeqNo)) {
            throw new RuntimeException("任务流水号为空");
        }

        FlowInstDoneDTO qryParam = new FlowInstDoneDTO();
        qryParam.setTskSeqNo(tskSeqNo);
        FlowInstDoneDTO flowInstDoneDO = (FlowInstDoneDTO) flowInstDoneService.queryByPk(qryParam);

        return flowInstDoneDO;
    }

    private FlowInstClosedDTO qryClosedByTskSeqNo(String tskSeqNo) {
        // Same blank-number rule, against the closed-store service.
        if (StringUtils.isBlank(tskSeqNo)) {
            throw new RuntimeException("任务流水号为空");
        }

        FlowInstClosedDTO qryParam = new FlowInstClosedDTO();
        qryParam.setTskSeqNo(tskSeqNo);
        FlowInstClosedDTO flowInstClosedDTO = (FlowInstClosedDTO) flowInstClosedService.queryByPk(qryParam);

        return flowInstClosedDTO;
    }

    private int deleteByTskSeqNo(String tskSeqNo) {
        if (StringUtils.isBlank(tskSeqNo)) {
            throw new RuntimeException("任务流水号为空");
        }

        FlowInstTodoDO delParams = new FlowInstTodoDO();
        delParams.setTskSeqNo(tskSeqNo);

        int n = getRepository().deleteByPk(delParams);
        if (n <= 0) {
            throw new RuntimeException("删除待办任务失败");
        }

        return n;
    }

    private int insertDoneTsk(FlowInstTodoDTO dto) {
        FlowInstTodoDO flowInstTodoDO = qryTodoByTskSeqNo(dto.getTskSeqNo());

        FlowInstDoneDTO flowInstDoneDTO = (FlowInstDoneDTO) beanCopy(flowInstTodoDO, FlowInstDoneDTO.class);
        flowInstDoneDTO.setTskSt(dto.getTskSt()); // 任务状态
        flowInstDoneDTO.setHandMessage(dto.getHandMessage()); // 执行意见
        flowInstDoneDTO.setProcConcl(dto.getProcConcl()); // 执行结论
        flowInstDoneDTO.setIsTop(YesOrNO.NO.getCode2()); // 是否置顶
        flowInstDoneDTO.setIsNew(YesOrNO.NO.getCode2()); // 是否置新
        // One timestamp feeds both create and update times, so the two are equal on the new done
        // row.
        String nowTime = CurrentDateUtil.getTodayDateEx2();
        flowInstDoneDTO.setUpdateTime(nowTime);
        flowInstDoneDTO.setUpdatePrtcr(dto.getLoginUserId());
        flowInstDoneDTO.setCreateTime(nowTime);
        flowInstDoneDTO.setCreateUser(dto.getLoginUserId());

        int n = flowInstDoneService.insert(flowInstDoneDTO);

        if (n <= 0) {
            throw new RuntimeException("已办任务插入失败");
        }

        return n;
    }

    private int updateTskStToInProce(FlowInstTodoDTO dto, String tskSeqNo) {
        // Shared by manaRecOrder and batchAllocationTask. It returns the raw count so each caller
        // decides how to report a miss. The operator's organisation comes from the login user's
        // org code, not from the DTO's oprrBelgOrg.
        FlowInstTodoDO updateDO = new FlowInstTodoDO();
        updateDO.setTskSeqNo(tskSeqNo);
        updateDO.setOprr(dto.getOprr());
        updateDO.setOprrName(dto.getOprrName());
        updateDO.setOprrBelgOrg(dto.getLoginUserOrgCode());

        /* 当前处理人 */
        String currNodeProcr = StringUtils.isBlank(dto.getCurrNodeProcr()) ? dto.getOprr() : dto.getCurrNodeProcr();
        // The processor ID and name fall back to the operator independently, as in tranSubmit.
        String currNodeProcrName = StringUtils.isBlank(dto.getCurrNodeProcrName()) ? dto.getOprrName() : dto.getCurrNodeProcrName();
        updateDO.setCurrNodeProcr(currNodeProcr);
        updateDO.setCurrNodeProcrName(currNodeProcrName);

        updateDO.setUpdatePrtcr(dto.getLoginUserId());
        updateDO.setTskSt(TskSt.IN_PROCE.getCode());

        String nowTime = CurrentDateUtil.getTodayDateEx2();
        updateDO.setUpdateTime(nowTime);

        int n = getRepository().updateByPk(updateDO);
        return n;
    }

    /*
     * 插入工单待办表
     */
    @Override
    public int insertFlowInstTodo(NWfOrsingConfigDto nWfOrsingConfigDto, String bizSeqNo){
        // Builds pending rows from a stored node configuration for the given business number. It
        // fails with an exception when the final insert count is zero or less.
        int n = 0;
        // The parameter is reassigned to the stored configuration. Every field read below comes
        // from the loaded row, not from the caller's object.
        nWfOrsingConfigDto = (NWfOrsingConfigDto) nWfOrsingConfigService.queryByPk(nWfOrsingConfigDto);
        // 节点类型为S时只生成一条待办，否则按配置的用户逐个生成待办
        if("S".equals(nWfOrsingConfigDto.getNodeType())) {
            FlowInstTodoDTO flowInstTodoDTO = new FlowInstTodoDTO();
            // Each row gets its own key from WorkFlowUtil.generatePrimaryKey rather than the "TSK"
            // timestamp used by tskCreated.
            String seqNo = WorkFlowUtil.generatePrimaryKey();
            flowInstTodoDTO.setTskSeqNo(seqNo);
            flowInstTodoDTO.setTskSt("02");                // 待办
            flowInstTodoDTO.setHandMessage("");        // 处理意见
            flowInstTodoDTO.setProcConcl("");          // 执行结论
            flowInstTodoDTO.setIsTop(YesOrNO.NO.getCode2()); // 是否置顶
            // The new-task flag is YES when the configuration's isFirst equals
            // YesOrNO.NO.getCode(). Note that this comparison uses getCode(), while the stored
            // flags are written with getCode2().
            if(YesOrNO.NO.getCode().equals(nWfOrsingConfigDto.getIsFirst())){
                flowInstTodoDTO.setIsNew(YesOrNO.YES.getCode2());   // 是否新待办
            } else {
                flowInstTodoDTO.setIsNew(YesOrNO.NO.getCode2());
            }
            flowInstTodoDTO.setBatchId(nWfOrsingConfigDto.getBatchId());
            flowInstTodoDTO.setCurrNodeProcr(nWfOrsingConfigDto.getUserId());
            flowInstTodoDTO.setBizSeqNo(bizSeqNo);           // 工单号
            flowInstTodoDTO.setTskTp("10009");
            flowInstTodoDTO.setTskBizStag("05");
            flowInstTodoDTO.setIsTop(YesOrNO.NO.getCode2());
            flowInstTodoDTO.setIsUrgtTsk(YesOrNO.NO.getCode2());
            flowInstTodoDTO.setCustName("张三");
            flowInstTodoDTO.setPrdName("云农贷");
            flowInstTodoDTO.setCurrTskNode(nWfOrsingConfigDto.getNodeId());
            flowInstTodoDTO.setNextNodeId(nWfOrsingConfigDto.getNextNodeId());
            flowInstTodoDTO.setCurrTskNodeName(nWfOrsingConfigDto.getNodeName());
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            flowInstTodoDTO.setUpdateTime(nowTime);
            flowInstTodoDTO.setUpdatePrtcr(nWfOrsingConfigDto.getUserId());
            flowInstTodoDTO.setCreateTime(nowTime);
            flowInstTodoDTO.setCreateUser(nWfOrsingConfigDto.getUserId());
            // Uses the inherited insert, which takes the DTO directly instead of going through
            // getRepository().
            n = insert(flowInstTodoDTO);
        }else{
            // The configured user IDs are comma-separated, and each user gets one row as
            // processor, updater and creator. For example, "u1,u2" yields two rows with separate
            // keys.
            String[] users = nWfOrsingConfigDto.getUserId().split(",");
            for(String userId : users) {
                FlowInstTodoDTO flowInstTodoDTO = new FlowInstTodoDTO();
                String seqNo = WorkFlowUtil.generatePrimaryKey();
                flowInstTodoDTO.setTskSeqNo(seqNo);
                flowInstTodoDTO.setTskSt("02");                // 待办
                flowInstTodoDTO.setHandMessage("");        // 处理意见
                flowInstTodoDTO.setProcConcl("");          // 执行结论
                flowInstTodoDTO.setIsTop(YesOrNO.NO.getCode2()); // 是否置顶
                if(YesOrNO.NO.getCode().equals(nWfOrsingConfigDto.getIsFirst())){
                    flowInstTodoDTO.setIsNew(YesOrNO.YES.getCode2());   // 是否新待办
                } else {
                    flowInstTodoDTO.setIsNew(YesOrNO.NO.getCode2());
                }
                flowInstTodoDTO.setBatchId(nWfOrsingConfigDto.getBatchId());
                flowInstTodoDTO.setCurrNodeProcr(userId);
                flowInstTodoDTO.setBizSeqNo(bizSeqNo);           // 工单号
                flowInstTodoDTO.setTskTp("10009");
                flowInstTodoDTO.setTskBizStag("05");
                flowInstTodoDTO.setCurrTskNodeName(nWfOrsingConfigDto.getNodeName());
                flowInstTodoDTO.setIsTop(YesOrNO.NO.getCode2());
                flowInstTodoDTO.setIsUrgtTsk(YesOrNO.NO.getCode2());
                flowInstTodoDTO.setCustName("张三");
                flowInstTodoDTO.setPrdName("云农贷");
                flowInstTodoDTO.setCurrTskNode(nWfOrsingConfigDto.getNodeId());
                flowInstTodoDTO.setNextNodeId(nWfOrsingConfigDto.getNextNodeId());
                String nowTime = CurrentDateUtil.getTodayDateEx2();
                flowInstTodoDTO.setUpdateTime(nowTime);
                flowInstTodoDTO.setUpdatePrtcr(userId);
                flowInstTodoDTO.setCreateTime(nowTime);
                flowInstTodoDTO.setCreateUser(userId);
                // n is reassigned on every pass, so the check after the loop tests the count of
                // the final insert.
                n = insert(flowInstTodoDTO);
            }
        }

        if (n <= 0) {
            throw new RuntimeException("待办任务插入失败");
        }
        return n;
    }
}
