/*
 * Keeps a local copy of a Git template repository up to date and records where that copy lives.
 * The first run loads the credentials, branch and remote URL from environment parameters into
 * static fields, which every later instance reuses. run then builds the target folder under
 * SdEnvUtil.TEMPLATE_PATH and hands it to repositoryCreate; only on success does it store the
 * absolute path for getAppTemplatePath. syncRun does the work on the caller's thread, so the path
 * can be read right after; after asyncRun the getter returns null until the thread finishes.
 * Failures are logged and never thrown.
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

public class CodeTemplateRepoPullTask extends Thread {

    private static Logger logger = LoggerFactory.getLogger(CodeTemplateRepoPullTask.class);

    /**
     * Static credentials shared by all instances of this class, set by the first run that finds
     * gitUserName null.
     */
    private static String gitUserName ;

    private static String gitPassword;

    private static String branchName;

    /**
     * Set true when run starts and false only when run reaches its final line.
     */
    private AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Static, unlike the other settings' per-instance counterparts, so the remote URL is also
     * loaded only once and then reused.
     */
    private static String gitUrl = null;

    private String appTemplatePath = null;

    public CodeTemplateRepoPullTask() {

    }

    @Override
    public void run() {
        isRunning.set(true);
        Connection conn = null;
        try {
            // Only the user name is tested, so if that parameter's value is null, all four
            // parameters are fetched again on the next run.
            synchronized (CodeTemplateRepoPullTask.class) {
                if(gitUserName == null){
                    PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
                    gitUserName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.username").getParamValue();
                    gitPassword = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.password").getParamValue();
                    branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.sdtemplate.branch.name").getParamValue();
                    gitUrl = paasEnvParamService.queryEnvParamByCodeReturnValue("git.sdtemplate.remote.path").getParamValue();
                }
            }

            // A blank remote URL ends the run with no Git work, leaving appTemplatePath null.
            if(StringUtils.isBlank(gitUrl)){
                return;
            }
            String gitLocalPathFileName = "allincloud-template";

            String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
            boolean flag = false;

            if(gitLocalPath == null){
                return;
            }
            // The parts are joined with no separator, so TEMPLATE_PATH must end in one:
            // "/data/tpl/" + "allincloud-template" gives "/data/tpl/allincloud-template".
            flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, gitUrl, gitUserName, gitPassword, branchName);
            if (flag) {
                appTemplatePath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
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

    /**
     * Runs on the current thread; asyncRun instead starts the thread, which Thread allows only
     * once per instance.
     */
    public void syncRun() {
        run();
    }

    /**
     * On Windows a shallow clone is made and true is always returned. Elsewhere the method tries a
     * pull, then a clone, then deletes the local folder and clones again. It returns false only
     * when that last clone fails.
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
                logger.debug("git  拉取仓库失败，改克隆");
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // The first handle is closed before its folder is deleted, and a new one is built
                // for the fresh clone.
                jGitUtil.close();
                File localRepoFile = new File(localPath);
                if(localRepoFile.exists()) {
                    logger.debug("git 删除原仓库目录重新克隆");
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
        // Reached after a successful pull or the first fallback clone; the handle from the
        // delete-and-reclone path is closed here too.
        jGitUtil.close();
        return true;
    }

    public String getAppTemplatePath(){
        return appTemplatePath;
    }
}
