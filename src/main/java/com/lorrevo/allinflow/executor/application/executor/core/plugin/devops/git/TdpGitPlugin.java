/*
 * Fetches an application's Git branch into the shared build directory so later steps can build it.
 * doReadConfigureFromDB gathers the batch, its extension parameters, the application and the Git
 * credentials of the user who created the batch, and fills pluginParam and gitLocalPath. execute
 * then clears the project's folder and calls repositoryCreate, which pulls or clones the branch,
 * and its result becomes the step's result.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserProfileDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class TdpGitPlugin extends AbstractPlugin {
    /**
     * 应用信息
     */
    private PaasAppsInfo appInfo = null;

    /**
     * 批次数据实例
     */
    private BatInstBatch batchInst;

    /**
     * 扩展参数 传递过来的数据
     */
    private Map<String, Object> extParam = null;

    /**
     * 插件配置
     */
    private PluginGitConf pluginParam = null;

    /**
     * 本地仓库根路径
     */
    private String gitLocalPath = null;

    /**
     * 仓库创建
     *
     * @param gitLocalPath     获取存放本地仓库地址
     * @return 是否成功
     */
    public boolean repositoryCreate(String gitLocalPath, String gitRemoteUrl, String gitUserName, String gitPassword, String gitBranchName) {
        // On Windows a single shallow clone through JGitUtil's static helper is used, with its
        // messages sent to logger.info, and true is returned without the fallback steps below.
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(gitLocalPath, gitRemoteUrl, gitUserName, gitPassword, gitBranchName,logger::info);
            return true;
        }
        // Elsewhere recovery goes in three steps: pull into the existing repository, else clone
        // the branch, else close the handle, delete the local folder and clone again with a fresh
        // instance. Only a failure of that last clone returns false.
        JGitUtil jGitUtil = new JGitUtil(gitLocalPath, gitRemoteUrl, gitUserName, gitPassword);
        try {
            jGitUtil.pull(gitBranchName);
        } catch (Exception e1) {
            try {
                jGitUtil.cloneBranch(gitBranchName);
            } catch (Exception e2) {
                jGitUtil.close();
                jGitUtil = null;
                File localRepoFile = new File(gitLocalPath);
                if (localRepoFile.exists()) {
                    FileUtils.deleteQuietly(localRepoFile);
                }
                try {
                    // If this constructor throws, jGitUtil is still null from the line above,
                    // which is why the close below is guarded.
                    jGitUtil = new JGitUtil(gitLocalPath, gitRemoteUrl, gitUserName, gitPassword);
                    jGitUtil.cloneBranch(gitBranchName);
                } catch (Exception e) {
                    logger.error("git 拉取仓库失败" + e.getMessage(), e);
                    e.printStackTrace();
                    if (jGitUtil != null) {
                        jGitUtil.close();
                    }
                    return false;
                }
            }
        }
        // Reached after any of the three steps succeeds, so the handle in use is closed once here.
        jGitUtil.close();
        return true;
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection connection, String szConfIdentify)
            throws SQLException {

        String batchSerialNo = context.getSzBatchSn();
        // 添加最新 APP信息
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(connection);
        // 环境参数信息
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(connection);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(connection);

        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);

        extParam = batInstBatchDao.getExtParam(batchInst);

        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());

        SUserProfileDao sUserProfileDao = new SUserProfileDao(connection);
        // The batch creator's user id comes from the extension parameters under createUserId, and
        // that user's profile supplies the Git credentials.
        String currentUserId = MapUtils.getString(extParam, "createUserId");

        SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);

        // Because && binds tighter than ||, this fails when there is no profile, when the username
        // is blank, or when both password and access token are blank; a profile with only a token
        // passes.
        if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) ||
                StringUtils.isBlank(userProfile.getGitPassword()) && StringUtils.isBlank(userProfile.getGitAccessToken())) {
            logger.error("请在个人设置关联git账号信息！");
            return false;
        }

        pluginParam = new PluginGitConf();
        pluginParam.setGitUserName(userProfile.getGitUsername());
        // A non-blank access token is used in place of the password.
        if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
            pluginParam.setGitPassword(userProfile.getGitAccessToken());
        } else {
            pluginParam.setGitPassword(userProfile.getGitPassword());
        }

        // The branch comes from the environment parameter git.push.branch.name, and the remote URL
        // comes from the application record.
        pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));// GIT 分支
        pluginParam.setGitRemotePath(appInfo.getAppGitUrl());   // GIT 项目地址
        this.gitLocalPath = SdEnvUtil.BUILD_PATH;  // GIT 本地路径

        if (this.pluginParam == null || this.gitLocalPath == null) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据Git配置!");
            return false;
        }

        return true;
    }

    @Override
    public boolean execute() {
        logger.info("........................................................................");
        boolean flag = true;

        if (this.gitLocalPath != null) {
            // The build path followed by the wrapped app code is the same folder where
            // AntBuildPlugin looks for build.xml.
            String project_path = this.gitLocalPath + SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            try {
                // The old project folder is removed first so the fetch starts from an empty
                // folder; a failed delete is only logged, and the fetch still proceeds.
                FileUtils.deleteDirectory(new File(project_path));
            } catch (IOException e) {
                logger.error("删除旧目录异常 " + project_path, e);
            }
            flag = this.repositoryCreate(project_path, pluginParam.getGitRemotePath(), pluginParam.getGitUserName(),
                    pluginParam.getGitPassword(), pluginParam.getGitBranchName());
            if (flag) {
                logger.info("代码更新成功，本地更新路径:" + this.gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            } else {
                logger.info("代码更新失败，本地更新路径:" + this.gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            }
            return flag;
        }
        return false;
    }
}
