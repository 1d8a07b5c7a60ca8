package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateDevPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用模板设计表(PaasTemplateDev)表数据库访问层
 */
public interface PaasTemplateDevMapper extends BaseMapper<PaasTemplateDevPO> {

}
