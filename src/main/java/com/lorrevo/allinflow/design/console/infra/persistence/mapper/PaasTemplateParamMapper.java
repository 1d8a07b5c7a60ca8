package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateParamPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用模板参数数据接口
 */
public interface PaasTemplateParamMapper extends BaseMapper<PaasTemplateParamPO> {

    /**
     * 根据应用模板ID删除应用模板参数数据<br>
     *
     * @param paasTemplateParamPO 应用模板参数实体
     * @return int 操作结果
     */
    int deleteByAppTemplateId(PaasTemplateParamPO paasTemplateParamPO);
}
