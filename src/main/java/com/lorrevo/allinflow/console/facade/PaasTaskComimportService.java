package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskComimportDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 外部组件集成任务，一般是指为cas的metaService或scenService等组件, 或者web, job等组件提供额外的支持包。
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskComimportService", path = "/allinflow-console/" )
public interface PaasTaskComimportService extends BaseService<PaasTaskComimportDTO> {

}
