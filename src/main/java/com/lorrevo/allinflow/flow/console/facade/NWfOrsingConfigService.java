/*
 * Feign client for flow actions: committing a submission, taking back, calling back to an earlier
 * node, and listing the last nodes for a callback. The three actions declare the checked
 * WorkflowException, so callers must catch or rethrow it. Commit alone returns a list of messages;
 * take-back and call-back each return a single message.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultMessageDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCallbackDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFSubmitDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFTakebackDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfOrsingConfigService", path = "/allinflow-console/")
public interface NWfOrsingConfigService extends BaseService<NWfOrsingConfigDto> {

    List<ResultMessageDto> commit(WFSubmitDto submitDto) throws WorkflowException;

    ResultMessageDto tackBack(WFTakebackDto takebackDto) throws WorkflowException;

    ResultMessageDto callBack(WFCallbackDto callbackDto) throws WorkflowException;

    /**
     * Takes the same WFCallbackDto as callBack but returns node records rather than a message.
     */
    List<NWfNodeDto> queryLastNWNode(WFCallbackDto callbackDto);
}
