package com.lorrevo.allinflow.executor.facade;

import com.lorrevo.allinflow.executor.facade.dto.ResponseDTO;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 业务流程引擎执行客户端
 */
@FeignClient(
        value = "allinflow-executor",
        contextId = "BizFlowEngineFacade",
        path = "/allinflow-executor/")
public interface BizFlowEngineFacade {

    /**
     * 启动流程
     *
     * @param batchSerialNo 外部业务流水号（批次流水号）
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/startFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO startFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 继续执行流程
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/continueFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO continueFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 单步执行业务流程
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/stepContinueFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO stepContinueFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 暂停流程执行
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/suspendFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO suspendFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 恢复流程执行
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/resumeFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO resumeFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 停止流程执行
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/stopFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO stopFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 模拟流程执行
     *
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/simulateFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO simulateFlow(
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 业务流程回放
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/BizFlowEngineFacade/replayFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO replayFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

}
