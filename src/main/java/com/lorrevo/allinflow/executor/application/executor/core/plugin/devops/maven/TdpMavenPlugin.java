/*
 * Runs a Maven build for the application tied to the current batch, as a plugin step.
 * doReadConfigureFromDB must run before execute: it fills appInfo, taskName and a MavenConf from
 * application parameters, application properties and the per-task plugin record, and execute only
 * hands those values to MavenRunner. validate and copyConfig work on that same per-task record,
 * keyed by task id, through PluginMavenConfService.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.maven;

import com.lorrevo.allinflow.deliver.console.facade.PluginMavenConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMavenConfDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class TdpMavenPlugin extends AbstractPlugin {

    private String pluginName = null;
    private MavenConf mavenConf = null;

    private PaasAppsInfo appInfo = null;

    private String taskName = null;

    /**
     * Fails when the task has no configuration record; otherwise appends the record's own
     * validation messages and passes only if the whole list is then empty, so messages already in
     * it also cause failure.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginMavenConfService service = SpringContextUtils.getBean(PluginMavenConfService.class);
        PluginMavenConfDTO param = new PluginMavenConfDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return false;
        }
        message.getMessage().addAll(param.validate());
        return CollectionUtils.isEmpty(message.getMessage());
    }

    /**
     * A source task with no record counts as success, since there is nothing to copy; otherwise
     * the fetched record is reused with its id swapped for newTaskId, and success means the insert
     * reported exactly one row.
     */
    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        PluginMavenConfService service = SpringContextUtils.getBean(PluginMavenConfService.class);
        PluginMavenConfDTO param = new PluginMavenConfDTO();
        param.setPluginConfId(taskId);
        param = service.queryByPk(param);
        if (param == null) {
            return true;
        }
        param.setPluginConfId(newTaskId);
        int re = service.insert(param);
        return re == 1;
    }

    /**
     * Builds mavenConf in layers: application parameter and properties first, then task-record
     * overrides. Returns false with an error message if Maven home, local path or settings are
     * null afterwards.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        this.pluginName = context.getSzPluginName();
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        this.appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        // Requires an application record for the batch serial number; it is dereferenced without a
        // check.
        this.taskName = this.appInfo.getAppCode();

        mavenConf = new MavenConf();

        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam paasAppsParam = new PaasAppsParam();
        paasAppsParam.setAppId(this.appInfo.getAppId());
        paasAppsParam.setParamGroup("CPL");
        paasAppsParam.setParamCode("maven_compiler");
        List<PaasAppsParam> paasAppsParamList = paasAppsParamDao.queryPaasAppsParamList(paasAppsParam);
        if (CollectionUtils.isNotEmpty(paasAppsParamList)) {
            // Only the first matching parameter is used. With none, an empty string keeps
            // mavenParam non-null at this point.
            mavenConf.setMavenParam((paasAppsParamList.get(0).getParamValue()));
        }else {
            mavenConf.setMavenParam("");
        }
        mavenConf.setMavenSettings(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
        mavenConf.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));
        mavenConf.setLocalPath(SdEnvUtil.BUILD_PATH + SdEnvUtil.wrapperAppCode(appInfo.getAppCode()));

        PluginMavenConfService service = SpringContextUtils.getBean(PluginMavenConfService.class);
        PluginMavenConfDTO param = new PluginMavenConfDTO();
        param.setPluginConfId(context.getSzTaskId());
        param = service.queryByPk(param);
        // A task record replaces the build parameters unconditionally, even with a blank or null
        // value, while the settings path is replaced only when the record's value is non-blank.
        if(param != null){
            mavenConf.setMavenParam(param.getMavenCompiler());
            if(StringUtils.isNotBlank(param.getMavenSettings())) {
                mavenConf.setMavenSettings(param.getMavenSettings());
            }
        }

        if (mavenConf.getMavenHome() == null || mavenConf.getLocalPath() == null || mavenConf.getMavenSettings() == null) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据MySQL配置!");
            return false;
        }
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("调用Maven编译插件，编译应用: " + this.taskName);
        // The Java home is read from application properties on each run rather than stored in
        // mavenConf.
        MavenRunner mavenRunner = new MavenRunner(mavenConf.getMavenParam(), mavenConf.getLocalPath(), logger);
        mavenRunner.setMavenHome(mavenConf.getMavenHome());
        mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(mavenConf.getMavenSettings());
        return mavenRunner.run();
    }
}
