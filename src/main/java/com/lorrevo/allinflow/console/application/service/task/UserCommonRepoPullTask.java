/*
 * Brings a user's git repository up to date in a local folder, running as a thread. run looks up
 * git credentials from the user's profile service and takes the folder name from the last part of
 * the URL. It then calls repositoryCreate, which shallow-clones on Windows; elsewhere it pulls,
 * falls back to cloning the branch, and finally deletes the folder and clones again. The absolute
 * local path is stored for getGitRepoPath only when repositoryCreate reports success. asyncRun
 * runs the task on its own thread and syncRun on the caller's, so with asyncRun the path is null
 * until that thread finishes.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserProfileService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: git工程拉取任务
 * 创建或拉取工作区的代码
 **/
public class UserCommonRepoPullTask extends Thread{

    private static Logger logger = LoggerFactory.getLogger(UserCommonRepoPullTask.class);

    /**
     * Credentials and branch are filled in by run on first use and kept, so a later run on the
     * same instance skips the profile lookup.
     */
    private String gitUserName;
    private String gitPassword;
    private String branchName;
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private String userId = null;
    private String gitUrl = null;
    /**
     * Stays null unless repositoryCreate returns true.
     */
    private String repoPath = null;

    public UserCommonRepoPullTask(String userId, String gitUrl){
        this.userId = userId;
        this.gitUrl = gitUrl;
    }

    @Override
    public void run() {
        // Without a URL there is nothing to fetch, and without a user id there is no profile to
        // read, so run exits before marking itself running.
        if(StringUtils.isBlank(gitUrl) || StringUtils.isBlank(userId)){
            return ;
        }
        isRunning.set(true);
        try {
            // 从paas组装用户的git的配置
            if(gitUserName == null) {
                SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
                SUserProfileDTO userProfileParam = new SUserProfileDTO();
                userProfileParam.setActorno(userId);
                SUserProfileDTO userProfile = sUserProfileService.queryByPk(userProfileParam);
                // A blank profile username falls back to the user id itself.
                gitUserName = userProfile.getGitUsername();
                if(StringUtils.isBlank(gitUserName)){
                    gitUserName = userId;
                }
                // An access token takes precedence; the stored password is used only when the
                // token is blank.
                gitPassword = userProfile.getGitAccessToken();
                if(StringUtils.isBlank(gitPassword)){
                    gitPassword = userProfile.getGitPassword();
                }
                branchName = "master";

            }

            if(StringUtils.isBlank(gitUrl)){
                return ;
            }

            // 创建用户的工作空间
            String repoUrl = StringUtils.stripEnd(gitUrl, "/");
            String localPathFileName = StringUtils.removeEnd(StringUtils.substring(repoUrl, StringUtils.lastIndexOf(repoUrl, "/") + 1),
                    ".git");
            if(StringUtils.isEmpty(localPathFileName)){
                return ;
            }
            String gitLocalPath = SdEnvUtil.PROJECT_PATH;
            boolean flag = false;
            if(gitLocalPath == null){
                return ;
            }

            // 创建git仓库
            flag = repositoryCreate(gitLocalPath + localPathFileName,
                    gitUrl,
                    gitUserName,
                    gitPassword,
                    branchName);
            if (flag) {
                this.repoPath = new File(gitLocalPath + localPathFileName).getAbsolutePath();
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n" + "远程路径为：" + gitUrl);
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n" + "远程路径为：" + gitUrl);
            }
            return ;
        } catch (Exception e) {
            logger.error("仓库拉取任务失败 " + e.getMessage(), e);
        }
        isRunning.set(false);
    }

    /**
     * Thread.start may be called only once per instance, so a second asyncRun on the same task
     * throws IllegalThreadStateException.
     */
    public void asyncRun(){
        this.start();
    }

    public void syncRun(){
        this.run();
    }

    private boolean repositoryCreate(String localPath,
                                     String remotePath,
                                     String username,
                                     String password,
                                     String branchName) {
        // windows拉取代码
        if(TerminalExecUtil.isWindows()){
            // The Windows branch returns true whatever the clone does.
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        // linux和unix类系统拉取代码
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath,username,password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e) {
            // 拉取失败时克隆分支
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // 克隆失败，删除本地仓库后重新克隆
                jGitUtil.close();
                File localRepoFile = new File(localPath);
                if(localRepoFile.exists()){
                    FileUtils.deleteQuietly(localRepoFile);
                }
                jGitUtil = null;
                try {
                    jGitUtil = new JGitUtil(localPath, remotePath,username,password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e2) {
                    if (jGitUtil != null) {
                        jGitUtil.close();
                    }
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    e2.printStackTrace();
                    // false is returned only when the clone after deletion also fails.
                    return false;
                }
            }
        }
        // Closes whichever instance is current after a successful pull, the first clone or the
        // final clone.
        jGitUtil.close();
        return true;
    }

    public String getGitRepoPath() {
        return repoPath;
    }

}
