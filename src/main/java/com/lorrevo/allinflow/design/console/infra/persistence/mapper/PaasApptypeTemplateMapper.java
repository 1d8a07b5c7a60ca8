package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasApptypeTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 应用模版类型关系数据库访问类
 */
public interface PaasApptypeTemplateMapper extends BaseMapper<PaasApptypeTemplatePO> {

}
