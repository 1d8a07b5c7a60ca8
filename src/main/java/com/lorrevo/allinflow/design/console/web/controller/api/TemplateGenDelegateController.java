/*
 * Runs template code generation through a service bean that the caller chooses by name on each
 * request. Both endpoints resolve the beanName request parameter to a TemplateGenAppCodeService
 * and hand it the app info body. One copies a template project and returns the service's boolean
 * result; the other runs generation and returns nothing.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.TemplateGenAppCodeService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 由app代理控制服务
 */
@RestController
@RequestMapping("/")
public class TemplateGenDelegateController {

    /**
     *  创建模板应用项目
     * @param appInfo 入参领域模型对象DTO
     * @return boolean 应用创建结果
     */
    @RequestMapping(value = "/client/TemplateGenDelegateService/copyTemplateProjectGen", method= RequestMethod.POST)
    @ResponseBody
    public boolean copyTemplateProjectGen(@RequestParam("beanName") String beanName, @RequestBody PaasAppsInfoDTO appInfo) {
        // The bean is resolved by name and type on each request, so a different generator
        // implementation can be selected without changing this controller.
        TemplateGenAppCodeService genService = SpringContextUtils.getBean(beanName, TemplateGenAppCodeService.class);
        return genService.copyTemplateProjectGen(appInfo);
    }

    /**
     *  执行代码生成
     * @param appInfo 入参领域模型对象DTO
     */
    @RequestMapping(value = "/client/TemplateGenAppCodeService/execute", method= RequestMethod.POST)
    @ResponseBody
    public void execute(@RequestParam("beanName") String beanName, @RequestBody PaasAppsInfoDTO appInfo) {
        // Same lookup as above; because execute is void, the HTTP response carries no body that
        // reports the outcome.
        TemplateGenAppCodeService genService = SpringContextUtils.getBean(beanName, TemplateGenAppCodeService.class);
        genService.execute(appInfo);
    }
}
