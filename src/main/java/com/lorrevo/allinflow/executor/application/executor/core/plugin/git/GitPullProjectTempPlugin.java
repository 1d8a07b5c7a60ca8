/*
 * Makes a local checkout of the application template repository for the application behind a
 * batch. doReadConfigureFromDB goes from the batch serial number to the batch, then to the
 * application, then to its template. When the application has no template, it falls back to the
 * first template matching the application's type and architecture and saves that choice onto the
 * application record. It fills pluginParam with the template's Git URL, a branch and the
 * template-store credentials, and fixes the local folder name. execute then calls repositoryCreate
 * with those values, retrying once with the git.username credentials if the first attempt fails.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class GitPullProjectTempPlugin extends AbstractPlugin {

    /**
     * Application row loaded for the batch; it is updated in the database when a default template
     * is assigned to it.
     */
    private PaasAppsInfo appInfo = null;

    private String pluginName = null;

    private PluginGitConf pluginParam = null;

    private String gitLocalPath = null;

    /**
     * Folder name under gitLocalPath, built from the template id plus -template.
     */
    private String gitLocalPathFileName;

    /**
     * Read only in execute; when it is blank the medium step is skipped.
     */
    private String mediumUrl;

    /**
     * Fallback credentials from the git.username and git.password env params.
     */
    private String gitlabName;
    private String gitlabPwd;

    public GitPullProjectTempPlugin() {
    }

    /**
     * Returns true when localPath ends up as a checkout of branchName. On non-Windows systems it
     * pulls, else clones, else wipes the directory and clones afresh, and returns false only when
     * that final clone throws. On Windows it runs a shallow clone and returns true without
     * checking the outcome.
     */
    public boolean repositoryCreate(String localPath,String remotePath,String username,String password,String branchName) {
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);

        try{
            //已经存在的情况下
            jGitUtil.pull(branchName);
        }catch (Exception ex) {

            try{
                jGitUtil.cloneBranch(branchName);
            }catch (Exception ex1) {
                // The old handle is closed before the delete, and the retry uses a new JGitUtil
                // instance.
                jGitUtil.close();
                File localRepoFile = new File(localPath);
                if(localRepoFile.exists()){
                    FileUtils.deleteQuietly(localRepoFile);
                }

                try{
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                }catch (Exception ex2) {
                    logger.error("git 拉取仓库失败" + ex2.getMessage(), ex2);
                    ex2.printStackTrace();
                    jGitUtil.close();
                    return false;
                }
            }
        }
        jGitUtil.close();
        return true;
    }


    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String configKey) throws SQLException {
        String szBatchSn = context.getSzBatchSn(); //批次流水号

        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatInstBatch batchInst = batInstBatchDao.queryByBatchSerialNo(szBatchSn);

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);

        // The batch's app id selects the application whose template is pulled.
        this.appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        this.pluginName = context.getSzPluginName();

        this.pluginParam =new PluginGitConf();
        this.pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.username"));
        this.pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.password"));

        gitlabName = paasEnvParamDao.queryByCodeReturnValue("git.username");
        gitlabPwd = paasEnvParamDao.queryByCodeReturnValue("git.password");

        PaasTemplateInfo templateInfo = paasTemplateInfoDao.queryPaasTemplateInfo(this.appInfo.getAppTemplateId());

        // Fallback for an application whose template id matches no existing template.
        if (templateInfo == null) {
            //应用没有关联模板，赋值上默认模板id
            PaasTemplateInfo templateParam = new PaasTemplateInfo();
            templateParam.setAppType(this.appInfo.getAppType());
            templateParam.setArchType(this.appInfo.getArchType());

            List<PaasTemplateInfo> templateList =
                    paasTemplateInfoDao.queryPaasTemplateInfoList(templateParam);
            // The first template the DAO returns for the application's type and architecture
            // becomes the default. If the list is empty, templateInfo stays null and the method
            // fails just below.
            templateInfo = templateList.stream().findFirst().orElse(null);
            if (templateInfo != null) {
                appInfo.setAppTemplateId(templateInfo.getAppTemplateId());
                appInfo.setAppTemplateName(templateInfo.getAppTemplateName());
                // Reading configuration therefore has a side effect: the application row now
                // records the chosen template id and name.
                paasAppsInfoDao.updateByPk(appInfo);
            }
        }

        if (templateInfo == null) {
            logger.error("应用关联的模型不存在");
            return false;
        }

        this.pluginParam.setGitRemotePath(templateInfo.getAppTemplateGitUrl());

        this.pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.prjtemplate.branch.name"));
        int intLastIndex ;

        intLastIndex = this.pluginParam.getGitRemotePath().lastIndexOf("/") ;
        int intFirstIndex = this.pluginParam.getGitRemotePath().lastIndexOf(".") ;

        // The local folder is keyed by template id; for example, id abc gives abc-template under
        // TEMPLATE_PATH.
        gitLocalPathFileName = templateInfo.getAppTemplateId() + "-template";

        this.gitLocalPath = SdEnvUtil.TEMPLATE_PATH ;

        if ( (null == this.pluginParam)
                || (null == this.gitLocalPath) ) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + configKey + "的数据Git配置!");
            return false;
        }
        return true;
    }


    @Override
    public boolean execute() {
        logger.info("........................................................................");
        boolean runRst = true;

        if (null == this.gitLocalPath) {
            return false;
        }

        // The first attempt uses the template-store credentials.
        runRst = repositoryCreate(this.gitLocalPath + this.gitLocalPathFileName,
                this.pluginParam.getGitRemotePath(), this.pluginParam.getGitUserName(),
                this.pluginParam.getGitPassword(), this.pluginParam.getGitBranchName());

        if (!runRst) {
            // The second attempt repeats the same pull-or-clone with the git.username credentials,
            // and runRst keeps its result.
            runRst = repositoryCreate(this.gitLocalPath + this.gitLocalPathFileName,
                    this.pluginParam.getGitRemotePath(),gitlabName,
                    gitlabPwd, this.pluginParam.getGitBranchName());
        }

        if (runRst){
            logger.info("代码更新成功，本地更新路径:" + this.gitLocalPath +
                    "\n" + "远程路径为：" + this.pluginParam.getGitRemotePath());
        } else {
            logger.info("代码更新失败，本地更新路径:" + this.gitLocalPath +
                    "\n" + "远程路径为：" + this.pluginParam.getGitRemotePath());
        }
        // The medium checkout goes to the template id plus -medium. Its boolean is ignored, so it
        // cannot change the value execute returns.
        if (StringUtils.isNotBlank(mediumUrl)) {
            //获取应用模板对应安装介质
            logger.info(String.format("获取应用模板对应安装介质 %s", mediumUrl));
            String localMediumPath = this.appInfo.getAppTemplateId() + "-medium";
            repositoryCreate(this.gitLocalPath + localMediumPath, mediumUrl, gitlabName,
                    gitlabPwd, this.pluginParam.getGitBranchName());

        }
        return runRst;
    }

}
