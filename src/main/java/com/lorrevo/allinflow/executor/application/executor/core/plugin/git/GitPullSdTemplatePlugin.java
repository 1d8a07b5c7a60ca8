/*
 * Checks out the repository named by the git.sdtemplate.remote.path env param into the template
 * directory. Its URL and branch are global env params rather than application data, so every batch
 * gets the same repository and branch. doReadConfigureFromDB loads the URL, the branch and the
 * template-store credentials into pluginParam and derives the folder name from the URL. execute
 * calls repositoryCreate once and logs the result.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.io.FileUtils;

public class GitPullSdTemplatePlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    private String pluginName = null;

    private PluginGitConf pluginParam = null;

    private String gitLocalPath = null;

    /**
     * Last URL segment, leading slash included, appended directly to TEMPLATE_PATH.
     */
    private String gitLocalPathFileName;

    public GitPullSdTemplatePlugin() {
    }

    /**
     * Tries a pull, then a clone, then deletes localPath and clones once more, returning false
     * only if that final clone throws. On Windows it performs a shallow clone and returns true
     * without a result check.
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
                // The handle is closed before the delete, and a new JGitUtil is built for the
                // retry.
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

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        this.appInfo = paasAppsInfoDao.queryByBatchSerialNo(szBatchSn);
        this.pluginName = context.getSzPluginName();

        this.pluginParam =new PluginGitConf();
        // The template-store credentials are used here, not the git.username pair.
        this.pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.username"));
        this.pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.password"));

        this.pluginParam.setGitRemotePath(paasEnvParamDao.queryByCodeReturnValue("git.sdtemplate.remote.path"));
        this.pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.sdtemplate.branch.name"));

        int intLastIndex ;

        intLastIndex = this.pluginParam.getGitRemotePath().lastIndexOf("/") ;
        int intFirstIndex = this.pluginParam.getGitRemotePath().lastIndexOf(".") ;
        // If no dot follows the last slash, for instance when the only dot is in the host name,
        // the end becomes the string length and the whole last segment is kept.
        if (intFirstIndex <= intLastIndex) {
            intFirstIndex = this.pluginParam.getGitRemotePath().length();
        }

        this.gitLocalPathFileName = this.pluginParam.getGitRemotePath().substring(intLastIndex, intFirstIndex) ;

        // The base directory is fixed, so the check below can fail only if TEMPLATE_PATH is null.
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

        // A single attempt with the template-store credentials; its result is returned unchanged
        // after logging.
        runRst = repositoryCreate(this.gitLocalPath + this.gitLocalPathFileName,
                this.pluginParam.getGitRemotePath(), this.pluginParam.getGitUserName(),
                this.pluginParam.getGitPassword(), this.pluginParam.getGitBranchName());
        if (runRst){
            logger.info("代码更新成功，本地更新路径:" + this.gitLocalPath +
                    "\n" + "远程路径为：" + this.pluginParam.getGitRemotePath());
        } else {
            logger.info("代码更新失败，本地更新路径:" + this.gitLocalPath +
                    "\n" + "远程路径为：" + this.pluginParam.getGitRemotePath());
        }
        return runRst;
    }

}
