/*
 * Feign client for PaasAppsDuDTO records on allinflow-console. It adds several list queries and a
 * delete by app id to the inherited BaseService operations.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsDuDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 应用实体表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(contextId = "PaasAppsDuService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsDuService extends BaseService<PaasAppsDuDTO> {
    /**
     * Each of these five queries takes a PaasAppsDuDTO as its filter and returns a list of the
     * same type. None of them declares a request mapping of its own in this interface.
     */
    List<PaasAppsDuDTO> querySubsInfoDuAllByPage(PaasAppsDuDTO paasAppsDu);

    List<PaasAppsDuDTO> queryDistinctDuAllByPage(PaasAppsDuDTO paasAppsDu);

    List<PaasAppsDuDTO> queryDuEcsAllByPage(PaasAppsDuDTO paasAppsDu);

    List<PaasAppsDuDTO> querySubsAllDu(PaasAppsDuDTO paasAppsDu);

    List<PaasAppsDuDTO> querySubsAppDeployNum(PaasAppsDuDTO paasAppsDu);

    /**
     * 根据应用ID删除
     *
     * @param paasAppsDu
     * @return
     */
    int deleteByAppId(PaasAppsDuDTO paasAppsDu);
}
