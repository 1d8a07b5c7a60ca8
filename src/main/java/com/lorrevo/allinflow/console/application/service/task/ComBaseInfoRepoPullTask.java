/*
 * Pulls or clones one Git repository, given by URL, into a folder under SdEnvUtil.PROJECT_PATH and
 * reports where it went. The credentials and branch come from environment parameters and sit in
 * static fields, loaded by the first run. The remote URL is passed to each instance. The folder
 * name comes from the URL's last path segment. repositoryCreate does the Git work with fallbacks;
 * only a successful result sets localRepoPath. Use syncRun when the path is needed right away,
 * since asyncRun returns before it is set.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.application.service.utils.TerminalExecUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 拉取基础信息仓库任务
 */
public class ComBaseInfoRepoPullTask extends Thread {

    private static Logger logger = LoggerFactory.getLogger(ComBaseInfoRepoPullTask.class);

    /**
     * These statics belong to this class alone and are read from different parameter codes than
     * the template task uses.
     */
    private static String gitUserName ;

    private static String gitPassword;

    private static String branchName;

    private AtomicBoolean isRunning = new AtomicBoolean(false);

    private String gitUrl = null;

    private String localRepoPath = null;

    public ComBaseInfoRepoPullTask(final String gitUrl) {
        this.gitUrl = gitUrl;
    }

    @Override
    public void run() {
        isRunning.set(true);
        Connection conn = null;
        try {
            // Only the user name is checked, so a null parameter value makes the next run query
            // all three parameters again.
            synchronized (ComBaseInfoRepoPullTask.class) {
                if(gitUserName == null){
                    PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
                    gitUserName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.username").getParamValue();
                    gitPassword = paasEnvParamService.queryEnvParamByCodeReturnValue("git.password").getParamValue();
                    branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.branch.name").getParamValue();
                }
            }

            if(StringUtils.isBlank(gitUrl)){
                return;
            }

            String repoUrl = StringUtils.stripEnd(gitUrl, "/");
            String localPathFileName = StringUtils.substring(repoUrl, StringUtils.lastIndexOf(repoUrl, "/") + 1);
            // Every ".git" in the name is removed, not just a trailing one.
            localPathFileName = StringUtils.replace(localPathFileName, ".git", "");
            if(StringUtils.isEmpty(localPathFileName)){
                return;
            }
            String gitLocalPath = SdEnvUtil.PROJECT_PATH;

            boolean flag = false;
            if(gitLocalPath == null){
                return;
            }

            // PROJECT_PATH is joined directly, so it must end in a separator for the folder to
            // land inside it.
            String localPath = new File(gitLocalPath + localPathFileName).getAbsolutePath();
            flag = repositoryCreate(localPath, gitUrl, gitUserName, gitPassword, branchName);
            if (flag) {
                // Set only on success, so getLocalRepoPath stays null after a failed or skipped
                // run.
                localRepoPath = localPath;
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" +  gitUrl);
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" +  gitUrl);
            }
            return;
        } catch (Exception e) {
            logger.error("文档模板仓库拉取任务失败 " + e.getMessage(), e);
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
     * Windows always takes the shallow-clone path and reports true. Other systems try a pull, then
     * a clone, and finally delete the folder and clone again. They return false only if that final
     * clone throws.
     */
    private boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        if(TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
        if(TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e) {
            // 拉取失败先尝试克隆，仍失败则删除原文件夹重新克隆
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // Closed before the folder is deleted; a new handle is then made for the final
                // clone.
                jGitUtil.close();
                jGitUtil = null;
                File localRepoFile = new File(localPath);
                if(localRepoFile.exists()) {
                    FileUtils.deleteQuietly(localRepoFile);
                }
                try {
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e2) {
                    if(jGitUtil != null) {
                        jGitUtil.close();
                    }
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    e2.printStackTrace();
                    return false;
                }
            }
        }
        jGitUtil.close();
        return true;
    }

    public String getLocalRepoPath(){
        return localRepoPath;
    }
}
