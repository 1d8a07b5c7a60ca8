/*
 * Pulls an application's installation-medium Git repository into a folder under the template
 * directory. doReadConfigureFromDB follows the batch id to a pipeline record, then to the
 * application template that pipeline is adapted to, and stores that template's Git URL, a branch
 * and two credential pairs in fields. execute reads only those fields, so it depends on the
 * configuration step having run first. repositoryCreate does the pull-or-clone work and reports
 * success as a boolean.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.deliver.console.facade.PaasAdapterPipelineService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAdapterPipelineDTO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 若应用安装介质，专门存在一独立的Git中 ,则将Git仓库放置在工程代码中的约定结构中
 */
public class GitPullAloneMediumUrlPlugin extends AbstractPlugin {

    private String pluginName = null;

    /**
     * Holds the template-store credentials and the branch; execute uses only the branch from it.
     */
    private PluginGitConf pluginParam = null;

    /**
     * Base directory for the checkout; it stays null until configuration gets past every lookup,
     * and execute returns false while it is null.
     */
    private String gitLocalPath = null;

    private String gitLocalPathFileName;

    /**
     * Git URL of the installation-medium repository, copied from the application template.
     */
    private String mediumUrl;

    /**
     * Credentials from the git.username and git.password env params; execute passes these, not the
     * template-store pair, to repositoryCreate.
     */
    private String gitlabName;
    private String gitlabPwd;

    public GitPullAloneMediumUrlPlugin() {
    }

    /**
     * Makes localPath a checkout of branchName and returns whether that worked. On Windows it runs
     * a shallow clone and returns true without checking the outcome. Elsewhere it tries three
     * steps in order: pull into an existing checkout, clone into the path, then delete the path
     * and clone again; only a failure of that last clone returns false.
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

            // The pull failed, so the path is treated as not yet a repository and a clone is
            // tried.
            try{
                jGitUtil.cloneBranch(branchName);
            }catch (Exception ex1) {
                // The first handle is closed before the directory is deleted, and the retry builds
                // a new JGitUtil instead of reusing the closed one.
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
                    // The handle is closed on this failure path as well before false is returned.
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

        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        this.pluginName = context.getSzPluginName();

        this.pluginParam =new PluginGitConf();
        this.pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.username"));
        this.pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.password"));

        gitlabName = paasEnvParamDao.queryByCodeReturnValue("git.username");
        gitlabPwd = paasEnvParamDao.queryByCodeReturnValue("git.password");

        // These two services come from the Spring context, while env params are read through the
        // JDBC connection passed in.
        PaasAdapterPipelineService paasAdapterPipelineService = SpringContextUtils.getBean(PaasAdapterPipelineService.class);
        PaasTemplateInfoService paasTemplateInfoService = SpringContextUtils.getBean(PaasTemplateInfoService.class);

        PaasAdapterPipelineDTO pipelineParam = new PaasAdapterPipelineDTO();
        // The batch id serves as the pipeline template id key for this lookup.
        pipelineParam.setPipelineTemplateId(context.getSzBatchId());
        pipelineParam = paasAdapterPipelineService.queryByPk(pipelineParam);
        // Each lookup that finds nothing logs an error and returns false, leaving gitLocalPath
        // null so execute also returns false.
        if (pipelineParam == null) {
            logger.error("获取应用安装介质仓库失败");
            return false;
        }
        String appTemplateId = pipelineParam.getAdapterAppTemplateid();
        if (StringUtils.isBlank(appTemplateId)) {
            logger.error("获取应用模板信息失败");
            return false;
        }
        PaasTemplateInfoDTO templateInfo = new PaasTemplateInfoDTO();
        templateInfo.setAppTemplateId(appTemplateId);
        templateInfo = paasTemplateInfoService.queryByPk(templateInfo);

        if (templateInfo == null) {
            logger.error("获取应用模板信息失败");
            return false;
        }
        // 安装介质仓库: 流水线适配的应用模板的仓库
        mediumUrl = templateInfo.getAppTemplateGitUrl();

        this.pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.prjtemplate.branch.name"));
        this.gitLocalPath = SdEnvUtil.TEMPLATE_PATH;

        // pluginParam was assigned above, so this check can only fail when TEMPLATE_PATH is null.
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

        logger.info(String.format("获取安装介质 %s", mediumUrl));
        //这个仓库名称是安装介质名字+medium
        String name = mediumUrl.substring(mediumUrl.lastIndexOf("/") + 1).replaceAll("\\.git$", "");
        String localMediumPath = name + "-medium";
        // The result of this single pull-or-clone is the plugin's result.
        runRst = repositoryCreate(gitLocalPath + localMediumPath, mediumUrl, gitlabName,
                    gitlabPwd, this.pluginParam.getGitBranchName());
        
        return runRst;
    }

}
