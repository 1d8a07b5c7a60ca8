/*
 * Finds, writes and renders per-environment configuration files for middleware applications. Each
 * public entry point loads the application record through services taken from the Spring context.
 * It builds a template data map from the environment record, the application record, the app
 * parameters and, optionally, server records. It then works in a config directory at
 * SdEnvUtil.PROJECT_PATH plus the app id plus "config". Missing files are rendered from a
 * FreeMarker template named after the config file plus ".vm", and stored names carry the
 * environment id before the extension. Failures are logged and turned into a null return, except
 * in obtainDeployConfigFile, which rethrows them.
 */
package com.lorrevo.allinflow.console.application.service.utils;

import com.lorrevo.allinflow.console.application.service.task.AppRepoPullTask;
import com.lorrevo.allinflow.console.application.service.task.AppTemplateRepoPullTask;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.TmModelUtil;
import com.lorrevo.framework.beans.freemarker.bo.CodeTemplateDataBo;
import com.lorrevo.framework.beans.freemarker.util.FreemarkerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MiddleAppConfigFileGenerate {


    private static final Logger logger = LoggerFactory.getLogger(MiddleAppConfigFileGenerate.class);

    /**
     * Pulls the template repository synchronously. The task is discarded, so the caller gets no
     * template path back.
     */
    public void pullTemplateRepo(String appTemplateId) {
        AppTemplateRepoPullTask templateRepoPullTask = new AppTemplateRepoPullTask(appTemplateId);
        templateRepoPullTask.syncRun();


    }

    /**
     * Returns the rendered config file for this app and environment, rendering it first if it is
     * not on disk. The template name comes from the "config.file.name" entry in the data map.
     */
    public File obtainConfigFile(String appId, String envId) {
        DataSource dataSource = null;
        File configFile = null;
        try {
            dataSource = (DataSource) SpringContextUtils.getBean(DataSource.class);
            PaasAppsInfoService paasAppsInfoService =
                    (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
            appParam.setAppId(appId);
            PaasAppsInfoDTO appInfo = paasAppsInfoService.queryByPk(appParam);
            // The server records are loaded here because the template may refer to server maps
            // keyed by du id.
            Map<String, Object> root = loadAppData(appInfo, envId, true);
            String configFileName = MapUtils.getString(root, "config.file.name");
            String configFilePath = MapUtils.getString(root, "config.file.path");
            String configFileDir = getAppConfigFilePath(appInfo);
            // Example: name "app.yml" and envId "dev" give "<configDir>/app-dev.yml".
            File file = new File(configFileDir  + File.separator
                    + wrapperConfigFileNameWithEnvId(configFileName, envId));
            if (file.exists()) {
                configFile = file;
            } else {
                // produceCodeFile writes to the same directory and uses the same env-suffixed
                // name, so file now points at the rendered output.
                produceCodeFile(configFileName, envId, appInfo, root);
                configFile = file;
            }
        } catch (Exception e) {
            // Any failure, including rendering errors or a missing app record, is swallowed, and
            // the method returns null, so callers must check for null.
            logger.error("中间件应用{}配置文件获取异常: {}", appId, e.getMessage(), e);
        }
        return configFile;
    }

    /**
     * Overwrites a file in the app's config directory with content written as UTF-8. No env suffix
     * is added, so the caller must pass the full stored name, such as "app-dev.yml".
     */
    public File updateConfigFile(String appId, String envId, String configFileName, String content) {
        Connection conn = null;
        OutputStream out = null;
        File configFile = null;
        try {
            PaasAppsInfoService paasAppsInfoService =
                    (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
            appParam.setAppId(appId);
            PaasAppsInfoDTO appInfo = paasAppsInfoService.queryByPk(appParam);
            Map<String, Object> root = loadAppData(appInfo, envId, false);
            String configFileDir = getAppConfigFilePath(appInfo);
            File file = new File(configFileDir + File.separator + configFileName);
            // Names that resolve outside the config directory, such as "../x", or to the directory
            // itself, are rejected. The exception is caught below, so the caller only sees a null
            // return.
            if (!isInsideDir(configFileDir, file)) {
                throw new IllegalArgumentException("配置文件路径非法: " + configFileName);
            }
            // The stream truncates any existing file. If the config directory does not exist yet,
            // opening fails and the method returns null.
            out = new FileOutputStream(file);
            IOUtils.write(content, out, "UTF-8");
            out.flush();
            configFile = file;
        } catch (Exception e) {
            logger.error("中间件应用{}配置文件更新异常: {}", appId, e.getMessage(), e);
        } finally {
            // Runs on both the success and failure paths, so the stream is never left open.
            IOUtils.closeQuietly(out);
        }
        return configFile;
    }

    /**
     * Returns {fileName, content} for the env-specific config. It looks in this order: a file in
     * the app repository's "config" directory, then the local copy, then a fresh render from the
     * template.
     */
    public String[] obtainDeployConfigFile(String appId, String envId) {
        Connection conn = null;
        InputStream input = null;
        String content = null;
        String fileName = null;
        try {
            PaasAppsInfoService paasAppsInfoService =
                    (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasAppsInfoDTO appParam = new PaasAppsInfoDTO();
            appParam.setAppId(appId);
            PaasAppsInfoDTO appInfo = paasAppsInfoService.queryByPk(appParam);
            Map<String, Object> root = loadAppData(appInfo, envId, true);
            // Both repositories are pulled synchronously before their paths are read, so the
            // template and repo files are current.
            AppTemplateRepoPullTask templateRepoPullTask = new AppTemplateRepoPullTask(appInfo.getAppTemplateId());
            templateRepoPullTask.syncRun();
            String templateRoot = templateRepoPullTask.getAppTemplatePath();
            AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appInfo.getAppId(), appInfo.getAppGitUrl());
            appRepoPullTask.syncRun();
            String appRoot = appRepoPullTask.getAppPath();
            String configFileDir = getAppConfigFilePath(appInfo);
            String configTemplateFileName = "";
            // Only the first entry of "<templateId>-code" is used. listFiles gives no fixed order,
            // so a directory with several files has no fixed choice. Example: "app.yml.vm" becomes
            // "app.yml".
            File[] configTempList = new File(templateRoot, String.format("%s-code",appInfo.getAppTemplateId())).listFiles();
            if (configTempList != null && configTempList.length > 0) {
                File configTemp = configTempList[0];
                String configFileName = configTemp.getName();
                configTemplateFileName = StringUtils.replace(configFileName, ".vm", "");
            }
            // Reached when the template directory is missing (listFiles returns null) or empty, or
            // when the entry's name is only ".vm".
            if (StringUtils.isBlank(configTemplateFileName)) {
                throw new RuntimeException("获取配置文件模板异常");
            }
            String configFileName = wrapperConfigFileNameWithEnvId(configTemplateFileName, envId);
            File configDir = new File(appRoot, "config");
            if (StringUtils.isNotBlank(appRoot) && configDir.exists()) {
                File configList[] = configDir.listFiles();
                if (configList != null) {
                    for (File config : configList) {
                        // The repository file must already carry the env suffix, for example
                        // "app-dev.yml", to match.
                        if (config.isFile() && StringUtils.equals(config.getName(), configFileName)) {
                            File appConfigDir = new File(configFileDir);
                            if (!appConfigDir.exists()) {
                                appConfigDir.mkdirs();
                            }
                            File newConfig = new File(appConfigDir, config.getName());
                            // The copy overwrites the local file, so the repository version takes
                            // precedence over any local edits.
                            FileUtils.copyFile(config, newConfig);
                            // Each branch returns right after opening its one stream, so the
                            // single finally close is enough.
                            input = new FileInputStream(newConfig);
                            content = IOUtils.toString(input, "UTF-8");
                            fileName = configFileName;
                            return new String[]{fileName, content};
                        }
                    }
                }
            }
            File localConfigFile = new File(configFileDir, configFileName);
            if (localConfigFile.exists()) {
                input = new FileInputStream(localConfigFile);
                content = IOUtils.toString(input, "UTF-8");
                fileName = configFileName;
                return new String[]{fileName, content};
            }
            // Renders into configFileDir under the same env-suffixed name, then reads the result
            // back.
            produceCodeFile(configTemplateFileName, envId, appInfo, root);
            input = new FileInputStream(new File(configFileDir, configFileName));
            content = IOUtils.toString(input, "UTF-8");
            fileName = configFileName;
            return new String[]{fileName, content};
        } catch (RuntimeException e) {
            throw e;
        }catch (Exception e) {
            logger.error("中间件应用{}配置文件更新异常: {}", appId, e.getMessage(), e);
            throw new RuntimeException("获取应用配置异常:" + e.getMessage(), e);
        } finally {
            IOUtils.closeQuietly(input);
        }
    }

    /**
     * Returns the text after the last dot. A dot at index 0 or no dot gives "": ".env" gives "",
     * and "a.tar.gz" gives "gz".
     */
    public String getFileType(File file) {
        String fileName = file.getName();
        if (StringUtils.lastIndexOf(fileName, ".") > 0) {
            return fileName.substring(StringUtils.lastIndexOf(fileName, ".") + 1);
        }
        return "";
    }

    /**
     * Same rule as the File overload. A null name gives "", because StringUtils.lastIndexOf
     * returns -1 for null.
     */
    public String getFileType(String fileName) {
        if (StringUtils.lastIndexOf(fileName, ".") > 0) {
            return fileName.substring(StringUtils.lastIndexOf(fileName, ".") + 1);
        }
        return "";
    }


    /**
     * Builds the FreeMarker data map. "env" and "appInfo" hold bean maps, and the app parameters
     * are merged at the top level, so a parameter with either name replaces them.
     */
    private Map<String, Object> loadAppData(PaasAppsInfoDTO appInfo, String envId, boolean loadEcs) throws Exception{
        PaasAppsParamPortalService paasAppsParamPortalService =
                (PaasAppsParamPortalService) SpringContextUtils.getBean(PaasAppsParamPortalService.class);
        PaasEcsInfoService paasEcsInfoService =
                (PaasEcsInfoService) SpringContextUtils.getBean(PaasEcsInfoService.class);
        PaasEnvInfoService paasEnvInfoService =
                (PaasEnvInfoService) SpringContextUtils.getBean(PaasEnvInfoService.class);
        Map<String, Object> root = new HashMap<String, Object>();
        PaasEnvInfoDTO envInfo = new PaasEnvInfoDTO();
        envInfo.setEnvId(envId);
        envInfo = paasEnvInfoService.queryByPk(envInfo);
        root.put("env", BeanUtility.bean2Map(envInfo));
        root.put("appInfo", BeanUtility.bean2Map(appInfo));
        Map<String, Object> appsParam = paasAppsParamPortalService.queryAppParamMap(appInfo.getAppId(), envId);
        root.putAll(appsParam);
        if (loadEcs) {
            PaasEcsInfoDTO envEcsParam = new PaasEcsInfoDTO();
            envEcsParam.setEnvId(envId);
            // The size is the largest int, so that one page call returns every matching row.
            envEcsParam.setSize(Integer.MAX_VALUE);
            // The same DTO is changed between calls, so the three queries narrow step by step:
            // environment only, then environment plus subscription, then also the app. A server
            // matching all three filters appears up to three times.
            List<PaasEcsInfoDTO> notAppEcsList = paasEcsInfoService.queryListByPage(envEcsParam);
            envEcsParam.setSubsId(appInfo.getSubsId());
            List<PaasEcsInfoDTO> subsEcsList = paasEcsInfoService.queryListByPage(envEcsParam);
            // The list returned by the first query must be mutable, because the other results are
            // appended to it.
            notAppEcsList.addAll(subsEcsList);
            envEcsParam.setAppId(appInfo.getAppId());
            List<PaasEcsInfoDTO> ecsList = paasEcsInfoService.queryListByPage(envEcsParam);
            notAppEcsList.addAll(ecsList);
            ecsList = notAppEcsList;
            if (CollectionUtils.isNotEmpty(ecsList)) {
                for (PaasEcsInfoDTO ecs : ecsList) {
                    Map<String, Object> ecsMap = BeanUtility.bean2Map(ecs);
                    Map<String, Object> ecsParamMap = new HashMap<String, Object>();
                    for (Map.Entry<String, Object> entry : ecsMap.entrySet()) {
                        // Each property name is converted by TmModelUtil.propertyToField and then
                        // upper-cased before it is used as a key.
                        String key = TmModelUtil.propertyToField(entry.getKey()).toUpperCase();
                        ecsParamMap.put(key, entry.getValue());
                    }
                    // Entries with the same paasDuId overwrite each other, and app-level servers
                    // are appended last, so they win. These keys share the map with the parameter
                    // keys.
                    root.put(ecs.getPaasDuId(), ecsParamMap);
                }
            }
        }
        return root;
    }

    /**
     * Canonical paths resolve ".." and symbolic links. Path.startsWith compares whole name
     * elements, so "/p/config2" does not count as inside "/p/config".
     */
    private boolean isInsideDir(String dir, File file) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = file.getCanonicalFile();
        return target.toPath().startsWith(base.toPath()) && !target.equals(base);
    }

    private String getAppConfigFilePath(PaasAppsInfoDTO appInfo) {
        // PROJECT_PATH is joined with no separator, so it must already end with one.
        String targetPath = SdEnvUtil.PROJECT_PATH + appInfo.getAppId() + File.separator + "config";
        targetPath = pathMatchSystem(targetPath);
        return targetPath;
    }

    /**
     * Inserts "-envId" before the last dot: "app.yml" with "dev" gives "app-dev.yml". A name with
     * no dot, or with its only dot at index 0, gets a suffix instead: "Makefile" gives
     * "Makefile-dev" and ".env" gives ".env-dev".
     */
    private String wrapperConfigFileNameWithEnvId(String configFileName, String envId) {
        if (StringUtils.lastIndexOf(configFileName, ".") > 0) {
            int dotIdx = StringUtils.lastIndexOf(configFileName, ".");
            StringBuffer sb = new StringBuffer(configFileName);
            sb.insert(dotIdx, "-" + envId);
            return sb.toString();
        } else {
            return configFileName + "-" + envId;
        }
    }

    /**
     * Renders templateFile + ".vm" from the app template's directory into the config directory,
     * under the env-suffixed name. The directory is created when it is missing.
     */
    private void produceCodeFile(String templateFile, String envId, PaasAppsInfoDTO appInfo,
                                 Map<String, Object> mapData) throws Exception {
        CodeTemplateDataBo ctdb = new CodeTemplateDataBo();
        ctdb.getMapData().putAll(mapData);
        SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        String templatePath = SdEnvUtil.getTemplatePath(appInfo.getAppTemplateId());
        // TEMPLATE_PATH and the TmModelUtil instance are put after the caller's data, so they
        // replace any entries with the same key.
        ctdb.getMapData().put("TEMPLATE_PATH", templatePath);
        String targetPath = getAppConfigFilePath(appInfo);
        if (!checkFileExist(targetPath)) {
            File targetDic = new File(targetPath);
            targetDic.mkdirs();
        }
        // The output name is built with the same helper that callers use to look the file up, so
        // later reads find the rendered file.
        String fileNameResult = templateFile;
        String outputFileName = targetPath + File.separator + wrapperConfigFileNameWithEnvId(fileNameResult, envId);
        ctdb.getMapData().put("TmModelUtil", new TmModelUtil());
        FreemarkerUtil.produceSingleFile(ctdb, templatePath, templateFile + ".vm",
                outputFileName);
    }

    /**
     * Only checks that the path exists, so a regular file at that path also counts as present.
     */
    public static final Boolean checkFileExist(String filepath) {
        File file = new File(filepath);
        return file.exists();
    }

    /**
     * 路径匹配系统
     */
    private String pathMatchSystem(String path) {
        // On systems whose separator is "/", every backslash is replaced. replaceAll takes a
        // regex, so "\\\\" matches one literal backslash.
        String targetSeparetor = File.separator;
        if (targetSeparetor.equals("\\")) {
            if (path.contains("/")) {
            }
        } else if (targetSeparetor.equals("/")) {
            if (path.contains("\\")) {
                path = path.replaceAll("\\\\", "/");
            }
        }
        return path;
    }


}
