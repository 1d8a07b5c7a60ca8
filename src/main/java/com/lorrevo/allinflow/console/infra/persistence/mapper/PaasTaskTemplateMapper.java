/*
 * Declares no methods; all its operations come from BaseMapper typed to PaasTaskTemplatePO.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasTaskTemplateMapper extends BaseMapper<PaasTaskTemplatePO> {
}
