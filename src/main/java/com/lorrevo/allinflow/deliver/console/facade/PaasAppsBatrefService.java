/*
 * Feign client for PaasAppsBatrefDTO records on allinflow-console that inherits the BaseService
 * operations and adds one conditional delete.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsBatrefDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * 应用和批量关联表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "PaasAppsBatrefService", path = "/allinflow-console/")
public interface PaasAppsBatrefService extends BaseService<PaasAppsBatrefDTO> {

    /**
     * Posts the whole DTO as the request body to the deleteByCond path under this client's prefix.
     * It returns the Integer read from the response.
     */
    @RequestMapping(value = "/client/PaasAppsBatrefService/deleteByCond", method = {RequestMethod.POST})
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasAppsBatrefDTO paasAppsBatref);
}
