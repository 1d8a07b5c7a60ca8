package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasCbaReportDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 技术栈变更影响分析报告
 */
@FeignClient(value = "allinflow-console", contextId = "PaasCbaReportService", path = "/allinflow-console/" )
public interface PaasCbaReportService extends BaseService<PaasCbaReportDTO> {

}
