/*
 * Feign client for deployment records on allinflow-console. On top of BaseService it adds lookups
 * keyed by subsystem code, a bulk delete that takes a list of app ids, a query for the highest app
 * port recorded, and a conditional delete. Of the methods declared here, only the conditional
 * delete carries an explicit POST mapping.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * 应用部署表服务接口类
 * <p />
 * 应用管理模块
 * <p/>
 */
@FeignClient(contextId = "PaasDeployInfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDeployInfoService extends BaseService<PaasDeployInfoDTO> {

    /**
     * 根据应用ID查询该应用所有的会在机器上部署信息
     *
     * @param paasDeployInfo
     * @return List<PaasDeployInfoDTO>
     */
    List<PaasDeployInfoDTO> queryAllBySubsCode(PaasDeployInfoDTO paasDeployInfo);


    /**
     * 根据应用code 批量删除所有部署信息
     * @param appIdList
     * @return
     */
    int batchDeleteByAppIds(List<String> appIdList);

    /**
     * 查询当前部署表中某个应用的最大的APP指向的port
     * @param paasDeployInfo
     * @return
     */
    Integer queryMaxAppPort(PaasDeployInfoDTO paasDeployInfo);

    /**
     * Sends the DTO as the request body to the deleteByCond path and returns the Integer from the
     * response.
     */
    @RequestMapping(value = "/client/PaasDeployInfoService/deleteByCond", method = {RequestMethod.POST})
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasDeployInfoDTO paasDeployInfo);
}
