package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateActionPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用模板动作接口
 */
public interface PaasTemplateActionMapper extends BaseMapper<PaasTemplateActionPO> {

    /**
     * 根据应用模板删除应用模板动作<br>
     *
     * @param paasTemplateActionPO 应用模板动作实体
     * @return int 操作结果
     */
    int deleteByAppTemplateId(PaasTemplateActionPO paasTemplateActionPO);
}
