/*
 * Feign client to allinflow-console for FlowConfMasterDTO records that extends BaseService with
 * two ByPage list queries, excelImport and exportToExcel, a cpn relation lookup by batchId, and
 * two POST endpoints. Only the POST methods carry Spring MVC mappings.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseService;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 批量流程信息服务接口
 */
@FeignClient(value = "allinflow-console", contextId = "FlowConfMasterService", path = "/allinflow-console/")
public interface FlowConfMasterService extends BaseService<FlowConfMasterDTO> {

    List<FlowConfMasterDTO> queryAppsBatchByPage(FlowConfMasterDTO inSDO);

    List<FlowConfMasterDTO> queryTemplateBatchByPage(FlowConfMasterDTO inSDO);

    /**
     * The client path and the mapping are joined, giving POST
     * /allinflow-console/client/bat/batch/info/exec/plugin; the DTO is serialized as the body and
     * the reply is decoded into a FlowInstMasterDTO.
     */
    @RequestMapping(value = "/client/bat/batch/info/exec/plugin",method = RequestMethod.POST)
    @ResponseBody
    FlowInstMasterDTO execPluginWithoutRunBatchInst(@RequestBody FlowInstMasterDTO inSDO);
    /**
     * The same joining gives POST /allinflow-console/client/bat/batch/info/action/startBatch; the
     * reply comes wrapped in ResponseData with a String payload rather than as a bare value.
     */
    @RequestMapping(value = "/client/bat/batch/info/action/startBatch", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<String> startBatchForClient(@RequestBody FlowInstMasterDTO inData);

    int excelImport(String filePath,FlowConfMasterDTO flowConfMaster,List<FlowConfMasterDTO> batchIdExcelList);

    void exportToExcel(String batchId,HttpServletResponse response) throws Exception;

    /**
     * controm 接口调用关联cpn关系
     * @param batchId
     * @return
     */
   List<FlowConfMasterDTO> queryCpnRelList(String batchId);
}
