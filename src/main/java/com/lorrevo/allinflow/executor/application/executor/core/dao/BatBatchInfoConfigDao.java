/*
 * Only a second name for FlowConfMasterDao; construction and every query are inherited unchanged.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import java.sql.Connection;

/**
 * 批次配置(旧名): 表即 flow_conf_master, 操作同 FlowConfMasterDao
 */
public class BatBatchInfoConfigDao extends FlowConfMasterDao {

	public BatBatchInfoConfigDao(Connection conn) {
		super(conn);
	}
}
