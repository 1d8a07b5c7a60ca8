package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsPropertiesPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用属性数据接口
 */
public interface PaasAppsPropertiesMapper extends BaseMapper<PaasAppsPropertiesPO> {

    /**
     * 根据应用ID删除应用属性<br>
     *
     * @param paasAppsPropertiesPO 应用属性实体
     * @return int 操作结果
     */
    int deleteByAppId(PaasAppsPropertiesPO paasAppsPropertiesPO);
}
