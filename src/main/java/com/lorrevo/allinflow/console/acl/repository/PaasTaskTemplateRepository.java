/*
 * Repository contract for PaasTaskTemplateDO, adding nothing to BaseRepository.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasTaskTemplateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasTaskTemplateRepository extends BaseRepository<PaasTaskTemplateDO> {
}
