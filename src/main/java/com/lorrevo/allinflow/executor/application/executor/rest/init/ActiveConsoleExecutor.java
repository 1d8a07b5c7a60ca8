/*
 * Registers the console executor in the agent table and then loads its scheduled jobs.
 * activeConsoleExecutor fixes the executor id first, because the registration reads it. It then
 * upserts the agent row, loads jobs only if that succeeded, and marks the executor running either
 * way.
 */
package com.lorrevo.allinflow.executor.application.executor.rest.init;

import com.lorrevo.allinflow.executor.application.executor.core.dao.SAgentInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SAgentInfo;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.rest.schedule.ScheduleJobUtil;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.allinflow.executor.types.ExecutorStateEnum;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class ActiveConsoleExecutor {

	/**
	 * 注册控制台执行器
	 */
	private  boolean registerConsoleExecutor() {
		Connection conn = null;
		try {
			/**
			 * 更新Agent信息表
			 */
			List<SAgentInfo> resultList = new ArrayList<SAgentInfo>();
			// The connection is handed back in the finally block whether the query succeeds or
			// throws.
			conn = TConnPool.getDefaultPool().getConnection();
			SAgentInfoDao sAgentInfoDao= new SAgentInfoDao(conn);
			SAgentInfo sAgentInfo = new SAgentInfo();
			sAgentInfo.setAgentId(ExecutorInstInfo.EXECUTOR_ID);
			SAgentInfo result = sAgentInfoDao.queryByPk(sAgentInfo);
			// An existing row only has its state set to running; its name and URL are left
			// untouched.
			if (result != null) {
				// 更新
				result.setAgentState(ExecutorStateEnum.RUNING.getCode());
				sAgentInfoDao.updateByPk(result);
			} else {
				// 插入
				result = new SAgentInfo();
				result.setAgentId(ExecutorInstInfo.EXECUTOR_ID);
				result.setAgentName(ExecutorInstInfo.EXECUTOR_ID);
				result.setAgentState(ExecutorStateEnum.RUNING.getCode());
				result.setAgentUrl("http://127.0.0.1:8080/bsp-console-web/executor");
				sAgentInfoDao.insertSAgentInfo(result);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and reported as false, which makes the caller skip job
			// loading.
			return false;
		} finally {
			TConnPool.getDefaultPool().releaseConnection(conn);
		}
	}

	/**
	 * 注册并加载控制台执行器
	 */
	public void activeConsoleExecutor() {
		ExecutorInstInfo.EXECUTOR_ID = "console-executor";
		if (this.registerConsoleExecutor()) {
			ScheduleJobUtil.loadJobsForExecutor();
		}
		// Set even when registration failed, so the local state can read running while no jobs
		// were loaded.
		ExecutorInstInfo.EXECUTOR_STATE = ExecutorStateEnum.RUNING.getCode();
	}
}
