/*
 * Keeps a local working copy of an application template's Git repository up to date, either on a
 * new thread or on the caller's thread. run() loads the Git username, password and branch from
 * environment parameters into static fields shared by all instances. When no URL was given, it
 * resolves the URL from the template record, then syncs into TEMPLATE_PATH followed by
 * "<templateId>-template". repositoryCreate shallow-clones on Windows; elsewhere it pulls, falls
 * back to cloning, and finally deletes the directory and clones afresh. On success the absolute
 * path is kept for getAppTemplatePath, and failures are only logged.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.application.service.utils.TerminalExecUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 应用模板仓库拉取任务
 */
public class AppTemplateRepoPullTask extends Thread {

    private static Logger logger = LoggerFactory.getLogger(AppTemplateRepoPullTask.class);
    public static final String createDbSqlFileName = "create_db.sql";
    public static final String createAppSqlFileName = "create_app.sql";
    public static final String initDataSqlFileName = "init_data.sql";
    /**
     * Static, so the values loaded by the first run are reused by every later instance in the same
     * JVM.
     */
    private static String gitUserName;
    private static String gitPassword;
    private static String branchName;

    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private String appTemplateId = null;
    private String gitUrl = null;
    private String appTemplatePath = null;

    /**
     * With this constructor the given URL is used and the template lookup is skipped, unless the
     * URL is blank.
     */
    public AppTemplateRepoPullTask(String appTemplateId, String gitUrl) {
        this.appTemplateId = appTemplateId;
        this.gitUrl = gitUrl;
    }

    public AppTemplateRepoPullTask(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    @Override
    public void run() {
        isRunning.set(true);
        try{

            // Loads the three parameters together under the class lock, guarded by gitUserName, so
            // they are read again solely while the username is still null.
            synchronized (AppTemplateRepoPullTask.class) {
                if (gitUserName == null) {
                    PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
                    gitUserName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.username").getParamValue();
                    gitPassword = paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.password").getParamValue();
                    branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.prjtemplate.branch.name").getParamValue();
                }
            }
            // 查询模板信息
            if (StringUtils.isBlank(gitUrl)) {
                PaasTemplateInfoRepository paasTemplateInfoRepository = SpringContextUtils.getBean(PaasTemplateInfoRepository.class);
                PaasTemplateInfoDO templateParam = new PaasTemplateInfoDO();
                templateParam.setAppTemplateId(appTemplateId);
                PaasTemplateInfoDO templateInfo = paasTemplateInfoRepository.queryByPk(templateParam);
                // A missing template record makes this throw; the catch below logs it and the path
                // stays null.
                gitUrl = templateInfo.getAppTemplateGitUrl();
            }

            // A blank URL ends the run with no clone and no path set.
            if (StringUtils.isBlank(gitUrl)) {
                return;
            }

            // TEMPLATE_PATH is concatenated without a separator, so it must end with one, e.g.
            // "/data/tpl/" plus "T1-template" gives "/data/tpl/T1-template".
            String gitLocalPathFileName = appTemplateId + "-template";
            String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
            boolean flag = false;
            if (gitLocalPath == null) {
                return;
            }
            flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, gitUrl, gitUserName,
                    gitPassword, branchName);

            if (flag) {
                appTemplatePath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + gitUrl);
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + gitUrl);
            }
            return;

        } catch (Exception e) {
            logger.error("文档模板仓库拉取任务失败 " + e.getMessage(), e);
        }
        isRunning.set(false);
    }

    /**
     * asyncRun runs on a new thread, so the path is ready only after that thread ends; syncRun
     * blocks, and the path can be read right after it returns.
     */
    public void asyncRun() {
        this.start();
    }

    public void syncRun() {
        this.run();
    }

    private boolean repositoryCreate(String localPath, String remotePath, String username,
                                     String password, String branchName) {

        // On Windows a shallow clone is done, with progress logged through logger::info, and true
        // is returned without checking the result.
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        // Pulls into the existing checkout first; if the pull throws, it clones the branch into
        // the same directory.
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e) {
            try {
                logger.debug("git  拉取仓库失败，改克隆");
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // Closes the first instance before deleting the directory, then clones with a
                // fresh instance because the old one is closed. Only a failure of this last clone
                // returns false.
                jGitUtil.close();
                File localRepoFile = new File(localPath);
                if (localRepoFile.exists()) {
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
        // Reached after a successful pull or first clone, and closes the instance before reporting
        // success.
        jGitUtil.close();
        return true;
    }

    /**
     * Null until a run completes a successful sync; set once per successful run.
     */
    public String getAppTemplatePath() {
        return appTemplatePath;
    }
}
