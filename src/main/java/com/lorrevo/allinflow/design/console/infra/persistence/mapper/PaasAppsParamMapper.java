package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsParamPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用参数数据接口
 */
public interface PaasAppsParamMapper extends BaseMapper<PaasAppsParamPO> {

    /**
     * 根据应用ID删除应用参数数据<br>
     *
     * @param paasAppsParamPO 应用参数实体
     * @return int 操作结果
     */
    int deleteByAppId(PaasAppsParamPO paasAppsParamPO);
}
