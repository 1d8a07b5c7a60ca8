/*
 * Extends BaseMapper for PaasApptypeInfoPO with one list query. Both its filter and its result
 * rows are PaasApptypeInfoPO.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasApptypeInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasApptypeInfoMapper extends BaseMapper<PaasApptypeInfoPO> {
    /**
     * 查询应用列表,带应用模板数量
     * @param paasApptypeInfoPo
     * @return
     */
    List<PaasApptypeInfoPO> queryListWithCountByPage(PaasApptypeInfoPO paasApptypeInfoPo);
}
