/*
 * Stores flow nodes through FlowConfNodeMapper and adds deletes by stage or batch, an info update,
 * and lookups by batch, task or the batchId, stageId and taskId triple. It also builds new task
 * ids, which is the one place it reads another table: it looks up the owning stage through
 * FlowConfStageRepository to get the stage order. Every mapper call takes or returns PO types, so
 * each method copies between FlowConfNodeDO and FlowConfNodePO with beanCopy or beansCopy.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfNodeRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfStageRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfNodeDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfStageDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfNodeMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfNodePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("flowConfNodeRepositoryImpl")
public class FlowConfNodeRepositoryImpl extends BaseRepositoryImpl<FlowConfNodeDO, FlowConfNodePO, FlowConfNodeMapper> implements FlowConfNodeRepository {

    /**
     * This is used only by queryMaxId, to read the stage's order when building a task id.
     */
    @Autowired
    private FlowConfStageRepository flowConfStageRepository;

    @Override
    public int deleteByStageId(FlowConfNodeDO record) {
        return getMapper().deleteByStageId(beanCopy(record, FlowConfNodePO.class));
    }

    @Override
    public int deleteByBatchId(FlowConfNodeDO record) {
        return getMapper().deleteByBatchId(beanCopy(record, FlowConfNodePO.class));
    }

    @Override
    public int deleteLogByBatchId(FlowConfNodeDO record) {
        return getMapper().deleteByBatchId(beanCopy(record, FlowConfNodePO.class));
    }

    @Override
    public int updateInfo(FlowConfNodeDO record) {
        return getMapper().updateInfo(beanCopy(record, FlowConfNodePO.class));
    }

    /**
     * 生成任务编号: 流水线编号 + 两位阶段序号 + 两位流水号
     */
    @Override
    public String queryMaxId(String batchId, String stageId) {
        // The stage is looked up by a key built from both batchId and stageId, so both must
        // identify an existing stage.
        FlowConfStageDO stage = new FlowConfStageDO();
        stage.setBatchId(batchId);
        stage.setStageId(stageId);
        stage = flowConfStageRepository.queryByPk(stage);
        // If the stage is not found, this throws a RuntimeException before the mapper is queried,
        // so no id is produced for an unknown stage.
        if (stage == null) {
            throw new RuntimeException("任务阶段不能为空！");
        }
        // A stage with no stage order is treated as order 1, so its ids get the segment "01".
        int stageOrder = stage.getStageOrder() == null ? 1 : stage.getStageOrder();
        String taskId = getMapper().queryMaxId(batchId, stageId);
        // The last two characters of the returned id are taken as the running number. A blank
        // result, or a suffix that does not parse, counts as 0. For example, "B1000307" gives 7,
        // while no existing id or a suffix of "ab" gives 0.
        int num = StringUtils.isBlank(taskId) ? 0 : NumberUtils.toInt(StringUtils.right(taskId, 2), 0);
        // For example, batchId "B100" with stage order 3 and number 7 gives "B100" + "03" + "08" =
        // "B1000308". leftPad only pads and never truncates, so a stage order of 100 or more, or a
        // running number past 99, produces a segment longer than two digits.
        return batchId + StringUtils.leftPad(String.valueOf(stageOrder), 2, "0") + StringUtils.leftPad(String.valueOf(num + 1), 2, "0");
    }

    @Override
    public List<FlowConfNodeDO> queryByBatchId(String batchId) {
        return beansCopy(getMapper().queryByBatchId(batchId), FlowConfNodeDO.class);
    }

    @Override
    public FlowConfNodeDO queryByTaskId(String taskId) {
        return beanCopy(getMapper().queryByTaskId(taskId), FlowConfNodeDO.class);
    }

    @Override
    public FlowConfNodeDO queryProdTree(String batchId, String stageId, String taskId) {
        return beanCopy(getMapper().queryProdTree(batchId, stageId, taskId), FlowConfNodeDO.class);
    }
}
