/*
 * Repository that adapts application document domain objects to the mapper. It converts each
 * domain object into its persistence form, delegates to the mapper, and inherits the remaining
 * operations from BaseRepositoryImpl.
 */
package com.lorrevo.allinflow.manager.console.infra.repository.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasAppsDocumentRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasAppsDocumentDO;
import com.lorrevo.allinflow.manager.console.infra.persistence.mapper.PaasAppsDocumentMapper;
import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasAppsDocumentPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasAppsDocumentRepositoryImpl")
public class PaasAppsDocumentRepositoryImpl extends BaseRepositoryImpl<PaasAppsDocumentDO, PaasAppsDocumentPO, PaasAppsDocumentMapper> implements PaasAppsDocumentRepository {

	/**
	 * 删除应用文档信息
	 */
	@Override
	public Integer deleteByCond(PaasAppsDocumentDO in){
		// The mapper's Integer is returned as-is, so a null from it reaches the caller unchanged.
		return getMapper().deleteByCond(beanCopy(in,PaasAppsDocumentPO.class));
	}
}
