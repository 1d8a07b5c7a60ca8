/*
 * Supplies the default request and response handling for business callbacks. The request object is
 * sent as the body with a JSON content type, and the response text is parsed into a
 * BizCallBackRspVo.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.WorkflowRqsParamInterface;
import com.lorrevo.allinflow.flow.domain.BizCallBackRqsVo;
import com.lorrevo.allinflow.flow.domain.BizCallBackRspVo;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;

import java.util.Objects;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * 默认实现的报文体
 */
@Service("workflowRqsParamDefaultImpl")
public class WorkflowRqsParamDefaultImpl implements WorkflowRqsParamInterface {

	@Override
	public HttpEntity<Object> buildRequestEntity(BizCallBackRqsVo rqsVo) {
		HttpHeaders httpHeaders = new HttpHeaders();
		// Content type is the only header set, which tells the message converter to write the
		// request object as JSON.
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		return new HttpEntity<>(rqsVo, httpHeaders);
	}

	@Override
	public BizCallBackRspVo getBodyFromResponse(ResponseEntity<String> response) {
		String body = response.getBody();
		// A null body fails here, before the JSON parser; an empty string still goes on to
		// strToObj.
		if (Objects.isNull(body)) {
			throw new WorkflowException("报文体为空！");
		}
		// Whatever strToObj returns for the text is passed back, and the callback service rejects
		// a null result.
		return WorkFlowUtil.strToObj(body, BizCallBackRspVo.class);
	}
}
