package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 *  Mapper接口
 */
public interface CpnConfMasterMapper extends BaseMapper<CpnConfMasterPO> {

}
