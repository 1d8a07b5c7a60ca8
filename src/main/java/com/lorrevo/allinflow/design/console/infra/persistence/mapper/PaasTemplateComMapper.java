package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateComPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Delete;

/**
 * 应用模板组件接口
 */
public interface PaasTemplateComMapper extends BaseMapper<PaasTemplateComPO> {

    /**
     * 依据应用模板删除应用依赖的应用模板<br>
     *
     * @param paasTemplateComPO 应用模板组件实体
     * @return int 操作结果
     */
    @Delete("delete from paas_template_com where app_template_id = #{appTemplateId}")
    int deleteByAppTemplateId(PaasTemplateComPO paasTemplateComPO);
}
