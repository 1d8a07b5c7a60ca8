package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskCardgenDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 技术支撑卡片生成任务
 */
@FeignClient(value = "allinflow-console", contextId = "PaasTaskCardgenService", path = "/allinflow-console/" )
public interface PaasTaskCardgenService extends BaseService<PaasTaskCardgenDTO> {

}
