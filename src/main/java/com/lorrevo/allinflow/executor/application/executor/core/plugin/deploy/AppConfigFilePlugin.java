/*
 * Rewrites an application's configuration files in its local source checkout, replacing property
 * values with values resolved from environment and application settings. validate checks that
 * every configured property expression resolves, and copyConfig duplicates a task's property rows
 * onto a new task. doReadConfigureFromDB loads the batch instance and application into the two
 * shared fields, which execute then reads. execute builds a variable map, resolves each property
 * template against it, groups the results by file name, and walks the checkout, handing each file
 * to dealWithConfigFile. dealWithConfigFile edits YAML files as a tree and other files line by
 * line.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.PropSource;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchInfoConfigService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamPortalService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsPropertiesService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsVariablesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsVariablesDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.parse.ExpressionUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.TmModelUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.FilterItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * 自定义应用配置文件变量替换插件
 */
public class AppConfigFilePlugin extends AbstractPlugin {


    /**
     * Application record for the current batch; only doReadConfigureFromDB assigns it, and execute
     * and fillE4AProperties dereference it, so that load has to happen first.
     */
    protected PaasAppsInfo appInfo = null;

    /**
     * Batch instance looked up by the context's batch serial number; execute takes the environment
     * id and batch id from it.
     */
    protected BatInstBatch batInst = null;

    //开发配置文件key=value
    private Pattern configReg = Pattern.compile("\\s*([\\S\\.]+?)[\\=|\\:]++\\s*\\S*+\\s*.*");
    /**
     * Matches a whole line holding one element with text, such as "  <port>8080</port>", where
     * group 1 captures "8080"; the reluctant tags keep the capture between the first opening tag
     * and the last closing tag.
     */
    private Pattern xmlReg = Pattern.compile("\\s*<.*?>(.+)<\\/.*?>");

    /**
     * Subscription id used to fetch the public-partition variables, which feed the separate map
     * used only for properties whose source is Saas.
     */
    private final String SAAS_SUBS_ID = "S11021";

