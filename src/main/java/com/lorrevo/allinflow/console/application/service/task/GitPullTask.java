/*
 * Fetches a git repository into a local folder under the template path, using credentials and a
 * branch name read from environment parameters. execute() first calls init() to load those
 * settings. It then derives the local folder from the repository URL and hands it to
 * repositoryCreate(), which clones or updates depending on the operating system. gitPath() returns
 * that folder and stays null until execute() has derived it.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class GitPullTask {
    private ILogger logger = null;
    private PluginGitConf pluginParam = null;
    private String gitLocalPath = null;
    private String gitLocalPathFileName;
    private String mediumUrl;
    private String gitlabName;
    private String gitlabPwd;

    public GitPullTask(String gitUrl, ILogger logger) {
        this.mediumUrl = gitUrl;
        this.logger = logger;
    }

    /**
     * On Windows a shallow clone is made and true is returned with no failure check here.
     * Elsewhere three steps are tried in order: pull into the existing folder, clone the branch,
     * then delete the folder and clone again with a fresh JGitUtil. False comes back only when
     * that last clone fails.
     */
    public boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        if (TerminalExecUtil.isWindows()) {
            //使用jgit进行目录仓库创建
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        } else {
            JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
            try {
                jGitUtil.pull(branchName);
            } catch (Exception e) {
                try {
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception ex) {
                    // The failed instance is closed before the folder is deleted, so the retry
                    // clones into an empty path.
                    jGitUtil.close();
                    jGitUtil = null;
                    File localRepoFile = new File(localPath);
                    if (localRepoFile.exists()) {
                        FileUtils.deleteQuietly(localRepoFile);
                    }
                    try {
                        jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                        jGitUtil.cloneBranch(branchName);
                    } catch (Exception tex) {
                        if (jGitUtil != null) {
                            jGitUtil.close();
                        }
                        logger.error("git 拉取仓库失败" + tex.getMessage(), tex);
                        tex.printStackTrace();
                        return false;
                    }
                }
            }//结束拉取子流程
            // Reached after a successful pull or either successful clone, so the instance still
            // open on those paths is closed here.
            jGitUtil.close();
            return true;
        }//结束非windows流程
    }

    /**
     * The template-store user and password go into pluginParam, while git.username and
     * git.password are kept separately and are the ones execute() passes for the clone; only the
     * branch name is used from pluginParam. Since pluginParam is assigned just above, false is
     * returned only when TEMPLATE_PATH is null.
     */
    protected boolean init() {
        PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);
        pluginParam = new PluginGitConf();
        pluginParam.setGitUserName(paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.username").getParamValue());
        pluginParam.setGitPassword(paasEnvParamService.queryEnvParamByCodeReturnValue("git.dev.template.store.password").getParamValue());
        gitlabName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.username").getParamValue();

        gitlabPwd = paasEnvParamService.queryEnvParamByCodeReturnValue("git.password").getParamValue();

        pluginParam.setGitBranchName(paasEnvParamService.queryEnvParamByCodeReturnValue("git.prjtemplate.branch.name").getParamValue());

        //获取拉取分支路径
        gitLocalPath = SdEnvUtil.TEMPLATE_PATH;

        if (pluginParam == null || gitLocalPath == null) {
            return false;
        }
        return true;
    }

    public boolean execute() {
        logger.info("........................................................................");
        boolean flag = true;
        flag = init();
        //初始化失败则直接返回
        if (flag == false) {
            return flag;
        }
        if (gitLocalPath != null) {
            logger.info(String.format("获取安装介质 %s", mediumUrl));
            // The folder name is the last URL path segment with a trailing .git removed, plus
            // -medium. It is appended to TEMPLATE_PATH with no separator added, so group/tool.git
            // gives tool-medium.
            String name = mediumUrl.substring(mediumUrl.lastIndexOf("/") + 1).replaceAll("\\.git$", "");
            String localMediumPath = name + "-medium";
            gitLocalPathFileName = gitLocalPath + localMediumPath;
            flag = repositoryCreate(gitLocalPathFileName, mediumUrl, gitlabName, gitlabPwd, pluginParam.getGitBranchName());
            return flag;
        }
        return false;

    }

    public String gitPath() {
        return gitLocalPathFileName;
    }
}
