/*
 * Mapper typed to BatBatchInfoConfigPO that adds two list queries, for app batches and for
 * template batches, each reading its parameters from a PO.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.BatBatchInfoConfigPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;

public interface BatBatchInfoConfigMapper extends BaseMapper<BatBatchInfoConfigPO> {

    List<BatBatchInfoConfigPO> queryAppsBatchByPage(BatBatchInfoConfigPO param);

    List<BatBatchInfoConfigPO> queryTemplateBatchByPage(BatBatchInfoConfigPO param);
}
