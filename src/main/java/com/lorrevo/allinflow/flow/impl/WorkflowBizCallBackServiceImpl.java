/*
 * Sends a flow instance to a business system by HTTP POST. callback checks the URL and copies
 * instance properties into a BizCallBackRqsVo. It then overrides the node, user and organisation,
 * serialises the parameter map into bizParam and passes the body to doPostRequest. That method
 * builds the entity through the injected WorkflowRqsParamInterface and posts inside a retry
 * template, treating any status but 200 as failure. It parses the body through the same interface
 * and turns every failure into a WorkflowException.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.WorkflowBizCallBackService;
import com.lorrevo.allinflow.flow.WorkflowRqsParamInterface;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.UrlBaseDto;
import com.lorrevo.allinflow.flow.domain.BizCallBackRqsVo;
import com.lorrevo.allinflow.flow.domain.BizCallBackRspVo;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.allinflow.flow.util.ObjectMapperUtils;
import com.lorrevo.allinflow.flow.util.RestTemplateUtil;
import com.lorrevo.allinflow.flow.util.RetryTemplateUtil;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.retry.support.RetryTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("workflowBizCallBackServiceImpl")
public class WorkflowBizCallBackServiceImpl implements WorkflowBizCallBackService {

    private static final Logger log = LoggerFactory.getLogger(WorkflowBizCallBackServiceImpl.class);

    @Autowired
    private WorkflowRqsParamInterface rqsParamService;
    @Autowired
    private RetryTemplateUtil retryTemplateUtil;
    @Autowired
    private RestTemplateUtil restTemplateUtil;

    @Override
    public boolean callback(ResultInstanceDto instanceInfo, UrlBaseDto urlBaseDto) {

        // A null config, or a null or empty URL, fails before any copying or network work.
        if (Objects.isNull(urlBaseDto) || WorkFlowUtil.isNullOrEmpty(urlBaseDto.getUrl())) {
            throw new WorkflowException("节点未设置回调接口，无法回调！");
        }

        String url = urlBaseDto.getUrl();
        log.info("开始执行接口调用第三方交易系统》》》URL:{}", url);

        // The guard skips serialising the whole instance to JSON when debug logging is off.
        if(log.isDebugEnabled()) {
            log.debug("实例信息{}" , ObjectMapperUtils.toJson(instanceInfo));
        }

        String nodeId = instanceInfo.getCurrentNodeId();

        BizCallBackRqsVo rqsVo = new BizCallBackRqsVo();
        try {
            // copyProperties takes the destination first, so same-named properties flow from the
            // instance into the request; reflective failures are rethrown as unchecked exceptions.
            BeanUtils.copyProperties(rqsVo, instanceInfo);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        // Set explicitly because the instance exposes these values as currentNodeId, currentUserId
        // and currentOrgId, which the name-matching copy cannot map onto nodeId, userId and orgId.
        rqsVo.setNodeId(nodeId);
        rqsVo.setUserId(instanceInfo.getCurrentUserId());
        rqsVo.setOrgId(instanceInfo.getCurrentOrgId());
        Map<String, Object> param = instanceInfo.getParam();
        log.info("调用第三方交易系统，请求报文体》》》{}", rqsVo);
        ResultCommentDto comment = instanceInfo.getComment();
        if(Objects.nonNull(comment)){
            String ext = comment.getExt();
            if(!WorkFlowUtil.isNullOrEmpty(ext) && !"无".equals(ext)){

            }
        }

        // The whole parameter map travels as one string in bizParam, in whatever form
        // WorkFlowUtil.mapToStr produces.
        String paramStr = WorkFlowUtil.mapToStr(param);
        rqsVo.setBizParam(paramStr);

        boolean isSuccess = doPostRequest(url, rqsVo);

        // doPostRequest either returns true or throws, so a normal return here is always true.
        return isSuccess;
    }


    /**
     * 执行远程调用动作
     *
     * @param url
     * @param rqsVo
     * @return
     */
    private boolean doPostRequest(String url, BizCallBackRqsVo rqsVo) {
        RestTemplate restTemplate = restTemplateUtil.getRestTemplate();
        RetryTemplate retryTemplate = retryTemplateUtil.getRetryTemplate();

        try {
            HttpEntity<Object> entity = rqsParamService.buildRequestEntity(rqsVo);
            // Each attempt re-posts the same entity. An exception thrown inside the lambda,
            // including the status check below, lets the retry template try again under its
            // configured policy, and the last failure reaches the catch.
            ResponseEntity<String> responseEntity = retryTemplate.execute((retryContext) -> {
                ResponseEntity<String> forEntity = restTemplate.postForEntity(url, entity, String.class);


                HttpStatus statusCode = forEntity.getStatusCode();
                // Only exactly 200 counts as success, so a 201 or 204 also fails the attempt.
                if (!HttpStatus.OK.equals(statusCode)) {
                    log.error("接口：【{}】请求失败，状态码：【{}】", url, statusCode.value());
                    throw new WorkflowException("接口：【{0}】请求失败，状态码：【{1}】");
                }
                log.info("接口：【{}】请求成功，response：【{}】", url, forEntity);
                return forEntity;
            });
            // Parsing runs once, outside the retry, so a bad or empty body is not retried.
            BizCallBackRspVo response = rqsParamService.getBodyFromResponse(responseEntity);
            if (Objects.isNull(response)) {
                throw new WorkflowException("获取返回报文体为空！");
            }


            return true;
        } catch (Exception e) {
            throw new WorkflowException("回调接口调用异常：【{0}】");
        }
    }

}
