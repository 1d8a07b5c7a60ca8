/*
 * Mapper for BatBatchStageConfigPO adding deleteByBatchId, whose int result is the row count
 * MyBatis reports for the delete.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchStageConfigPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface BatBatchStageConfigMapper extends BaseMapper<BatBatchStageConfigPO> {

    int deleteByBatchId(BatBatchStageConfigPO param);
}
