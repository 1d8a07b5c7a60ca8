/*
 * Feign client for PaasTemplateSqlDTO records on allinflow-console. It adds a delete that takes a
 * DTO and a lookup that takes a bare template id.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSqlDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasTemplateSqlService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasTemplateSqlService extends BaseService<PaasTemplateSqlDTO> {
    int deleteByAppTemplateId(PaasTemplateSqlDTO paasTemplateSqlDTO);
    /**
     * Takes a plain app template id String rather than a DTO and returns a list.
     */
    List<PaasTemplateSqlDTO> queryAllByAppTemplateId(String appTemplateId);
}
