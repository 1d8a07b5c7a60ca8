/*
 * Mapper for FlowConfNodePO covering deletes by stage or batch, id and tree lookups, and an info
 * update.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfNodePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;

public interface FlowConfNodeMapper extends BaseMapper<FlowConfNodePO> {

    int deleteByStageId(FlowConfNodePO param);

    int deleteByBatchId(FlowConfNodePO param);

    String queryMaxId(@Param("batchId") String batchId, @Param("stageId") String stageId);

    List<FlowConfNodePO> queryByBatchId(String batchId);

    /**
     * Returns one node: MyBatis yields null when no row matches and throws when several do.
     */
    FlowConfNodePO queryByTaskId(String taskId);

    /**
     * All three arguments are Strings, so passing them in the wrong order still compiles.
     */
    FlowConfNodePO queryProdTree(@Param("batchId") String batchId, @Param("stageId") String stageId, @Param("taskId") String taskId);

    int updateInfo(FlowConfNodePO param);
}
