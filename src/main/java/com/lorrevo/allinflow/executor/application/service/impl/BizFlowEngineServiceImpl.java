/*
 * Exposes business-flow actions such as run, continue, step continue, suspend, resume, stop,
 * simulate and replay, each forwarding a fixed action string to flowActionHandler. The handler
 * builds a BizFlowEngineApplication for the given serial number, action, flow id, environment and
 * parameters, then starts it. Only the outcome of building and starting is wrapped in the returned
 * ResponseDTO. Nothing is kept between calls, so each action request gets a separate engine
 * instance.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BizFlowEngineApplication;
import com.lorrevo.allinflow.executor.facade.BizFlowEngineFacade;
import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 流程调度引擎服务类
 */
@Service("BizFlowEngineServiceImpl")
public class BizFlowEngineServiceImpl implements BizFlowEngineFacade {

    private static Logger logger = LoggerFactory.getLogger(BizFlowEngineServiceImpl.class);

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
        logger.info("业务流程执行调用开始");
        ResponseDTO vo = new ResponseDTO();
        try {
            // The engine constructor takes the serial number before the action, the reverse of
            // this method's own parameter order. Both are strings, so the compiler will not catch
            // a swap.
            logger.info("业务流程执行开始, 业务流程ID：" + batchId + ", 业务流程动作：" + action);
            BizFlowEngineApplication batchEngine = new BizFlowEngineApplication(batchSerialNo, action, batchId, envId, param);

            batchEngine.start(); // 非阻塞异步执行
            // A success flag means the engine started without throwing. Errors raised later during
            // the flow run do not reach this response.
            vo.setFlag("success");
            vo.setMsg("成功执行业务流程");
        } catch (Exception e) {
            // Exceptions are logged and reported as a fail flag rather than thrown, so callers
            // learn of a failed start only through the flag and message.
            logger.error("业务流程执行出错！", e);
            vo.setFlag("fail");
            vo.setMsg("执行业务流程异常");
        }
        logger.info("业务流程执行调用结束");
        return vo;
    }

    /**
     * 启动业务流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO startFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("run", batchSerialNo, batchId, envId, param);
    }

    /**
     * 重启业务流程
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
     * 单步重启业务流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO stepContinueFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        // stepContinue is a separate action literal from continue; how a single step differs is
        // decided by the engine.
        return flowActionHandler("stepContinue", batchSerialNo, batchId, envId, param);
    }

    /**
     * 暂停业务流程
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    @Override
    public ResponseDTO suspendFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        // suspend, resume and stop are three distinct action literals passed unchanged to the
        // engine.
        return flowActionHandler("suspend", batchSerialNo, batchId, envId, param);
    }

    /**
     * 恢复业务流程执行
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
     * 中止业务流程执行
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO stopFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("stop", batchSerialNo, batchId, envId, param);
    }

    /**
     *  仿真流程执行
     * @param batchId 流程ID
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO simulateFlow(String batchId, String envId, Map<String, Object> param) {
        // Simulation has no serial number parameter and always passes null. The engine therefore
        // receives only the flow id, environment and parameters for this action.
        return flowActionHandler("simulate", null, batchId, envId, param);
    }

    /**
     * 流程重放
     * @param batchId 流程ID
     * @param batchSerialNo 流水号
     * @param envId 环境号
     * @param param 操作参数
     * @return 处理结果
     */
    public ResponseDTO replayFlow(String batchSerialNo, String batchId, String envId, Map<String, Object> param) {
        return flowActionHandler("replay", batchSerialNo, batchId, envId, param);
    }

}
