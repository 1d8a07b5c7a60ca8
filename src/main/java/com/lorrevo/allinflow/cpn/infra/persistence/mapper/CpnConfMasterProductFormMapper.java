package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterProductFormPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 *  Mapper接口
 */
public interface CpnConfMasterProductFormMapper extends BaseMapper<CpnConfMasterProductFormPO> {

}
