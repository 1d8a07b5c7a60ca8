/*
 * Exposes HTTP endpoints that run business flows and read their batch logs. The start endpoints
 * use a pooled connection to check that the flow id exists in the flow configuration table. They
 * then launch BizFlowEngineApplication with the requested action and return a success or fail
 * ResponseDTO; the GET form is the POST form without a parameter body. The log endpoint reads a
 * whole log file from the batch log directory into the response message.
 */
package com.lorrevo.allinflow.executor.web.controller.api;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BizFlowEngineApplication;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 执行器的批次接口: 按动作运行业务流程, 读取批次日志
 */
@RestController
public class BatchController {

    /**
     * Delegates to the POST handler with a null parameter map, so both forms share one existence
     * check and one launch path.
     */
    @GetMapping("/api/batch/start")
    public ResponseDTO startBatch(@RequestParam(value = "batchSerialNo", required = false) String batchSerialNo,
                                  @RequestParam("batchId") String batchId,
                                  @RequestParam("batchAction") String batchAction,
                                  @RequestParam(value = "envId", required = false) String envId) {
        return startWithParamBatch(batchSerialNo, batchId, batchAction, envId, null);
    }

    /**
     * batchSerialNo and envId are optional and reach the engine as null when they are absent; the
     * JSON body, if there is one, becomes the flow parameter map.
     */
    @PostMapping("/api/batch/start")
    public ResponseDTO startWithParamBatch(@RequestParam(value = "batchSerialNo", required = false) String batchSerialNo,
                                           @RequestParam("batchId") String batchId,
                                           @RequestParam("batchAction") String batchAction,
                                           @RequestParam(value = "envId", required = false) String envId,
                                           @RequestBody(required = false) Map<String, Object> param) {
        ResponseDTO vo = new ResponseDTO();
        // Because the flag starts as fail, every early return and every caught exception reports
        // fail; only completing the try block switches it to success.
        vo.setFlag("fail");
        Connection conn = null;
        try {
            conn = TConnPool.getDefaultPool().getConnection();
            // A null result from queryWithKeys is treated as an unknown flow id, so the method
            // returns here with a message and runs no flow.
            if (new FlowConfMasterDao(conn).queryWithKeys(batchId) == null) {
                vo.setMsg("流程不存在:" + batchId);
                return vo;
            }
            new BizFlowEngineApplication(batchSerialNo, batchAction, batchId, envId, param).start();
            // Success here only means that the start call returned without throwing.
            vo.setFlag("success");
            vo.setMsg("流程[" + batchId + "]已执行动作:" + batchAction);
        } catch (Exception e) {
            // Only the exception message is returned; if the message is null, the text null
            // follows the prefix.
            vo.setMsg("执行流程异常:" + e.getMessage());
        } finally {
            // Runs on every path, including the early return above, so the connection goes back to
            // the pool even when the flow is missing.
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
        return vo;
    }

    /** 批次日志内容放在 msg 中 */
    @GetMapping("/api/batch/log")
    public ResponseDTO getBatchRunLogs(@RequestParam("batchId") String batchId, @RequestParam("batchSerialNo") String batchSerialNo) {
        ResponseDTO vo = new ResponseDTO();
        // Only the last name element of batchSerialNo is kept, so a value such as a/b/123 reads
        // logs/batch/123.log relative to the working directory.
        File log = new File(ExecutorInstInfo.BATCH_LOG_PATH, new File(batchSerialNo).getName() + ".log");
        try {
            // The whole file is loaded into memory and decoded as UTF-8 before it is placed in
            // msg.
            vo.setMsg(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            vo.setFlag("success");
        } catch (Exception e) {
            // Any read error, whether the file is missing or unreadable, is reported as fail with
            // the same no-log message.
            vo.setFlag("fail");
            vo.setMsg("没有批次日志:" + batchSerialNo);
        }
        return vo;
    }
}
