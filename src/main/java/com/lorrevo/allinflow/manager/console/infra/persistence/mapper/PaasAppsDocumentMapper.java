/*
 * Data-access interface for application document rows, adding to the inherited base operations a
 * delete that takes a whole record and returns an Integer.
 */
package com.lorrevo.allinflow.manager.console.infra.persistence.mapper;

import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasAppsDocumentPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAppsDocumentMapper extends BaseMapper<PaasAppsDocumentPO> {

	/**
	 * 删除应用文档信息
	 */
	public Integer deleteByCond(PaasAppsDocumentPO paasAppsDocumentPO);
}
