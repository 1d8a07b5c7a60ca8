/*
 * Converts callback request VOs into Spring HttpEntity objects, and String-bodied ResponseEntity
 * replies back into callback response VOs.
 */
package com.lorrevo.allinflow.flow;

import com.lorrevo.allinflow.flow.domain.BizCallBackRqsVo;
import com.lorrevo.allinflow.flow.domain.BizCallBackRspVo;

import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;

public interface WorkflowRqsParamInterface {
   HttpEntity<Object> buildRequestEntity(BizCallBackRqsVo bizCallBackRqsVo);
   BizCallBackRspVo getBodyFromResponse(ResponseEntity<String> response);
}
