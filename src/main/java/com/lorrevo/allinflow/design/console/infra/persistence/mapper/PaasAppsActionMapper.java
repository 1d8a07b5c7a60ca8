package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsActionPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用动作数据接口
 */
public interface PaasAppsActionMapper extends BaseMapper<PaasAppsActionPO> {

    /**
     * 根据应用ID删除应用动作<br>
     *
     * @param paasAppsActionPO 应用动作实体
     * @return int 操作结果
     */
    int deleteByAppId(PaasAppsActionPO paasAppsActionPO);
}
