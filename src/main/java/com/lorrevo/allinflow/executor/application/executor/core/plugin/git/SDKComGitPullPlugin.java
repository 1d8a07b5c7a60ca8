/*
 * Loads Git settings for one batch and then fetches the master branch of an SDK component
 * repository into a local template directory. doReadConfigureFromDB must run before execute,
 * because execute reads the fields it fills: credentials from the creating user's profile, a
 * second account from the environment parameters, and the SDK app's Git URL and code. If that
 * profile has no usable credentials, or the SDK app cannot be found, it returns false. execute
 * calls repositoryCreate with the user's credentials and, if that fails, once more with the second
 * account.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasTemplateInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserProfileDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description: 获取组件代码
 **/
public class SDKComGitPullPlugin extends AbstractPlugin {


    private PaasAppsInfo appInfo = null;// 当前流水线产线信息

    private Map<String, Object> extParam = null;
    private String pluginName = null;//插件名称
    private PluginGitConf pluginParam = null;
    private String gitLocalPath = null;
    private String gitLocalPathFileName;


    private String gitlabName;
    private String gitlabPwd;


    /**
     * Returns whether the branch ended up on disk at localPath. On Windows it does a shallow clone
     * and reports true without checking the outcome. Elsewhere it escalates step by step: it tries
     * pull first, then cloneBranch into the same directory, then closes the handle, deletes the
     * directory and clones again with a fresh JGitUtil. It returns false only when that last clone
     * throws. Each path closes the JGitUtil it ends with before returning.
     */
    public boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        } else {
            JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
            try {
                jGitUtil.pull(branchName);
            } catch (Exception e) {
                try {
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e1) {
                    // The handle is closed before the directory is deleted so that the delete is
                    // not working on a repository that is still open.
                    jGitUtil.close();
                    File localRepoFile = new File(localPath);
                    if (localRepoFile.exists()) {
                        FileUtils.deleteQuietly(localRepoFile);
                    }
                    try {
                        // A new instance is needed because the previous one was closed.
                        jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                        jGitUtil.cloneBranch(branchName);
                    } catch (Exception e2) {
                        logger.error("git \u62c9\u53d6\u4ed3\u5e93\u5931\u8d25" + e2.getMessage(), e2);
                        e2.printStackTrace();
                        jGitUtil.close();
                        return false;
                    }
                }

            }
            jGitUtil.close();
            return true;
        }
    }

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // Every lookup is keyed by the batch serial number from the plugin context, so this plugin
        // only works inside a running batch.
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        PaasTemplateInfoDao paasTemplateInfoDao = new PaasTemplateInfoDao(conn);
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        BatInstBatch batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batchInst);

        //去插件获取插件配置
        pluginName = context.getSzPluginName();
        pluginParam = new PluginGitConf();
        pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.username"));
        pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.dev.template.store.password"));

        // 二次尝试拉取时使用的git账号
        gitlabName = paasEnvParamDao.queryByCodeReturnValue("git.username");
        gitlabPwd = paasEnvParamDao.queryByCodeReturnValue("git.password");

        // 以用户个人设置的git账号为优先
        SUserProfileDao sUserProfileDao = new SUserProfileDao(conn);
        // The profile is found through the "createUserId" entry of the batch's extension
        // parameters, so the person who started the batch supplies the credentials.
        String currentUserId = MapUtils.getString(extParam, "createUserId");
        SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);
        // Reading takes no further step when there is no profile, the username is blank, or the
        // password and access token are both blank. For example, username "dev", blank password
        // and token "t1" passes, and "t1" is then used as the password.
        if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername())
                || (!StringUtils.isNotBlank(userProfile.getGitPassword()) && !StringUtils.isNotBlank(userProfile.getGitAccessToken()))) {
            logger.error("************************************\u8bf7\u5728\u4e2a\u4eba\u8bbe\u7f6e\u5173\u8054git\u8d26\u53f7\u4fe1\u606f\uff01************************************");
            return false;
        }
        pluginParam.setGitUserName(userProfile.getGitUsername());
        // A non-blank access token takes priority over the stored password.
        if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
            pluginParam.setGitPassword(userProfile.getGitAccessToken());
        } else {
            pluginParam.setGitPassword(userProfile.getGitPassword());
        }

        String comId = MapUtils.getString(extParam, "comId");
        // The SDK app is chosen by the "sdkId" extension parameter; its Git URL becomes the remote
        // and its app code names the local folder.
        String sdkId = MapUtils.getString(extParam, "sdkId");
        PaasAppsInfo sdkInfo = paasAppsInfoDao.queryByAppId(sdkId);
        if (null == sdkInfo) {
            logger.error("\u5bfc\u5165\u7684\u7ec4\u4ef6\u5e94\u7528\u4fe1\u606f\u4e0d\u5b58\u5728\uff01");
            return false;
        }
        pluginParam.setGitRemotePath(sdkInfo.getAppGitUrl());
        // The branch is fixed to master no matter which SDK is fetched.
        pluginParam.setGitBranchName("master");
        gitLocalPathFileName = sdkInfo.getAppCode();
        // execute appends the app code to this path with no separator, so TEMPLATE_PATH must end
        // in one. For example, "/tpl/" plus "demo" gives "/tpl/demo".
        gitLocalPath = SdEnvUtil.TEMPLATE_PATH;

        if (pluginParam == null || gitLocalPath == null) {
            context.setSzLastErrorMsg("\u672a\u8bfb\u53d6\u5230\u914d\u7f6e\u6807\u8bc6\u4e3a\uff1a" + szConfIdentify + "\u7684\u6570\u636eGit\u914d\u7f6e!");
            return false;
        }
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("........................................................................");
        boolean flag = true;
        // gitLocalPath is only set by a successful read, so a plugin that was never configured
        // ends at the final return false.
        if (gitLocalPath != null) {
            flag = repositoryCreate(gitLocalPath + gitLocalPathFileName,
                    pluginParam.getGitRemotePath(),
                    pluginParam.getGitUserName(),
                    pluginParam.getGitPassword(),
                    pluginParam.getGitBranchName());

            // The retry keeps the same remote, branch and local path and changes only the account.
            // On Windows the first call always reports true, so this retry never runs there.
            if(!flag){
                // 二次尝试仓库拉取
                flag =  repositoryCreate(gitLocalPath + gitLocalPathFileName,
                        pluginParam.getGitRemotePath(),
                        gitlabName,
                        gitlabPwd,
                        pluginParam.getGitBranchName());
            }

            if (flag) {
                logger.info("\u4ee3\u7801\u66f4\u65b0\u6210\u529f\uff0c\u672c\u5730\u66f4\u65b0\u8def\u5f84:" + gitLocalPath +
                        "\n\u8fdc\u7a0b\u8def\u5f84\u4e3a\uff1a" + pluginParam.getGitRemotePath());
            } else {
                logger.info("\u4ee3\u7801\u66f4\u65b0\u5931\u8d25\uff0c\u672c\u5730\u66f4\u65b0\u8def\u5f84:" + gitLocalPath +
                        "\n\u8fdc\u7a0b\u8def\u5f84\u4e3a\uff1a" + pluginParam.getGitRemotePath());
            }
            return flag;
        }
        return false;
    }

}
