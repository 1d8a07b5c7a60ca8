/*
 * Pulls the flow configuration repository into a per-batch working directory under
 * BatchEnvUtil.BUILD_PATH. It can run on a new thread through asyncRun or on the caller's thread
 * through syncRun. run() derives the local path, calls repositoryCreate and records the boolean
 * outcome in status; getRepoLocalPath and getStatus expose the results. Callers using asyncRun
 * only see those results after the thread has finished.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.allinflow.executor.application.executor.core.util.repo.BatchEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.repo.JGitUtil;
import com.lorrevo.framework.beans.core.util.TerminalExecUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程配置仓库拉取任务
 */
public class RepoPullTask extends Thread {
    private static Logger logger = LoggerFactory.getLogger(RepoPullTask.class);
    //git用户
    private String gitUserName;
    //git密码
    private String gitPassword;
    private String branchName;
    private boolean status;
    //执行状态
    private AtomicBoolean isRunning = new AtomicBoolean(false);;
    //批次流水
    private String batchSerialNo = null;
    private String gitUrl = null;
    private String repoPath = null;

    /**
     * 仓库拉取任务
     * @param batchSerialNo 批次流水
     * @param dataSource 配置信息
     */
    public RepoPullTask(String batchSerialNo, FlowConfSourceDTO dataSource) {
        this.batchSerialNo = batchSerialNo;
        this.gitUrl = dataSource.getRepoUrl();
        this.gitUserName = dataSource.getUserName();
        this.gitPassword = dataSource.getUserPwd();
        this.branchName = dataSource.getBranchName();
    }

    @Override
    public void run() {
        // When no repository URL is configured, run returns early: repoPath stays null and status
        // stays false.
        isRunning.set(true);
        try {
            // 未配置仓库地址时不拉取
            if( StringUtils.isBlank(this.gitUrl)) {
                return;
            }
            // 拉取远程仓库代码,并构建本地仓库
            String gitLocalPathFileName = this.batchSerialNo +"-repo";
            String gitLocalPath = BatchEnvUtil.BUILD_PATH + File.separator +  gitLocalPathFileName;
            this.repoPath = new File(gitLocalPath).getAbsolutePath();
            boolean flag = false;

            if (gitLocalPath == null)
                return;

            flag = repositoryCreate(repoPath, this.gitUrl, this.gitUserName, this.gitPassword, this.branchName);
            if(flag) {
                logger.info("代码更新成功，本地更新路径:"+ gitLocalPath +"\n远程路径为：" + this.gitUrl);
            }else{
                logger.info("代码更新失败，本地更新路径:"+ gitLocalPath +"\n远程路径为：" + this.gitUrl);
            }
            this.status = flag;
            return;
        } catch (Exception e) {
            logger.error("应用仓库拉取任务失败 " + e.getMessage(), e);
        }
        isRunning.set(false);

    }

    /**
     * Starts a new thread, so the caller must not read getStatus or getRepoLocalPath until that
     * thread is done.
     */
    public void asyncRun() {
        this.start();
    }

    /**
     * Runs on the caller's thread, so the results are ready when this returns.
     */
    public void syncRun() {
        this.run();
    }

    /**
     * 创建流程git仓库
     * @param localPath     本地仓库路径
     * @param remotePath    远程仓库路径

     */
    private boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        // 浅拉取代码
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        // 本地仓库使用深拉取
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e1) {
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e2) {
                // The repository handle is closed before the directory is deleted, so no open
                // handle remains on the files being removed.
                jGitUtil.close();
                jGitUtil = null;
                File localRepoFile = new File(localPath);
                if (localRepoFile.exists()) {
                    FileUtils.deleteQuietly(localRepoFile);
                }
                try {
                    // A new JGitUtil is created because the previous one was closed above.
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e) {
                    if (jGitUtil != null) {
                        jGitUtil.close();
                    }
                    logger.error("git 拉取仓库失败"+ e.getMessage(), e);
                    e.printStackTrace();
                    return false;
                }
            }
        }
        jGitUtil.close();
        return true;
    }

    /**
     * 获取仓库路径
     */
    public String getRepoLocalPath() {
        return this.repoPath;
    }

    public boolean getStatus(){
        return this.status;
    }




}
