/*
 * Stand-in for the outside framework's AbstractController. The sign-in service is not rebuilt:
 * the user comes from the request headers userId, userName and orgCode, else from the settings
 * login.user.id and login.user.name.
 */
package com.lorrevo.framework.beans.web.controller;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.core.base.PageInterceptor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public abstract class AbstractController {

    protected static final Logger logger = LoggerFactory.getLogger(AbstractController.class);

    @Autowired
    protected HttpServletRequest request;

    @Autowired
    protected HttpServletResponse httpResponse;

    @Value("${login.user.id:admin}")
    private String defaultUserId;

    @Value("${login.user.name:admin}")
    private String defaultUserName;

    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(StringUtils.defaultIfBlank(request.getHeader("userId"), defaultUserId));
        userInfo.setUserName(StringUtils.defaultIfBlank(request.getHeader("userName"), defaultUserName));
        userInfo.getOrgInfo().setOrgCode(request.getHeader("orgCode"));
        userInfo.getLegalOrg().setOrgCode(request.getHeader("orgCode"));
        return userInfo;
    }

    public void setUserInfoToVO(BaseInfo vo) {
        UserInfo userInfo = getUserInfo();
        vo.setLoginUserId(userInfo.getUserId());
        vo.setLoginUserName(userInfo.getUserName());
        vo.setLoginUserOrgCode(userInfo.getOrgInfo().getOrgCode());
        vo.setLoginUserLeageOrgCode(userInfo.getLegalOrg().getOrgCode());
    }

    public void setUserInfoToVO(List<? extends BaseInfo> vos) {
        vos.forEach(this::setUserInfoToVO);
    }

    public <T> ResponseData<T> getResponseData(T data) {
        ResponseData<T> responseData = ResponseData.create(data, ResponseData.SUCCESS_CODE, "成功", true);
        if (data instanceof List) {
            responseData.setTotal(PageInterceptor.totalOf((List<?>) data));
        }
        return responseData;
    }

    /**
     * An empty error message answers success, an empty success message failure; where both are
     * given the data decides (true, or a number above 0, is success).
     */
    public <T> ResponseData<T> getResponseData(T data, String successMessage, String errorMessage) {
        boolean success = StringUtils.isEmpty(errorMessage) || StringUtils.isNotEmpty(successMessage)
                && (Boolean.TRUE.equals(data) || data instanceof Number && ((Number) data).doubleValue() > 0);
        return ResponseData.create(data, success ? ResponseData.SUCCESS_CODE : ResponseData.ERROR_CODE,
                success ? successMessage : errorMessage, success);
    }
}
