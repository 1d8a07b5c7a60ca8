/*
 * Pulls or clones one application template's git repository into a folder under the template root,
 * either on its own thread (asyncRun) or in the caller's thread (syncRun). Git login and branch
 * come from environment parameters, loaded once per class and shared by every instance. The remote
 * URL comes from the constructor, or from the template record when it is blank. After a successful
 * run, getAppTemplatePath returns the absolute local folder; otherwise it stays null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;

import java.io.File;
import java.sql.Connection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppTemplateRepoPullTask extends Thread {
    private static Logger logger = LoggerFactory.getLogger(AppTemplateRepoPullTask.class);

    public static final String createDbSqlFileName = "create_db.sql";
    public static final String createAppSqlFileName = "create_app.sql";
    public static final String initDataSqlFileName = "init_data.sql";

    /**
     * These three values are shared by all instances and filled lazily under the class lock in
     * run. Once gitUserName is non-null, this class does not read them again while it stays
     * loaded.
     */
    private static String gitUserName;
    private static String gitPassword;
    private static String branchName;
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private String appTemplateId = null;
    private String gitUrl = null;

    private String appTemplatePath = null;

    public AppTemplateRepoPullTask(String appTemplateId, String gitUrl) {
        this.appTemplateId = appTemplateId;
        this.gitUrl = gitUrl;
    }

    public AppTemplateRepoPullTask(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    public void run() {
        isRunning.set(true);
        Connection conn = null;
        try {

            PluginGitConf pluginParam = new PluginGitConf();

            // The class lock makes concurrent tasks load the parameters once: only a thread that
            // finds gitUserName null queries the database. If the stored username is itself null,
            // every later run queries again.
            synchronized (AppTemplateRepoPullTask.class) {
                if (gitUserName == null) {
                    conn = TConnPool.getDefaultPool().getConnection();
                    PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
                    gitUserName = paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.username");
                    gitPassword = paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.password");
                    branchName = paasEnvParamDao.queryByCodeReturnValue("git.prjtemplate.branch.name");
                }
            }
            pluginParam.setGitUserName(gitUserName);
            pluginParam.setGitPassword(gitPassword);
            pluginParam.setGitBranchName(branchName);

            if (StringUtils.isBlank(gitUrl)) {
                conn = TConnPool.getDefaultPool().getConnection(conn);
                PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);
                PaasTemplateInfo templateInfo = paasTemplateInfoDao.queryPaasTemplateInfo(appTemplateId);
                // This lookup runs only when no URL was supplied. A missing template record makes
                // this call throw; the catch logs it and the running flag is reset.
                gitUrl = templateInfo.getAppTemplateGitUrl();
            }
            pluginParam.setGitRemotePath(gitUrl);

            // The folder name is joined to TEMPLATE_PATH with no separator, so the root needs a
            // trailing one. Example: root "/t/" and id "web" give "/t/web-template".
            String gitLocalPathFileName = appTemplateId + "-template";
            String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;

            if (pluginParam == null || gitLocalPath == null) {
                return;
            }

            boolean flag = false;

            if (gitLocalPath == null) {
                return;
            }
            flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, pluginParam.getGitRemotePath(),
                    pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());

            if (flag) {
                this.appTemplatePath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            }

            // the running flag is only reset when the pull fails with an exception
            return;

        } catch (Exception e) {
            logger.error("文档模板仓库拉取任务失败 " + e.getMessage(), e);
        } finally {
            // conn stays null when the parameters were cached and a URL was given, and it is still
            // passed here on every exit path, including the early returns.
            TConnPool.getDefaultPool().releaseConnection(conn);
        }

        isRunning.set(false);
    }

    public void asyncRun() {
        start();
    }

    public void syncRun() {
        run();
    }

    /**
     * On non-Windows systems it first pulls into an existing checkout and clones if that fails. If
     * the clone fails too, it deletes the folder and clones once more, returning false only when
     * that last clone fails. On Windows it makes a shallow clone and returns true whenever that
     * call returns.
     */
    private boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        if (!TerminalExecUtil.isWindows()) {
            JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
            try {
                jGitUtil.pull(branchName);
            } catch (Exception e) {
                try {
                    jGitUtil.cloneBranch(branchName);

                } catch (Exception e1) {
                    // The failed handle is closed before its folder is deleted, and a new handle
                    // is made for the retry clone.
                    jGitUtil.close();
                    File localRepoFile = new File(localPath);
                    if (localRepoFile.exists()) {
                        FileUtils.deleteQuietly(localRepoFile);
                    }
                    try {
                        jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                        jGitUtil.cloneBranch(branchName);

                    } catch (Exception e2) {
                        logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                        e2.printStackTrace();
                        jGitUtil.close();
                        return false;
                    }
                }
            }
            jGitUtil.close();
            return true;

        } else {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
    }

    /**
     * Null until a run succeeds. With asyncRun it can be read before the pull thread has finished.
     */
    public String getAppTemplatePath() {
        return appTemplatePath;
    }
}
