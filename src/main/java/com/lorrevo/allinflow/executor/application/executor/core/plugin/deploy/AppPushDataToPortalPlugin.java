/*
 * Pushes an application's subscriber data, app record and access URL to an application portal over
 * HTTP. doReadConfigureFromDB must run first, because it loads the batch instance that execute
 * reads for the app id and environment id. execute resolves the portal address from environment
 * parameters and works out the app's access URL from its ECS server rows and the build artifacts
 * found on local disk. It then POSTs the data as JSON through requestOpenApi. The plugin
 * connection is opened in execute, passed down to the helpers and closed in its finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.design.console.types.ParamSource;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class AppPushDataToPortalPlugin extends AbstractPlugin {
    /**
     * Assigned in doReadConfigureFromDB; execute dereferences it without a null check, so a
     * missing batch ends in the catch block and a false result.
     */
    private BatInstBatch batInst = null;
    private Map<String, Object> extParam = null;


    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        // The batch serial number from the plugin context selects the batch row; getExtParam then
        // reads extra parameters from that row.
        batInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batInst);
        return true;
    }

    @Override
    public boolean execute() {
        Connection conn = null;
        boolean flag = true;
        try {
            conn = getPluginConnection();
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasTemplateParamDao paasTemplateParamDao = new PaasTemplateParamDao(conn);
            // If no app matches, appInfo is null and the next call throws; the catch below turns
            // that into a false result.
            PaasAppsInfo appInfo = paasAppsInfoDao.queryByAppId(batInst.getAppId());
            // 查询请求主体信息
            SSubsInfo sub = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            // 查询应用门户地址
            PaasTemplateParam appPortalCtxConfig = paasTemplateParamDao.queryPaasTemplateParamByCode("apps-console-portal", "module");
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            String appPortalIp = paasTemplateParamDao.parseParamValue(ParamSource.Env.getCode(), "ACP.ECS_IP", null, conn);
            String appPortalPort = paasTemplateParamDao.parseParamValue(ParamSource.Env.getCode(), "ACP.ECS_PORT", null, conn);
            String appPortalCtx = appPortalCtxConfig.getParamValue();
            // Only the IP is required. Returning inside the try still runs the finally block, so
            // the connection is closed on this path too.
            if (StringUtils.isBlank(appPortalIp)) {
                logger.error("未能获取到应用门户地址");
                flag = false;
                return flag;
            }
            String url = String.format("http://%s:%s/%s/api/s/subs/info/sync", appPortalIp, appPortalPort, appPortalCtx);
            // The keys sub, app and appAccessUrl become the top-level fields of the JSON body that
            // fastjson builds in requestOpenApi.
            Map<String, Object> requestData = new HashMap<>();
            requestData.put("sub", sub);
            requestData.put("app", appInfo);

            // 请求应用信息获取应用访问url地址并往下传递
            String appAccessUrl = getAppAccessUrl(appInfo, batInst.getEnvId(), conn);
            requestData.put("appAccessUrl", appAccessUrl);

            // Success is judged only by a non-null body. requestOpenApi returns null on
            // IOException, and the HTTP status code is not inspected.
            String resp = requestOpenApi(url, requestData);
            logger.info("推送门户结果:" + resp);
            if (resp == null) {
                flag = false;
            }
        } catch (Exception e) {
            // Any failure while building or sending the request, including lookups that return
            // null, ends here with a false result.
            logger.error("推送应用数据到门户失败" + e.getMessage(), e);
            flag = false;
            return flag;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }

        return flag;
    }

    /**
     * Creates a new client for each call, serializes param to JSON with fastjson and sends it as
     * the body of a POST. It returns the response body as a string. An IOException is logged and
     * yields null, and the client is closed in finally whether the call succeeds or fails.
     */
    public String requestOpenApi(String url, Object param){
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost postMethod = new HttpPost(url);
        HttpResponse response = null;
        try{
            String reqJson = JSON.toJSONString(param);
            HttpEntity entity = new StringEntity(reqJson, ContentType.APPLICATION_JSON);
            postMethod.setEntity(entity);
            response = httpClient.execute(postMethod);
            String json = EntityUtils.toString(response.getEntity());
            return json;
        }catch(IOException e){
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            return null;
        }finally{
            try {
                httpClient.close();
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    // 请求应用信息获取应用访问地址
    private String getAppAccessUrl(PaasAppsInfo appInfo, String currEnvId , Connection conn) throws Exception{
        // Returns a URL built from the IP and port of the last ECS row in the list, because each
        // iteration overwrites url. An empty list returns the empty string.
        PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(conn);
        PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
        PaasEcsInfo ecsParam = new PaasEcsInfo();
        ecsParam.setSubsId(appInfo.getSubsId());
        ecsParam.setAppId(appInfo.getAppId());
        ecsParam.setEnvId(currEnvId);

        List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
        Map<String, Object> appsParam = queryAppsParam(appInfo.getAppId(), conn);
        // MapUtils.getString falls back to "8080" when the app has no server_port parameter.
        String server_port = MapUtils.getString(appsParam, "server_port", "8080");

        String modelName = "";
        String url = "";
        for(PaasEcsInfo ecs : ecsList){
            // server_port is reassigned, so an ECS port carries over to later rows whose port is
            // blank. Example: row one has 9001 and row two is blank, so row two also uses 9001.
            if(org.apache.commons.lang.StringUtils.isNotBlank(ecs.getEcsPort())) {
                server_port = ecs.getEcsPort();
            }
            // A non-numeric port throws NumberFormatException. It propagates to execute, which
            // returns false.
            int port = Integer.valueOf(server_port);

            String rootPath = SdEnvUtil.BUILD_PATH;
            String appCode = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            // The app_suffix context variable names the start module, defaulting to "start" when
            // blank.
            String appSuffix = this.context.getVv().getValue("app_suffix");
            if(org.apache.commons.lang.StringUtils.isBlank(appSuffix)){
                appSuffix = "start";
            }
            String startModelName = String.format("%s-%s", appCode , appSuffix);

            StringBuffer localProjectWar = new StringBuffer(rootPath);
            // rootPath is concatenated without a separator, so BUILD_PATH must end with one.
            // Example: wrapped code demo gives BUILD_PATH + demo/demo-start/target/demo-start.war.
            localProjectWar.append(appCode).append(File.separator).append(startModelName).append(File.separator).append("target").append(File.separator).append(startModelName).append(".war");
            File warFile = new File(localProjectWar.toString());

            // Fallback order: the expected war, then the first war in any target directory, then a
            // jar derived from a .jar.original file.
            if (!warFile.exists()) {
                warFile = searchTargetWarFile(rootPath, appCode, null);
            }

            if (warFile == null || !warFile.exists()) {
                warFile = searchTargetJarFile(rootPath, appCode, null);
            }

            if(warFile == null || !warFile.exists()){
                // With no artifact on disk, the URL path is the wrapped app code.
                url = String.format("http://%s:%s/%s", ecs.getEcsIp(), port, SdEnvUtil.wrapperAppCode(appInfo.getAppCode()));
            }else{
                // The artifact name up to its last dot becomes the path. For example,
                // demo-start.war gives demo-start and app-1.0.jar gives app-1.0.
                startModelName = warFile.getName().substring(0, warFile.getName().lastIndexOf("."));
                modelName = startModelName;
                url = String.format("http://%s:%s/%s", ecs.getEcsIp(), port, modelName);
            }
        }

        return url;
    }

    /**
     * A moduleParam with a value is tried first as module/target/module.war. Otherwise the method
     * scans the direct children of rootPath/appCode: a child named target is searched directly,
     * and any other subdirectory has its own target searched. The first .war found is returned, or
     * null if there is none or the directory is missing.
     */
    private File searchTargetWarFile(String rootPath, String appCode, PaasTemplateParam moduleParam) {
        logger.info(String.format("搜索war %s", rootPath));
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        if (moduleParam != null && org.apache.commons.lang.StringUtils.isNotBlank(moduleParam.getParamValue())) {
            String targetModule = moduleParam.getParamValue();
            File targetFile = new File(targetDir, targetModule + File.separator + "target" + File.separator + targetModule + ".war");
            if (targetFile.exists() && targetFile.isFile()) {
                return targetFile;
            }
        }
        File jarFile = null;
        if (targetDir.exists() && targetDir.isDirectory()) {
            File[] moduleFiles = targetDir.listFiles();
            // File.listFiles makes no ordering guarantee, so when several wars exist, which one is
            // returned depends on the file system.
            for (File f : moduleFiles) {
                if (f.isDirectory()) {
                    String name = f.getName();
                    if (name.equals("target")) {
                        File[] jarFiles = f.listFiles();
                        for (File jarF : jarFiles) {
                            if (jarF.isFile() && jarF.getName().endsWith(".war")) {
                                jarFile = jarF;
                                return jarFile;
                            }
                        }
                    } else {
                        File buildTargetF = new File(f, "target");
                        logger.info(String.format("搜索war 进入目录 %s", buildTargetF.getAbsolutePath()));
                        if (buildTargetF.exists()) {
                            File[] jarFiles = buildTargetF.listFiles();
                            for (File jarF : jarFiles) {
                                if (jarF.isFile() && jarF.getName().endsWith(".war")) {
                                    jarFile = jarF;
                                    return jarFile;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        } else {
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
    }

    /**
     * Scans the same directories as searchTargetWarFile but matches .jar.original files. It
     * returns the sibling name without .original, for example app-1.0.jar.original becomes
     * app-1.0.jar. That returned file is not checked for existence here; the caller checks
     * exists().
     */
    private File searchTargetJarFile(String rootPath, String appCode, PaasTemplateParam moduleParam) {
        File targetDir = new File(rootPath + File.separator + appCode + File.separator);
        if (moduleParam != null && org.apache.commons.lang.StringUtils.isNotBlank(moduleParam.getParamValue())) {
            String targetModule = moduleParam.getParamValue();
            // A slash-separated module value maps to nested directories. Example: a/b resolves to
            // a/b/target/b.jar.
            String[] modules = org.apache.commons.lang.StringUtils.split(targetModule, "/");
            File targetFile = new File(targetDir, org.apache.commons.lang.StringUtils.join(modules, File.separator) + File.separator + "target" + File.separator + modules[modules.length - 1] + ".jar");
            if (targetFile.exists() && targetFile.isFile()) {
                return targetFile;
            }
        }
        File jarFile = null;
        if (targetDir.exists() && targetDir.isDirectory()) {
            File[] moduleFiles = targetDir.listFiles();
            for (File f : moduleFiles) {
                if (f.isDirectory()) {
                    String name = f.getName();
                    if (name.equals("target")) {
                        File[] jarFiles = f.listFiles();
                        for (File jarF : jarFiles) {
                            if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - ".original".length()));
                                return jarFile;
                            }
                        }
                    } else {
                        File buildTargetF = new File(f, "target");
                        if (buildTargetF.exists()) {
                            File[] jarFiles = buildTargetF.listFiles();
                            for (File jarF : jarFiles) {
                                if (jarF.isFile() && jarF.getName().endsWith(".jar.original")) {
                                    jarFile = new File(jarF.getParentFile(), jarF.getName().substring(0, jarF.getName().length() - ".original".length()));
                                    return jarFile;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        } else {
            logger.error("应用编译目录不存在 " + targetDir.getAbsolutePath());
            return null;
        }
    }

    /**
     * Builds a map from paramCode to paramValue for the app. An empty or null list gives an empty
     * map, and with duplicate codes the later row overwrites the earlier one.
     */
    public Map<String, Object> queryAppsParam(String appId , Connection conn) throws Exception {
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam param = new PaasAppsParam();
        param.setAppId(appId);
        List<PaasAppsParam> paramList = paasAppsParamDao.queryPaasAppsParamList(param);
        Map<String, Object> appsParam = new HashMap<>();
        if(CollectionUtils.isNotEmpty(paramList)){
            for(PaasAppsParam p : paramList){
                appsParam.put(p.getParamCode(), p.getParamValue());
            }

        }
        return appsParam;
    }

}
