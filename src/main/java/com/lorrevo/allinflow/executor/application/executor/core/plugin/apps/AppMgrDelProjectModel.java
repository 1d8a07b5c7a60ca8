/*
 * Deletes all model data of the application tied to the current batch. Configuration loads the
 * batch row. Execute then resolves the app and removes its fields, indexes, tables and app entry
 * on one plugin connection. Any exception is logged and makes the result false, and an opened
 * connection is always closed.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableIndexDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;

public class AppMgrDelProjectModel extends AbstractPlugin {

	   
    /**
     * Batch record for the current batch serial number, set by doReadConfigureFromDB; execute
     * reads its app id, so configuration must run first.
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
	 * 删除应用的字段、索引、表及模型库数据
	 *
	 * @return
	 */
	@Override
	public boolean execute(){
        boolean flag = true;
        Connection conn = null;
        try {
			conn = this.getPluginConnection();

			PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
			ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
			ModelTableIndexDao modelTableIndexDao = new ModelTableIndexDao(conn);
			ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);

			// The app id used below is taken from the app record rather than directly from the
			// batch, so a null lookup makes the next line throw and execute return false before
			// any delete.
			PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(this.devLog.getAppId());

			String appId = appInfo.getAppId();

			// Deletes go from fields and indexes to table rows and finally the app entry, so the
			// app row is removed only after its dependent records; each count is only logged.
			int count = modelTableFieldDao.deleteByAppId(appId);
			logger.info("删除[" + appId + "]字段 " + count);

			count = modelTableIndexDao.deleteByAppId(appId);
			logger.info("删除[" + appId + "]索引 " + count);

			count = modelTableInfoDao.deleteByAppId(appId);
			logger.info("删除[" + appId + "]表 " + count);

			count = paasAppsInfoDao.deleteByAppId(appId);
			logger.info("删除[" + appId + "]模型库 " + count);

        } catch (Exception e) {
            logger.error("删除领域模型数据 失败", e);
            flag = false;
        } finally {
			if (conn != null){
				this.closePluginConnection(conn);
			}
        }
        return flag;
    }
}
