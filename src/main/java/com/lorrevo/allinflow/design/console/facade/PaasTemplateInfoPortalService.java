/*
 * Feign client on allinflow-console for PaasTemplateInfoDTO records. It declares the same four
 * queries as PaasTemplateInfoService, and each one takes a PaasTemplateInfoDTO filter.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSummaryDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * The distinct contextId lets this client be registered as its own bean next to
 * PaasTemplateInfoService, even though both target the same service and path.
 */
@FeignClient(contextId = "PaasTemplateInfoPortalService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateInfoPortalService extends BaseService<PaasTemplateInfoDTO> {
    List<PaasTemplateInfoDTO> queryAllProdAppsByPage(PaasTemplateInfoDTO paasTemplateInfoDTO);
    List<PaasTemplateInfoDTO> queryAllComponentByPage(PaasTemplateInfoDTO paasTemplateInfoDTO);
    /**
     * Returns summary rows of type PaasTemplateSummaryDTO rather than template DTOs.
     */
    List<PaasTemplateSummaryDTO> queryTemplateSummary(PaasTemplateInfoDTO paasTemplateInfoDTO);
    List<PaasTemplateInfoDTO> queryListWithCountByPage(PaasTemplateInfoDTO paasTemplateInfoDTO);
}
