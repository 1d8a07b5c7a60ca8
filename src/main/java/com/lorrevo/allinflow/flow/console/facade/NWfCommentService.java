/*
 * Feign client for flow comments on allinflow-console; saveComment sends a comment DTO and returns
 * the resulting comment record.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCommentDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * A distinct contextId lets this client coexist with the other clients that share the same service
 * name.
 */
@FeignClient(value = "allinflow-console",contextId = "NWfCommentService", path = "/allinflow-console/")
public interface NWfCommentService extends BaseService<NWfCommentDto> {

   ResultCommentDto saveComment(WFCommentDto commentDto);
}
