/*
 * Test plugin that loads the batch row for the current batch serial number and its extended
 * parameters during configuration. It then reports success from execute, validate and copyConfig
 * without doing any work.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.autotest;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * 自动化测试插件
 */
public class AutomatismTestPlugin extends AbstractPlugin {

    /**
     * Protected so subclasses can use the batch record and the parameters parsed from it; both are
     * set only after doReadConfigureFromDB has run.
     */
    protected BatInstBatch batchInst = null;
    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(this.batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        return true;
    }

    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        return true;
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return true;
    }

}
