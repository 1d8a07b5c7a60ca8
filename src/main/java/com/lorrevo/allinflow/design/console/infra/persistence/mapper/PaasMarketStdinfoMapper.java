package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketStdinfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**描述：子系统信息持久层接口
 **/
public interface PaasMarketStdinfoMapper extends BaseMapper<PaasMarketStdinfoPO> {
}
