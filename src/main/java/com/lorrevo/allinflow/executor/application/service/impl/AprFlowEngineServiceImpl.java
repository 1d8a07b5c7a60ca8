/*
 * Exposes approval-flow actions (run, continue, resume, rollBack, return, abort) as facade
 * methods, and each one forwards a fixed action string to flowActionHandler. That handler builds
 * an AprFlowEngineApplication from the serial number, action, flow id, environment and parameter
 * map, then starts it. The ResponseDTO it returns says only whether building and starting the
 * engine threw. No state is shared between calls, because every call creates its own engine
 * instance.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.executor.application.executor.core.batch.AprFlowEngineApplication;
import com.lorrevo.allinflow.executor.facade.AprFlowEngineFacade;
import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 流程调度引擎服务类
 */
@Service("AprFlowEngineServiceImpl")
public class AprFlowEngineServiceImpl implements AprFlowEngineFacade {

    private static Logger logger = LoggerFactory.getLogger(AprFlowEngineServiceImpl.class);

    /**
     * 流程执行处理
     * @param action 操作号
     * @param batchId 批次号
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 参数
     * @return 处理结果
     */
    public ResponseDTO flowActionHandler(String action, String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        logger.info("审批流程执行调用开始");
        ResponseDTO vo = new ResponseDTO();
        try {
            // Positional order matters here: this method takes action, serial number, flow id, env
            // id and param, but the engine constructor takes the serial number first and the
            // action second. All of these are strings, so a swap compiles without any warning.
            logger.info("审批流程执行开始, 审批流程ID：" + batchId + ", 审批流程动作：" + action);
            // 根据参数初始化流程引擎
            AprFlowEngineApplication batchEngine = new AprFlowEngineApplication(batchSerialNo, action, batchId, envId, param);

            batchEngine.start(); // 非阻塞异步执行

            // Success here means only that the engine was built and start returned. Whatever
            // happens later during the run is not reflected in this response.
            vo.setFlag("success");
            vo.setMsg("成功执行审批流程");
        } catch (Exception e) {
            // Any exception from construction or start is logged with its stack trace and turned
            // into a fail flag instead of propagating, so callers must check the flag.
            logger.error("审批流程执行出错！", e);
            vo.setFlag("fail");
            vo.setMsg("执行审批流程异常");
        }
        logger.info("审批流程执行调用结束");
        return vo;
    }

    /**
     * 启动审批流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO startFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        // The action literals are the only contract with AprFlowEngineApplication; the wrappers
        // differ from each other only in the literal they pass.
        return flowActionHandler("run", batchSerialNo, batchId, envId, param);
    }

    /**
     * 重启审批流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO continueFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("continue", batchSerialNo, batchId, envId, param);
    }

    /**
     * 重跑审批流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO resumeFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("resume", batchSerialNo, batchId, envId, param);
    }

    /**
     * 退回上一流水状态
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO rollBackFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        // rollBack and return (next method) carry the same description but send different action
        // strings, so how they differ is decided entirely by the engine.
        return flowActionHandler("rollBack", batchSerialNo, batchId, envId, param);
    }

    /**
     * 退回上一流水状态
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO returnFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("return", batchSerialNo, batchId, envId, param);
    }

    /**
     * 中止审批流程执行
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO abortFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("abort", batchSerialNo, batchId, envId, param);
    }
}
