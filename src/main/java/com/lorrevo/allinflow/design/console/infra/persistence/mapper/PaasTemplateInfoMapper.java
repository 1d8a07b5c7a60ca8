/*
 * Extends BaseMapper for PaasTemplateInfoPO with four list queries, each taking a
 * PaasTemplateInfoPO as its filter. queryTemplateSummaryByPage returns rows as
 * PaasTemplateSummaryPO rather than the entity type, so its result mapping differs from the other
 * three.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateInfoPO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateSummaryPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * Each method name is the id of the MyBatis statement that the call runs.
 */
public interface PaasTemplateInfoMapper extends BaseMapper<PaasTemplateInfoPO> {

    /**
     * 查询权限范围内的应用模板
     *
     * @param paasTemplateInfo
     * @return
     */
    public List<PaasTemplateInfoPO> queryAllProdAppsByPage(PaasTemplateInfoPO paasTemplateInfo);

    /**
     * 查询组件列表(查询时排出当前类型并且只能查询 bd 级别的组件)
     *
     * @param paasTemplateInfo
     * @return
     */
    List<PaasTemplateInfoPO> queryAllComponentByPage(PaasTemplateInfoPO paasTemplateInfo);

    /**
     * 查询开发用应用列表
     * @param paasTemplateInfoPO
     * @return
     */
    List<PaasTemplateSummaryPO> queryTemplateSummaryByPage(PaasTemplateInfoPO paasTemplateInfoPO);

    /**
     * 查询应用模板列表,需携带应用下模板(开发环境中的)数量
     * @param paasTemplateInfoPO
     * @return
     */
    List<PaasTemplateInfoPO> queryListWithCountByPage(PaasTemplateInfoPO paasTemplateInfoPO);
}
