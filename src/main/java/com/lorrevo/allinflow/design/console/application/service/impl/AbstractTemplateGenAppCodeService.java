/*
 * Base class for services that produce an application's project from a template.
 * copyTemplateProjectGen first pulls the template repository synchronously. It then clears any
 * earlier output directory for the app, copies the template project while replacing the template
 * name with the app code, and removes the copied .git directory. Subclasses supply execute and may
 * override the copy step.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.google.googlejavaformat.java.Formatter;
import com.google.googlejavaformat.java.JavaFormatterOptions;
import com.lorrevo.allinflow.console.application.service.task.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.design.console.facade.TemplateGenAppCodeService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.MyFileUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.ProjectGenerateUtil;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTemplateGenAppCodeService implements TemplateGenAppCodeService {

    /**
     * Package-private and static, so subclasses can log through it unless they declare their own
     * logger, as both subclasses do.
     */
    static final Logger logger = LoggerFactory.getLogger(AbstractTemplateGenAppCodeService.class);

    /**
     * A google-java-format formatter set to AOSP style (four-space indentation), created once for
     * each service instance.
     */
    Formatter javaFormatter = new Formatter(JavaFormatterOptions.builder().style(JavaFormatterOptions.Style.AOSP).build());

    /**
     * copy代码模板工程
     * 复制模板工程并按应用编码重命名
     *
     * @param appInfo 应用信息
     */
    @Override
    public boolean copyTemplateProjectGen(PaasAppsInfoDTO appInfo){

        appInfo.getLoginUserId();

        // The template repository is pulled synchronously before anything is copied from it.
        AppTemplateRepoPullTask templatePullTask = new AppTemplateRepoPullTask(appInfo.getAppTemplateId());
        templatePullTask.syncRun();

        logger.info("调用初始化应用原型工程插件,复制并替换应用模板，生成{}工程", appInfo.getAppCode());

        String appId = appInfo.getAppId();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        // The output directory is PROJECT_PATH joined directly to the app id, with no separator
        // added here.
        String outFilePath = SdEnvUtil.PROJECT_PATH + appId;

        // Any earlier output is removed first; if that fails, the error is only logged and copying
        // still goes ahead.
        if(MyFileUtil.checkFileExist(outFilePath)){
            try {
                FileUtils.forceDelete(new File(outFilePath));
            } catch (IOException e) {
                logger.error("删除原文件异常 {}", e.getMessage(), e);
            }
        }

        String appTemplateId = appInfo.getAppTemplateId();
        String srcStr = appTemplateId+"-template";
        // For a template id "T1" the source is TEMPLATE_PATH/T1-template/T1-project, and
        // "T1-template" is the text replaced by the app code.
        String srcFilePath =  SdEnvUtil.TEMPLATE_PATH+ File.separator +appTemplateId+ "-template"+File.separator+appTemplateId +"-project";
        String replaceStr = appCode;
        ProjectGenerateUtil.copyAndRenameProject(srcFilePath, outFilePath, srcStr, replaceStr);
        try {
            // Returns true only when the copied .git directory is removed without error; an
            // IOException makes the method return false.
            FileUtils.deleteDirectory(new File(outFilePath+File.separator+".git"));
            return true;
        } catch (IOException e) {
            logger.error("复制目录异常 "+outFilePath, e);
        }
        return false;
    }
}
