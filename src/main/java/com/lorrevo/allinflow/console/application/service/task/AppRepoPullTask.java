/*
 * Brings a local copy of an application's Git repository up to date, either on a thread of its own
 * or on the caller's thread. run loads the Git credentials and branch from environment parameters
 * and looks up the repository URL from the app record when none was given. It then builds the
 * local path and hands off to repositoryCreate, which clones or pulls through JGitUtil. The
 * resulting local path is kept for getAppPath.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.application.service.utils.TerminalExecUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppRepoPullTask extends Thread {

    private static Logger logger = LoggerFactory.getLogger(AppRepoPullTask.class);

    /**
     * Credentials and branch are static, so they are loaded once and shared by every instance;
     * only a null gitUserName triggers the load.
     */
    private static String gitUserName;
    private static String gitPassword;
    private static String branchName;


    private AtomicBoolean isRunning = new AtomicBoolean(false);

    private String appId = null ;

    private String gitUrl = null ;

    private String appPath = null;

    // Credentials handed in by the caller; when blank, the shared ones from the environment parameters are used.
    private String userName = null;

    private String password = null;

    /**
     * With a URL given, the app record is never read; the one-argument constructor leaves the URL
     * null so run looks it up.
     */
    public AppRepoPullTask(String appId, String gitUrl) {
        this.appId = appId;
        this.gitUrl = gitUrl;
    }

    public AppRepoPullTask(String appId) {
        this.appId = appId;
    }

    public AppRepoPullTask(String appId, String gitUrl, String userName, String password) {
        this(appId, gitUrl);
        this.userName = userName;
        this.password = password;
    }


    @Override
    public void run() {
        isRunning.set(true);
        Connection conn = null;
        try {

            // A failure while loading parameters, like any other failure in run, is caught below
            // and only logged.
            synchronized (AppRepoPullTask.class) {
                if (gitUserName == null) {
                    PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
                    gitPassword = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.password").getParamValue();
                    branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.prjtemplate.branch.name").getParamValue();
                    gitUserName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.username").getParamValue();
                }
            }

            if (StringUtils.isBlank(gitUrl)) {
                PaasAppsInfoService paasAppsInfoService = SpringContextUtils.getBean(PaasAppsInfoService.class);
                PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
                appInfo.setAppId(appId);
                appInfo = (PaasAppsInfoDTO) paasAppsInfoService.queryByPk(appInfo);
                gitUrl = appInfo.getAppGitUrl();
            }

            // An app with no Git URL is skipped without a log entry, and appPath stays null.
            if (StringUtils.isBlank(gitUrl)) {
                return;
            }
            // The folder name is appended to PROJECT_PATH with no separator, so "/data/prj/" and
            // appId "A1" give "/data/prj/A1-remote"; the base path must end with a separator.
            String gitLocalPathFileName = appId + "-remote";
            String gitLocalPath = SdEnvUtil.PROJECT_PATH;
            appPath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
            boolean flag = false;
            if (gitLocalPath == null) {
                return;
            }
            flag = StringUtils.isBlank(userName) ? repositoryCreate(appPath, gitUrl, gitUserName, gitPassword, branchName)
                    : repositoryCreate(appPath, gitUrl, userName, password, branchName);
            if(flag){
                // The log shows the base project path, not appPath.
                logger.info("代码更新成功，本地更新路径:"+ gitLocalPath +"\n远程路径为："+ gitUrl);
            }
            else{
                logger.info("代码更新失败，本地更新路径:"+ gitLocalPath +"\n远程路径为："+ gitUrl);
            }
            return;
        } catch (Exception e) {
            logger.error("应用仓库拉取任务失败 " + e.getMessage(), e);
        }
        isRunning.set(false);
    }

    /**
     * 异步执行
     */
    public void asyncRun() {
        // start executes run on a new thread, so getAppPath may still return null right after this
        // returns.
        this.start();
    }

    /**
     * 同步执行
     */
    public void syncRun() {
        // Calling run directly blocks the caller until the pull or clone ends, after which
        // getAppPath is set when a URL was found.
        this.run();
    }



    /**
     * On Windows it returns true right after a shallow clone, without checking the outcome.
     * Elsewhere it tries a pull, then a branch clone, then deletes the local folder and clones
     * again on a fresh JGitUtil. Only a failure of that last clone gives false.
     */
    private boolean repositoryCreate(String localPath, String remotePath, String username, String pwd,String branchName) {
        // 拉取代码
        // windows 下用jgit浅克隆拉取最新代码
        if(TerminalExecUtil.isWindows()){
            JGitUtil.shallowClone(localPath, remotePath, username, pwd, branchName ,logger::info);
            return  true;
        }
        if(TerminalExecUtil.isWindows()){
            JGitUtil.shallowClone(localPath, remotePath, username, pwd, branchName ,logger::info);
            return  true;
        }

        // 其他操作系统环境下默认用jgit
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, pwd);
        try {
            // 本地已经存在仓库了，拉取远程最新的提交即可
            jGitUtil.pull(branchName);
        } catch (Exception e) {
            // 拉取失败时按分支克隆仓库
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // The first instance is closed before its folder is deleted and a new instance
                // takes its place.
                jGitUtil.close();
                // 克隆失败则删除本地目录后重新克隆
                File localRepoFile = new File(localPath);
                if (localRepoFile.exists()) {
                    FileUtils.deleteQuietly(localRepoFile);
                }
                try {
                    jGitUtil = new JGitUtil(localPath, remotePath, username, pwd);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e2) {
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    e2.printStackTrace();
                    jGitUtil.close();
                    return false;
                }
            }
        }
        // Closes the instance that finished the pull or the clone.
        jGitUtil.close();
        return true;
    }

    public String getAppPath() {
        return appPath;
    }
}
