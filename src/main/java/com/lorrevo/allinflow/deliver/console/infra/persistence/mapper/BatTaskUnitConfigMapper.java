/*
 * Mapper for BatTaskUnitConfigPO with deletes by stage or by batch and a queryMaxId lookup.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatTaskUnitConfigPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import org.apache.ibatis.annotations.Param;

public interface BatTaskUnitConfigMapper extends BaseMapper<BatTaskUnitConfigPO> {

    int deleteByStageId(BatTaskUnitConfigPO param);

    int deleteByBatchId(BatTaskUnitConfigPO param);

    String queryMaxId(@Param("batchId") String batchId, @Param("stageId") String stageId);
}
