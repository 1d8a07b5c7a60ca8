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
 * 申请流程引擎执行客户端
 */
@FeignClient(
        value = "allinflow-executor",
        contextId = "AprFlowEngineFacade",
        path = "/")
public interface AprFlowEngineFacade {

    /**
     * 启动流程
     *
     * @param batchSerialNo 外部业务流水号（批次流水号）
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/AprFlowEngineFacade/startFlow", method = RequestMethod.POST)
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
    @RequestMapping(value = "/client/AprFlowEngineFacade/continueFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO continueFlow(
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
    @RequestMapping(value = "/client/AprFlowEngineFacade/resumeFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO resumeFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 回滚流程
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/AprFlowEngineFacade/rollBackFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO rollBackFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 退回流程
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/AprFlowEngineFacade/returnFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO returnFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

    /**
     * 终止流程
     *
     * @param batchSerialNo 外部业务流水号
     * @param batchId 流水引擎批次号
     * @param envId 流水引擎环境编号
     * @param params 流程入参
     * @return REP 返回信息
     */
    @RequestMapping(value = "/client/AprFlowEngineFacade/abortFlow", method = RequestMethod.POST)
    @ResponseBody
    public ResponseDTO abortFlow(
            @RequestParam("batchSerialNo") String batchSerialNo,
            @RequestParam("batchId") String batchId,
            @RequestParam(value = "envId", required = false) String envId,
            @RequestBody Map<String, Object> params);

}
