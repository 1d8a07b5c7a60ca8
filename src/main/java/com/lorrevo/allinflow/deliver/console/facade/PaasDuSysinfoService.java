/*
 * Feign client for PaasDuSysinfoDTO records on allinflow-console that adds a list update and a
 * conditional delete to BaseService.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * 交付单元及子系统关联表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(contextId = "PaasDuSysinfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDuSysinfoService extends BaseService<PaasDuSysinfoDTO> {

    /**
     * Passes the whole list together with the userId as two unannotated parameters and returns an
     * int.
     */
    int updateByList(List<PaasDuSysinfoDTO> list, String userId);

    /**
     * Posts the DTO as the request body to the deleteByCond path under this client's prefix and
     * returns the Integer from the response.
     */
    @RequestMapping(value = "/client/PaasDuSysinfoService/deleteByCond", method = {RequestMethod.POST})
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasDuSysinfoDTO paasDuSysinfo);
}
