/*
 * Mapper typed to SSubsDatasourcePO that adds one update method taking a whole PO.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsDatasourcePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SSubsDatasourceMapper extends BaseMapper<SSubsDatasourcePO> {

    /**
     * Returns the affected row count.
     */
    int updateByRefId(SSubsDatasourcePO sSubsDatasourcePO);

}