    /**
     * Fails at once if the batch config is missing. Otherwise it builds the same two variable maps
     * execute uses, minus the ECS, database_name and deploy entries, and collects the description
     * of each property that is blank or whose expression throws.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PaasAppsPropertiesService paasAppsPropertiesService = (PaasAppsPropertiesService) SpringContextUtils.getBean(PaasAppsPropertiesService.class);
        BatBatchInfoConfigService batBatchInfoConfigService = (BatBatchInfoConfigService) SpringContextUtils.getBean(BatBatchInfoConfigService.class);
        PaasEnvInfoService paasEnvInfoService = (PaasEnvInfoService) SpringContextUtils.getBean(PaasEnvInfoService.class);
        PaasAppsParamPortalService paasAppsParamService = (PaasAppsParamPortalService) SpringContextUtils.getBean(PaasAppsParamPortalService.class);
        PaasAppsVariablesService paasAppsVariablesService = (PaasAppsVariablesService) SpringContextUtils.getBean(PaasAppsVariablesService.class);
        PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);
        PaasAppsInfoService paasAppsInfoService = (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);


        BatBatchInfoConfigDTO batchParam = new BatBatchInfoConfigDTO();
        batchParam.setBatchId(batchId);
        String appId = "";
        // queryByPk returns null for an unknown batch, and the method then returns false without
        // adding any message.
        batchParam = (BatBatchInfoConfigDTO) batBatchInfoConfigService.queryByPk(batchParam);
        if (batchParam != null) {
            appId = batchParam.getAppId();
        } else {
            return false;
        }

        PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
        appInfo.setAppId(appId);
        appInfo = (PaasAppsInfoDTO) paasAppsInfoService.queryByPk(appInfo);
        String envId = batchParam.getEnvId();
        Map<String, Object> root = new HashMap<>();
        PaasEnvInfoDTO envInfo = new PaasEnvInfoDTO();
        envInfo.setEnvId(envId);
        envInfo = (PaasEnvInfoDTO) paasEnvInfoService.queryByPk(envInfo);
        // Environment fields are nested under the key "env", so templates address them through
        // that key instead of at the top level.
        root.put("env", BeanUtility.bean2Map(envInfo));

        //环境日志主目录
        PaasEnvParamDTO loggingFile = paasEnvParamService.queryEnvParamByCodeReturnValue("logging_path", envId);
        // Without an environment parameter named logging_path, templates still get the default
        // "/var/tmp/logs/".
        if (loggingFile == null) {
            loggingFile = new PaasEnvParamDTO();
            loggingFile.setParamCode("logging_path");
            loggingFile.setEnvId(envId);
            loggingFile.setParamValue("/var/tmp/logs/");
        }
        root.put("logging_path", loggingFile.getParamValue());
        //分区名 + 环境
        PaasAppsVariablesDTO variablesParam = new PaasAppsVariablesDTO();
        variablesParam.setSubsId(appInfo.getSubsId());
        variablesParam.setEnvId(envId);
        List<PaasAppsVariablesDTO> varList = paasAppsVariablesService.queryList(variablesParam);
        // Variables for the application's own subscription and environment go in first, keyed by
        // variable code.
        if (CollectionUtils.isNotEmpty(varList)) {
            varList.forEach(variable -> root.put(variable.getVarCode(), variable.getVarRealVal()));
        }

        //公共分区 + 环境
        PaasAppsVariablesDTO saasVarParam = new PaasAppsVariablesDTO();
        saasVarParam.setEnvId(envId);
        saasVarParam.setSubsId(SAAS_SUBS_ID);
        // This list fills saasRoot, which is kept apart from root, so Saas-sourced properties only
        // see public-partition variables.
        List<PaasAppsVariablesDTO> saasVarList = paasAppsVariablesService.queryList(saasVarParam);
        Map<String, Object> saasRoot = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saasVarList)) {
            saasVarList.forEach(variable -> saasRoot.put(variable.getVarCode(), variable.getVarRealVal()));
        }

        Map<String, Object> appsParam = paasAppsParamService.queryAppParamMap(appId, envId);
        // putAll runs after the subscription variables, so an application parameter with the same
        // code overwrites the variable's value.
        root.putAll(appsParam);

        PaasAppsPropertiesDTO propParam = new PaasAppsPropertiesDTO();
        propParam.setAppId(appId);
        List<PaasAppsPropertiesDTO> propList = paasAppsPropertiesService.queryList(propParam);

        // The suffix is appended after the collected property descriptions to form the error text.
        message.setErrorMsgSuffix("等配置存在无效的环境变量");
        boolean valid = true;
        if (CollectionUtils.isNotEmpty(propList)) {
            for (PaasAppsPropertiesDTO prop : propList) {
                // A blank value marks the result invalid, but the loop still goes on to parse it
                // and keeps checking the remaining properties.
                if (StringUtils.isBlank(prop.getPropValue())) {
                    valid = false;
                    message.getMessage().add(prop.getPropDesc());
                }
                try {
                    // The property's source decides the map: Saas properties resolve against
                    // saasRoot, and every other source resolves against root.
                    if (StringUtils.equals(PropSource.Saas.getCode(), prop.getPropSource())) {
                        ExpressionUtil.parse(prop.getPropValue(), saasRoot);
                    } else {
                        ExpressionUtil.parse(prop.getPropValue(), root);
                    }
                } catch (Exception e) {
                    valid = false;
                    message.getMessage().add(prop.getPropDesc());
                }
            }
        }
        return valid;
    }

    /**
     * Copies every property row bound to taskId onto newTaskId, re-pointing them at the new
     * batch's application. When taskId has no property rows, the superclass handles the copy.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PaasAppsPropertiesService paasAppsPropertiesService = (PaasAppsPropertiesService) SpringContextUtils.getBean(PaasAppsPropertiesService.class);
        BatBatchInfoConfigService batBatchInfoConfigService = (BatBatchInfoConfigService) SpringContextUtils.getBean(BatBatchInfoConfigService.class);

        PaasAppsPropertiesDTO param = new PaasAppsPropertiesDTO();
        param.setPluginConfId(taskId);
        List<PaasAppsPropertiesDTO> list = paasAppsPropertiesService.queryList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            BatBatchInfoConfigDTO batchParam = new BatBatchInfoConfigDTO();
            // The batch id is newTaskId without its last three characters; for example
            // "ABCDEFG123" gives "ABCDEFG".
            batchParam.setBatchId(newTaskId.substring(0, newTaskId.length() - 3));
            String appId = "";
            batchParam = (BatBatchInfoConfigDTO) batBatchInfoConfigService.queryByPk(batchParam);
            if (batchParam != null) {
                appId = batchParam.getAppId();
            }
            // Each copy needs a fresh UUID record key so the batch insert does not reuse the
            // source rows' keys; appId stays "" when the batch lookup returned null.
            for (PaasAppsPropertiesDTO prop : list) {
                prop.setAppId(appId);
                prop.setRecordKeyid(UUIDUtil.getUUID());
                prop.setPluginConfId(newTaskId);
            }
            // Success means at least one row was inserted, as reported by batchInsert.
            int re = paasAppsPropertiesService.batchInsert(list);
            return re > 0;
        } else {
            return super.copyConfig(batchId, taskId, newTaskId);
        }
    }

    /**
     * Loads the state execute needs through the given connection and returns true; szConfIdentify
     * is not used here.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        // Chains through batInst's app id, so batInst must be non-null here for appInfo to be
        // loaded.
        appInfo = paasAppsInfoDao.queryByAppId(batInst.getAppId());
        return true;
    }

    /**
     * Builds root from environment, variable, parameter, ECS and deploy data, and builds saasRoot
     * from public-partition variables. It then resolves every property template and rewrites the
     * matching files. Any exception is logged and turns the result into false; the plugin
     * connection is closed in finally either way.
     */
    @Override
    public boolean execute() {
        logger.info("自定义应用配置");
        boolean flag = true;
        Connection conn = null;
        try {
            String envId = batInst.getEnvId();
            conn = getPluginConnection();

            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
            PaasAppsVariablesService paasAppsVariablesService = (PaasAppsVariablesService) SpringContextUtils.getBean(PaasAppsVariablesService.class);
            PaasAppsPropertiesService paasAppsPropertiesService = (PaasAppsPropertiesService) SpringContextUtils.getBean(PaasAppsPropertiesService.class);

            Map<String, Object> root = new HashMap<>();

            String currEnvId = batInst.getEnvId();
            PaasEnvInfoDao paasEnvInfoDao = new PaasEnvInfoDao(conn);
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            PaasEnvInfo envInfo = paasEnvInfoDao.queryByPk(currEnvId);
            root.put("env", BeanUtility.bean2Map(envInfo));


            // Same fallback as in validate: with no logging_path parameter for the environment,
            // "/var/tmp/logs/" is used.
            PaasEnvParam loggingFile = paasEnvParamDao.queryByCode("logging_path", currEnvId);
            if (loggingFile == null) {
                loggingFile = new PaasEnvParam();
                loggingFile.setParamCode("logging_path");
                loggingFile.setEnvId(currEnvId);
                loggingFile.setParamValue("/var/tmp/logs/");
            }
            root.put("logging_path", loggingFile.getParamValue());

            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);

            PaasAppsVariablesDTO variablesParam = new PaasAppsVariablesDTO();
            variablesParam.setSubsId(appInfo.getSubsId());
            variablesParam.setEnvId(currEnvId);
            List<PaasAppsVariablesDTO> varList = paasAppsVariablesService.queryList(variablesParam);
            // Subscription variables are added before the application parameters, so a parameter
            // with the same code replaces them in root.
            if (CollectionUtils.isNotEmpty(varList)) {
                varList.forEach(variable -> root.put(variable.getVarCode(), variable.getVarRealVal()));
            }

            Map<String, Object> appsParam = paasAppsParamDao.queryAppParamMap(appInfo.getAppId(), currEnvId);
            // database_name is derived from the application and its parameters and written into
            // appsParam before putAll, so it reaches root and can also replace an earlier variable
            // with that name.
            String database_name = TdpAgentCommonUtil.getAppDatabaseName(appInfo, appsParam);
            appsParam.put("database_name", database_name);
            root.putAll(appsParam);

            PaasEcsInfo envEcsParam = new PaasEcsInfo();
            envEcsParam.setEnvId(currEnvId);
            envEcsParam.setAppId(appInfo.getAppId());
            // Every ECS host of this application in this environment is exposed to templates, and
            // nothing is added when the list is empty.
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(envEcsParam);
            if (CollectionUtils.isNotEmpty(ecsList)) {
                for (PaasEcsInfo ecs : ecsList) {
                    Map<String, Object> ecsMap = BeanUtility.bean2Map(ecs);
                    Map<String, Object> ecsParamMap = new HashMap<>();
                    for (Map.Entry<String, Object> entry : ecsMap.entrySet()) {
                        // Each bean property name is passed through TmModelUtil.propertyToField
                        // and upper-cased, and the host's map is stored under its paasDuId.
                        String key = TmModelUtil.propertyToField(entry.getKey()).toUpperCase();
                        ecsParamMap.put(key, entry.getValue());
                    }
                    root.put(ecs.getPaasDuId(), ecsParamMap);
                }
                root.put("client_host_url", String.format("http://%s:%s", ecsList.get(0).getEcsOutIp(), ecsList.get(0).getEcsPort()));
            }

            PluginDeployJavaService pluginDeployJavaService = (PluginDeployJavaService) SpringContextUtils.getBean(PluginDeployJavaService.class);
            PluginDeployJavaDTO pluginDeployParam = new PluginDeployJavaDTO();
            FilterItem deployParamFilter = new FilterItem();
            deployParamFilter.setKey("pluginConfId");
            deployParamFilter.setValues(Arrays.asList(batInst.getBatchId()));
            deployParamFilter.setOp(FilterItem.FilterOpEnum.Like.getCode());
            pluginDeployParam.setFilterCond(JSON.toJSONString(Arrays.asList(deployParamFilter)));
            // The filter matches pluginConfId with a Like condition on the batch id, and only the
            // first returned deploy record is used.
            List<PluginDeployJavaDTO> pluginDeploys = pluginDeployJavaService.queryListByPage(pluginDeployParam);
            if (CollectionUtils.isNotEmpty(pluginDeploys)) {
                PluginDeployJavaDTO pluginDeploy = pluginDeploys.get(0);
                root.put("integer_type", pluginDeploy.getIntegerType());
                // These two templates resolve against root as built so far, so they can refer to
                // environment, variable, parameter and ECS entries but not to entries added later.
                root.put("cas_server_url", generateValue(pluginDeploy.getCasServerUrl(), root));
                root.put("e4a_logo_url", generateValue(pluginDeploy.getLogoUrl(), root));
                if (StringUtils.equals(pluginDeploy.getIntegerType(), "U")) {
                    if (StringUtils.indexOf(envInfo.getEnvCasServer(), "sandbox.vendor") >= 0
                            || StringUtils.indexOf(envInfo.getEnvCasServer(), "cloudhub.vendor") >= 0) {
                        root.put("client_host_url", envInfo.getEnvCasServer().replace("cas", ""));
                    }
                }
            }

            //公共分区 + 环境
            PaasAppsVariablesDTO saasVarParam = new PaasAppsVariablesDTO();
            saasVarParam.setEnvId(envId);
            saasVarParam.setSubsId(SAAS_SUBS_ID);
            // Queried only for the public subscription id, this fills saasRoot, which has none of
            // the root entries.
            List<PaasAppsVariablesDTO> saasVarList = paasAppsVariablesService.queryList(saasVarParam);
            Map<String, Object> saasRoot = new HashMap<>();
            if (CollectionUtils.isNotEmpty(saasVarList)) {
                saasVarList.forEach(variable -> saasRoot.put(variable.getVarCode(), variable.getVarRealVal()));
            }


            PaasAppsPropertiesDTO appPropParam = new PaasAppsPropertiesDTO();
            appPropParam.setAppId(appInfo.getAppId());
            // A null result becomes an empty list so that the merge below always has a list to
            // add.
            List<PaasAppsPropertiesDTO> propConfigList = paasAppsPropertiesService.queryList(appPropParam);
            if (CollectionUtils.isEmpty(propConfigList)) {
                propConfigList = new ArrayList<>();
            }
            List<PaasAppsPropertiesDTO> propList = new ArrayList<>();
            // The four built-in properties are added ahead of the configured ones. Because the
            // first entry per file and property name wins below, they take precedence over
            // configured rows with the same name in application.properties.
            propList.addAll(fillE4AProperties());
            propList.addAll(propConfigList);


            // Groups resolved properties by bare file name and then by property name, which is the
            // lookup dealWithConfigFile uses.
            Map<String, Map<String, PaasAppsPropertiesDTO>> configFileNameMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(propList)) {
                for (PaasAppsPropertiesDTO prop : propList) {
                    String fileName = prop.getFileName();
                    Map<String, PaasAppsPropertiesDTO> propMap = configFileNameMap.get(fileName);
                    if (propMap == null) {
                        propMap = new HashMap<>();
                        configFileNameMap.put(fileName, propMap);
                    }
                    // A later duplicate of the same file and property name is skipped before
                    // resolution, so its value is never parsed.
                    if (propMap.get(prop.getPropName()) != null) {
                        continue;
                    }
                    // Resolution overwrites propValue in place, and a template that fails or is
                    // blank becomes "", which is then written into the file as the value.
                    if (StringUtils.equals(PropSource.Saas.getCode(), prop.getPropSource())) {
                        String value = generateValue(prop.getPropValue(), saasRoot);
                        prop.setPropValue(value);
                    } else {
                        String value = generateValue(prop.getPropValue(), root);
                        prop.setPropValue(value);
                    }
                    propMap.put(prop.getPropName(), prop);
                }
            }


            SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            // The repository's local path from the batch source is the root of the walk. listFiles
            // returns null when that path is not a readable directory, and then nothing is
            // rewritten.
            String localBuild = context.getBatBatchSource().getRepoLocalPath();
            File localBuildFile = new File(localBuild);
            File[] subFiles = localBuildFile.listFiles();
            if (subFiles != null) {
                for (File file : subFiles) {
                    // Version-control folders are skipped only at this top level; deeper
                    // directories are recursed into without that check.
                    if (file.getName().equals(".git") || file.getName().equals(".svn")) {
                        continue;
                    }
                    dealWithConfigFile(file, configFileNameMap);
                }
            }
            logger.info("自定义应用配置 替换完成");
        } catch (Exception e) {
            logger.error("自定义应用配置 " + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * 处理应用源码主目录下配置文件
     */
    public void dealWithConfigFile(File file, Map<String, Map<String, PaasAppsPropertiesDTO>> configFileNameMap) {
        // Files are chosen by bare name alone, so every file with a configured name in any
        // subdirectory is edited. A missing path does nothing, and directories are recursed into.
        if (file.exists()) {
            if (file.isFile()) {
                String fileName = file.getName();
                if (configFileNameMap.get(fileName) == null) {
                    return;
                }
                Map<String, PaasAppsPropertiesDTO> propFileConfigMap = configFileNameMap.get(fileName);
                InputStream configInputStream = null;
                List<String> configs = null;
                try {
                    configInputStream = new FileInputStream(file);
                    // The whole file is read as UTF-8 lines; a read failure leaves configs null
                    // and the file is left alone.
                    configs = IOUtils.readLines(configInputStream, "UTF-8");
                } catch (Exception e) {
                    logger.error(String.format("读取配置文件%s流失败", fileName), e);
                } finally {
                    IOUtils.closeQuietly(configInputStream);
                }
                if (configs == null) {
                    logger.error(String.format("读取%s失败", fileName));
                    return;
                }

                boolean hasYmlFind = false;
                int count = 0;
                // For .yml files the text is parsed as a tree so that nested keys can be matched
                // in dotted form, for example server.port.
                if (fileName.endsWith(".yml")) {
                    String ymlContent = StringUtils.join(configs, "\n");
                    // SafeConstructor limits loading to standard YAML types. An empty document
                    // loads as null, which yields an empty flattened map and falls through to the
                    // line pass.
                    Yaml yaml = new Yaml(new SafeConstructor());
                    Map<String, Object> root = (Map<String, Object>) yaml.load(ymlContent);
                    // The flattened keys are compared with the configured property names; each
                    // match writes the resolved string into the tree at that dotted path.
                    Map<String, String> ymlProp = convertYamlToProperties(root);
                    for (Map.Entry<String, String> entry : ymlProp.entrySet()) {
                        String keyName = entry.getKey();
                        if (propFileConfigMap.get(keyName) != null) {
                            PaasAppsPropertiesDTO prop = propFileConfigMap.get(keyName);
                            setYmlMapVal(root, keyName, prop.getPropValue());
                            hasYmlFind = true;
                            count++;
                        }
                    }
                    if (hasYmlFind) {
                        // The tree is dumped again in block style only when something matched.
                        // Values set here are strings, and the original comments and layout are
                        // not carried into the new text.
                        String yml = yaml.dumpAs(root, null, DumperOptions.FlowStyle.BLOCK);
                        configs = Arrays.asList(StringUtils.split(yml, "\n"));
                    }
                }

                // The line pass runs for every non-YAML file, and also for a YAML file in which no
                // dotted key matched, using the property's fileType to choose the separator.
                if (!hasYmlFind) {
                    for (int i = 0; i < configs.size(); i++) {
                        String line = configs.get(i);
                        // For XML, a line is edited when it contains a property name and is a
                        // single element with text; only the first matching property per line is
                        // applied.
                        if (fileName.endsWith(".xml")) {
                            for (Map.Entry<String, PaasAppsPropertiesDTO> entry : propFileConfigMap.entrySet()) {
                                if (line.contains(entry.getKey())) {
                                    Matcher xmlM = xmlReg.matcher(line);
                                    if (xmlM.matches()) {
                                        String value = xmlM.group(1);
                                        // String.replace swaps every occurrence of the old text in
                                        // the line, so in "<a>1</a>" the value "1" becomes the new
                                        // value.
                                        line = line.replace(value, entry.getValue().getPropValue());
                                        configs.set(i, line);
                                        count++;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Other files need a key followed by '=', ':' or '|' (the character
                            // class also contains '|'), and group 1 is the key, for example
                            // "db.url=jdbc:x" gives "db.url".
                            Matcher m = configReg.matcher(line);
                            if (m.matches()) {
                                String keyName = m.group(1);
                                if (propFileConfigMap.get(keyName) != null) {
                                    PaasAppsPropertiesDTO prop = propFileConfigMap.get(keyName);
                                    // The separator follows the property's fileType: "=" for
                                    // properties, ": " for yml, and a single space for anything
                                    // else.
                                    String split = StringUtils.equals(prop.getFileType(), "properties") ? "="
                                            : (StringUtils.equals(prop.getFileType(), "yml") ? ": " : " ");
                                    // The text before the key, such as indentation, is kept, and
                                    // the rest of the line is rebuilt. For example "  server.port
                                    // = 8080" with value 9090 becomes "  server.port=9090", which
                                    // drops any trailing comment.
                                    line = line.substring(0, line.indexOf(keyName)) + String.format("%s%s%s",
                                            keyName, split, prop.getPropValue());
                                    configs.set(i, line);
                                    count++;
                                }
                            }
                        }
                    }
                }
                // A file with no replacements is not rewritten, so its bytes and line endings stay
                // as they were.
                if (count > 0) {
                    OutputStream configOutStream = null;
                    try {
                        // The file is deleted before being written again with the platform line
                        // separator in UTF-8; if the write then fails, the error is only logged.
                        FileUtils.forceDelete(file);
                        configOutStream = new FileOutputStream(file);
                        IOUtils.writeLines(configs, System.lineSeparator(), configOutStream, "UTF-8");
                    } catch (Exception e) {
                        logger.error(String.format("修改配置文件%s写入失败", fileName), e);
                    } finally {
                        IOUtils.closeQuietly(configOutStream);
                    }
                }
            } else if (file.isDirectory()) {
                // Directory contents are visited depth-first with the same name map, and listFiles
                // returning null skips the directory.
                File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        dealWithConfigFile(subFile, configFileNameMap);
                    }
                }
            }
        }
    }

    /**
     * Returns "" for a blank template, and also when ExpressionUtil throws, so callers never get
     * null and a failed expression becomes an empty value.
     */
    public String generateValue(String valueTemplate, Map<String, Object> param) {
        String alDesc = "";

        if (StringUtils.isBlank(valueTemplate)) {
            return "";
        }

        try {
            alDesc = ExpressionUtil.parse(valueTemplate, param);
        } catch (Exception e) {
            // Only the message is logged, without the stack trace, and resolution of other
            // properties continues.
            logger.error("交付环境变量解析异常:" + e.getMessage());
            alDesc = "";
        }
        return alDesc;
    }

    /**
     * Flattens a loaded YAML tree into dotted keys, for example {server:{port:8080}} gives
     * "server.port" -> "8080", and list items get an index suffix such as "items[0].name". A null
     * root gives an empty map.
     */
    private Map<String, String> convertYamlToProperties(Map<String, Object> root) {
        Map<String, String> prop = new HashMap<>();
        if (root != null && root.size() > 0) {
            for (Map.Entry<String, Object> entry : root.entrySet()) {
                // Null values are kept as keys with a null value so that they can still match a
                // configured property name.
                if (entry.getValue() == null) {
                    prop.put(entry.getKey(), null);
                    continue;
                }
                if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, entry.getKey(), (Map<String, Object>) entry.getValue());
                } else if (entry.getValue() instanceof List) {
                    // At the top level every list element is passed to recursionConvert as a map;
                    // an element that is not a map would make that call fail with a cast error.
                    List<Map<String, Object>> list = (List<Map<String, Object>>) entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            // The index goes in brackets after the key, for example "hosts"
                            // element 1 gives "hosts[1]".
                            String key = String.format("%s[%s]", entry.getKey(), i);
                            Map<String, Object> value = list.get(i);
                            recursionConvert(prop, key, value);
                        }
                    }
                } else {
                    prop.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return prop;
    }

    /**
     * Appends each child key to parentKey with a dot and recurses into nested maps. Scalars are
     * stored through toString, and a null or empty map adds nothing.
     */
    private void recursionConvert(Map<String, String> prop, String parentKey, Map<String, Object> parentValue) {
        if (parentValue != null && parentValue.size() > 0) {
            for (Map.Entry<String, Object> entry : parentValue.entrySet()) {
                if (entry.getValue() == null) {
                    prop.put(parentKey + "." + entry.getKey(), null);
                    continue;
                }
                if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, parentKey + "." + entry.getKey(), (Map<String, Object>) entry.getValue());
                } else if (entry.getValue() instanceof List) {
                    List<Map<String, Object>> list = (List<Map<String, Object>>) entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            String key = String.format("%s[%s]", parentKey + "." + entry.getKey(), i);
                            Object value = list.get(i);
                            // Below the top level, list elements that are not maps, such as plain
                            // strings, are skipped and get no key.
                            if (value != null && value instanceof Map) {
                                recursionConvert(prop, key, (Map<String, Object>) value);
                            }
                        }
                    }
                } else {
                    prop.put(parentKey + "." + entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

    /**
     * Writes value at a dotted path by walking maps from root through every segment except the
     * last. Any exception is logged and the tree is left as it was at that point.
     */
    private void setYmlMapVal(Map<String, Object> root, String keyPath, String value) {
        try {
            String[] paths = StringUtils.split(keyPath, ".");
            if (paths != null && paths.length > 0) {
                Map<String, Object> current = root;
                // MapUtils.getMap returns null when a segment is missing or its value is not a
                // map, so a path through a list segment such as "a[0]" ends with current null.
                for (int i = 0; i < paths.length - 1; i++) {
                    current = MapUtils.getMap(current, paths[i]);
                }
                // When the walk reached a map, the last segment is put into it; a key that did not
                // exist yet is added.
                if (current != null) {
                    current.put(paths[paths.length - 1], value);
                }
            }
        } catch (Exception e) {
            logger.error(String.format("更新 yml 配置文件 key %s 异常 %s", keyPath, e.getMessage()), e);
        }
    }


    /**
     * Builds the four built-in application.properties entries whose templates refer to the root
     * keys execute adds from the deploy record and the ECS hosts; it reads appInfo, so it must be
     * called after doReadConfigureFromDB.
     */
    public List<PaasAppsPropertiesDTO> fillE4AProperties() {
        PaasAppsPropertiesDTO integerType = new PaasAppsPropertiesDTO();
        integerType.setAppId(appInfo.getAppId());
        integerType.setFileName("application.properties");
        integerType.setFileType("properties");
        integerType.setPropName("e4a.integer.type");
        integerType.setPropValue("${integer_type}");

        PaasAppsPropertiesDTO casServerUrl = new PaasAppsPropertiesDTO();
        casServerUrl.setAppId(appInfo.getAppId());
        casServerUrl.setFileName("application.properties");
        casServerUrl.setFileType("properties");
        casServerUrl.setPropName("cas.server-url-prefix");
        casServerUrl.setPropValue("${cas_server_url}");

        PaasAppsPropertiesDTO casClientHostUrl = new PaasAppsPropertiesDTO();
        casClientHostUrl.setAppId(appInfo.getAppId());
        casClientHostUrl.setFileName("application.properties");
        casClientHostUrl.setFileType("properties");
        casClientHostUrl.setPropName("cas.client-host-url");
        casClientHostUrl.setPropValue("${client_host_url}");

        PaasAppsPropertiesDTO logoUrl = new PaasAppsPropertiesDTO();
        logoUrl.setAppId(appInfo.getAppId());
        logoUrl.setFileName("application.properties");
        logoUrl.setFileType("properties");
        logoUrl.setPropName("e4a.logo.url");
        logoUrl.setPropValue("${e4a_logo_url}");

        // Arrays.asList returns a fixed-size list; execute only copies it into its own list with
        // addAll.
        return Arrays.asList(integerType, casServerUrl, casClientHostUrl, logoUrl);
    }

}
