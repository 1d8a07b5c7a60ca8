/*
 * Starts the queue that commits the generated documents to the wiki system's Git repository.
 * doReadConfigureFromDB loads the batch record and its extra parameters. execute only calls
 * WikiRepoCommitQueueExecutor.start().
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.WikiRepoCommitQueueExecutor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * 设计文档 - 提交到Wiki系统的Git仓库
 */
public class DocsPushRemoteRepoPlugin extends AbstractPlugin {

    /**
     * Batch record for the current batch serial number.
     */
    private BatInstBatch buildLog;

    /**
     * Extra parameters read from the batch record.
     */
    private Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        buildLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(buildLog);
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        try {
            //启动队列
            WikiRepoCommitQueueExecutor.start();
        } catch (Exception e) {
            // A failure to start returns false, and the exception is not logged here.
            flag = false;
        }
        return flag;
    }
}
