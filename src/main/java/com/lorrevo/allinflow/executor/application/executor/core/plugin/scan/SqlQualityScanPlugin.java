/*
 * Records a SQL quality measure for the application that owns the current batch.
 * doReadConfigureFromDB loads the batch row and its extra parameters. execute then writes a
 * measure carrying that app id and a SQL problem count of 1 through the measure service.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.scan;

import com.lorrevo.allinflow.design.console.facade.PaasAppsMeasureService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public class SqlQualityScanPlugin extends AbstractPlugin {

    /**
     * Filled only by doReadConfigureFromDB, and execute reads its app id, so configuration must be
     * read before execute runs.
     */
    protected BatInstBatch batchInst = null;
    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        this.batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = batInstBatchDao.getExtParam(batchInst);
        return true;
    }

    @Override
    public boolean execute() {
        // The service is looked up from the Spring context on every run rather than held as a
        // field.
        PaasAppsMeasureService paasAppsMeasureService = SpringContextUtils.getBean(PaasAppsMeasureService.class);
        PaasAppsMeasureDTO  measure = new PaasAppsMeasureDTO();
        measure.setAppId(batchInst.getAppId());
        measure.setSqlProblemCount(1);
        paasAppsMeasureService.updateByPk(measure);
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
