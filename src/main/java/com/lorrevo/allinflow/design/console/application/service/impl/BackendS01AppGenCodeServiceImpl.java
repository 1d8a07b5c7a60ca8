/*
 * Generates an S01 backend project. execute copies the template project and then calls
 * genStartCode, stopping as soon as a step returns false. The overridden copy pulls both the app
 * and code template repositories and recreates the output directory. It rewrites the template name
 * and an "xxxxx" placeholder into the app code and package name, turns "xxxxx" directories into
 * nested package directories, and removes .git. Package prefixes come from the app's stored
 * parameters, which wrapAppsParam loads into a map.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.console.application.service.task.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.CodeTemplateRepoPullTask;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.MyFileUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.FileReplacePattern;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.bean.ReplaceDirAndFileBean;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("backendS01AppGenCodeServiceImpl")
public class BackendS01AppGenCodeServiceImpl extends AbstractTemplateGenAppCodeService {

    /**
     * Hides the base class's logger, so this class logs under its own name.
     */
    private static final Logger logger = LoggerFactory.getLogger(BackendS01AppGenCodeServiceImpl.class);

    @Override
    public void execute(PaasAppsInfoDTO appInfo) {

        boolean flag = this.copyTemplateProjectGen(appInfo);
        if (!flag) return;
        //生成启动代码
        flag = genStartCode(appInfo);
        if(!flag) return;
    }

    /**
     * copy代码模板工程
     * 复制模板工程、替换包名及目录
     *
     * @param appInfo 应用信息
     */
    @Override
    public boolean copyTemplateProjectGen(PaasAppsInfoDTO appInfo){

        logger.info("调用初始化应用原型工程插件,复制并替换应用模板，生成{}工程", appInfo.getAppCode());

        AppTemplateRepoPullTask templatePullTask = new AppTemplateRepoPullTask(appInfo.getAppTemplateId());
        templatePullTask.syncRun();

        // The code template repository is also pulled synchronously before the copy, as well as
        // the app template.
        CodeTemplateRepoPullTask codeTemplateRepoPullTask = new CodeTemplateRepoPullTask();
        codeTemplateRepoPullTask.syncRun();


        String appId = appInfo.getAppId();
        String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        String outFilePath = SdEnvUtil.PROJECT_PATH + File.separator + appId;

        // Unlike the base class, a failure to delete old output stops the generation and returns
        // false.
        if(MyFileUtil.checkFileExist(outFilePath)){
            try {
                FileUtils.forceDelete(new File(outFilePath));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        String appTemplateId = appInfo.getAppTemplateId();
        // Here the replaced text includes the project subdirectory, for example
        // "T1-template/T1-project" for template "T1".
        String srcStr = appTemplateId+"-template"+ File.separator +appTemplateId+ "-project";
        String srcFilePath =  SdEnvUtil.TEMPLATE_PATH+File.separator + srcStr;
        String replaceStr = appCode;
        Map<String,Object> appParams = null;
        try {
            appParams = this.wrapAppsParam(appInfo.getAppId());
            // Falls back to "com.lorrevo" when the app has no package_prefix parameter.
            String package_prefix = MapUtils.getString(appParams, "package_prefix", "com.lorrevo");
            String newAppCode= StringUtils.replace(appCode, "-", ".");
            // For example, a wrapped code "my-app" becomes "my.app", giving the package
            // "com.lorrevo.my.app".
            String replacePackage = package_prefix+"."+newAppCode;


            logger.info(String.format("从%s复制并重命令工程到%s...", srcFilePath, outFilePath));
            srcFilePath = new File(srcFilePath).getAbsolutePath();
            outFilePath = new File(outFilePath).getAbsolutePath();
            ReplaceDirAndFileBean rdfb = new ReplaceDirAndFileBean(srcFilePath, outFilePath, srcStr, replaceStr);
            // In every file, the template name is replaced by the app code with underscores and
            // dots turned into hyphens, so "my_app.x" becomes "my-app-x".
            rdfb.addFileReplacePattern(new FileReplacePattern( "*", appTemplateId+"-template".replace(".","-"), replaceStr.replaceAll("_|\\.","-")));
            // Every file's content placeholder "xxxxx" becomes the package name, for example
            // "com.lorrevo.my.app".
            rdfb.addFileReplacePattern(new FileReplacePattern( "*", "xxxxx", replacePackage, "fileContent" ));
            rdfb.setIgnorePostfix("html,css,js");
            rdfb.execute();
            logger.info(String.format("从%s复制并重命令工程到%s完成!", srcFilePath, outFilePath));

            // 将名为xxxxx的目录替换为包路径目录
            String newDirPath = StringUtils.replace(replacePackage, ".", File.separator);
            File targetFile = new File(outFilePath);
            this.replaceMultipleDir(targetFile, "xxxxx", newDirPath );
        } catch (Exception e){
            logger.error(e.getMessage(), e);
            return false;
        }

        try {
            // true is returned only after the copied .git directory is removed.
            FileUtils.deleteDirectory(new File(outFilePath+File.separator+".git"));
            return true;
        } catch (IOException e) {
            logger.error("复制目录异常 "+outFilePath, e);
        }

        return false;
    }

    /**
     * 生成启动代码，当前始终返回false
     */
    private boolean genStartCode(PaasAppsInfoDTO appInfo){

        return false;
    }


    /**
     * 递归将名为srcStr的目录替换为targetStr目录，跳过.git
     */
    private void replaceMultipleDir(File root, String srcStr, String targetStr) throws Exception {
        // Files are ignored; only directories are searched, and the listing is taken before any
        // renaming.
        if( root.isDirectory() ){
            File[] subFiles = root.listFiles();
            for( File subFile : subFiles ){
                if(subFile.getName().equals(".git")){
                    continue;
                }
                if( subFile.isDirectory() ){
                    if(StringUtils.equals(srcStr, subFile.getName())){
                        // mkdirs creates the whole nested path, which is needed because
                        // moveToDirectory is called without creating its destination.
                        File newDir = new File(root, targetStr);
                        newDir.mkdirs();
                        File[] list = subFile.listFiles();
                        for(File f : list){
                            FileUtils.moveToDirectory( f, newDir, false);
                        }
                        FileUtils.deleteQuietly(subFile);
                        // Recursion continues in the new deepest directory, so "xxxxx" directories
                        // nested inside the moved content are also replaced.
                        subFile  = newDir;
                    }
                    this.replaceMultipleDir(subFile, srcStr, targetStr);
                }
            }
        }
    }

    /**
     * 包装应用参数
     */
    private Map<String, Object> wrapAppsParam(String appId) {
        // The parameter service is fetched from the Spring context at call time.
        PaasAppsParamService paasAppsParamService = SpringContextUtils.getBean(PaasAppsParamService.class);
        PaasAppsParamDTO param = new PaasAppsParamDTO();
        param.setAppId(appId);
        List<PaasAppsParamDTO> paramList = paasAppsParamService.queryList(param);
        Map<String, Object> appsParam = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasAppsParamDTO p : paramList) {
                // If two parameters share a code, the later one in the list overwrites the earlier
                // one; with no parameters the map is empty and defaults apply.
                appsParam.put(p.getParamCode(), p.getParamValue());
            }
        }
        return appsParam;
    }

}
