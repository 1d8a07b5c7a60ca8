/*
 * Stores the current batch's application id in that batch's extended parameters, then deletes the
 * application's model folders. The batch row is loaded during configuration. Execute reads it,
 * rewrites it and runs the delete on one plugin connection, logging and returning false on any
 * exception.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelFolderInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class AppMgrDelProjectPackage extends AbstractPlugin {

	   
    /**
     * Loaded by doReadConfigureFromDB, then both read and rewritten by execute.
     */
    private BatInstBatch devLog;
 
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
		String batchSerialNo = this.context.getSzBatchSn();
		BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
		devLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
		return true;
	}

	/**
	 * 记录应用标识后删除领域模型目录
	 *
	 * @return
	 */
	@Override
	public boolean execute(){
        boolean flag = true;
        Connection conn = null;
        try {
			conn = this.getPluginConnection();

			BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
			PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
			ModelFolderInfoDao projectTmPackageDao =  new ModelFolderInfoDao(conn);

			PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(this.devLog.getAppId());
			// The extended parameters are replaced, not merged: an app with id A1 leaves
			// {"appId":"A1"} as the whole JSON value, dropping any earlier keys.
			Map<String, Object> extParam = new HashMap<>();
			extParam.put("appId", appInfo.getAppId());
			devLog.setExtParam(JSON.toJSONString(extParam));
			// The update runs before the folder delete, so the app id is stored even if the delete
			// then fails.
			batInstBatchDao.updateByPk(devLog);

			int packageCount = projectTmPackageDao.deleteByAppId(appInfo.getAppId());
			logger.info("删除领域模型目录 " + packageCount);
        } catch (Exception e) {
            logger.error("删除领域模型目录结构 失败", e);
            flag = false;
        } finally {
			if (conn != null){
				this.closePluginConnection(conn);
			}
        }
        return flag;
    }
}
