/*
 * Pulls an app's repository into a local build or project directory. doReadConfigureFromDB
 * resolves the remote URL, branch and credentials. It prefers the task's own git configuration and
 * falls back to the app record, its "git.branch" parameter and the batch creator's profile.
 * execute then calls repositoryCreate, which pulls into an existing checkout or clones afresh,
 * retrying once after deleting the directory. validate checks the task configuration through
 * PluginGitConfService before the batch runs.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.deliver.console.facade.PluginGitConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginGitConfDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasMarketAppinfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserProfileDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class ProdPullRepoPlugin extends AbstractPlugin {
    private PaasAppsInfo appInfo = null;
    private BatInstBatch batchInst;
    private Map<String, Object> extParam = null;
    private String pluginName = null;
    private PluginGitConf pluginParam = null;
    private String gitLocalPath = null;
    private String gitLocalPathFileName;


    /**
     * A missing task configuration fails validation. Otherwise its validation messages are
     * appended, and the result is true only if the message list is empty afterwards, so messages
     * already present from earlier checks also cause a false result.
     */
    @Override
    public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
        PluginGitConfService service = SpringContextUtils.getBean(PluginGitConfService.class);
        PluginGitConfDTO param = new PluginGitConfDTO();
        param.setPluginConfId(taskId);
        param = (PluginGitConfDTO) service.queryByPk(param);
        if (param == null) {
            return false;
        }
        message.getMessage().addAll(param.validate());
        return CollectionUtils.isEmpty(message.getMessage());
    }

    @Override
    public boolean copyConfig(String batchId, String taskId, String newTaskId) {
        return super.copyConfig(batchId, taskId, newTaskId);
    }

    /**
     * 创建仓库
     * 根据本地路径,远程路径,用户名，密码，分支 创建仓库
     *
     * @param localPath   本地路径
     * @param remotePath  远程路径
     * @param username    用户名
     * @param password    用户密码
     * @param branchName  分支名
     * @return 是否成功
     */
    public boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        // windows 环境下直接浅克隆
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
        // Unlike the push plugin's version, a successful pull returns true at once, and the
        // finally block closes the handle on every path, including the early return.
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName);
            return true; //拉取代码
        } catch (Exception e) {
            try {
                jGitUtil.cloneBranch(branchName); //clone 代码
            } catch (Exception e1) {
                // clone 失败后删除本地目录 重新clone
                File localRepoFile = new File(localPath);
                if (localRepoFile.exists()) {
                    FileUtils.deleteQuietly(localRepoFile);
                }
                try {
                    // 重试
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e2) {
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    e2.printStackTrace();
                    jGitUtil.close();
                    return false;
                }
            }
        } finally {
            jGitUtil.close(); //关闭资源
        }
        return true;
    }


    /**
     * Sets appInfo, pluginParam, gitLocalPath and gitLocalPathFileName for execute. It returns
     * false when no usable credentials can be found.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        PaasMarketAppinfoDao dao = new PaasMarketAppinfoDao(conn);
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);

        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batchInst);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());

        pluginName = context.getSzPluginName();
        pluginParam = new PluginGitConf();
        PluginGitConfService service = SpringContextUtils.getBean(PluginGitConfService.class);
        PluginGitConfDTO param = new PluginGitConfDTO();
        param.setPluginConfId(context.getSzTaskId());
        param = (PluginGitConfDTO) service.queryByPk(param);
        // A task configuration supplies the repo URL and branch directly. Its username and
        // password are used only when both are non-blank; otherwise the creator's profile is
        // consulted.
        if (param != null) {
            pluginParam.setGitRemotePath(param.getRepoUrl());
            pluginParam.setGitBranchName(param.getBranchName());
            if (StringUtils.isNotBlank(param.getUserName()) && StringUtils.isNotBlank(param.getPassword())) {
                pluginParam.setGitUserName(param.getUserName());
                pluginParam.setGitPassword(param.getPassword());
            } else {
                SUserProfileDao sUserProfileDao = new SUserProfileDao(conn);
                SUserDao sUserDao = new SUserDao(conn);
                String currentUserId = MapUtils.getString(extParam, "createUserId");
                SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);
                // The profile must have a git username and either a password or an access token.
                // The token, when present, takes the password slot.
                if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) || !(StringUtils.isNotBlank(userProfile.getGitPassword()) || StringUtils.isNotBlank(userProfile.getGitAccessToken()))) {
                    logger.error("************************************请在个人设置关联git账号信息！************************************");
                    return false;
                }
                pluginParam.setGitUserName(userProfile.getGitUsername());
                if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
                    pluginParam.setGitPassword(userProfile.getGitAccessToken());
                } else {
                    pluginParam.setGitPassword(userProfile.getGitPassword());
                }
            }
        } else {
            // Without a task configuration, the credentials always come from the creator's
            // profile, with the same token-first rule as above.
            SUserProfileDao sUserProfileDao = new SUserProfileDao(conn);
            SUserDao sUserDao = new SUserDao(conn);
            String currentUserId = MapUtils.getString(extParam, "createUserId");
            SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);
            if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) || !(StringUtils.isNotBlank(userProfile.getGitPassword()) || StringUtils.isNotBlank(userProfile.getGitAccessToken()))) {
                logger.error("************************************请在个人设置关联git账号信息！************************************");
                return false;
            }
            pluginParam.setGitUserName(userProfile.getGitUsername());
            if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
                pluginParam.setGitPassword(userProfile.getGitAccessToken());
            } else {
                pluginParam.setGitPassword(userProfile.getGitPassword());
            }

            // The remote is the git URL stored on the app record. The branch defaults to "master"
            // unless the app parameter "git.branch" has a non-blank value.
            pluginParam.setGitRemotePath(appInfo.getAppGitUrl());
            pluginParam.setGitBranchName("master");
            PaasAppsParam branch = paasAppsParamDao.queryPaasAppsParamByCode(appInfo.getAppId(), "git.branch");
            if (branch != null && StringUtils.isNotBlank(branch.getParamValue())) {
                pluginParam.setGitBranchName(branch.getParamValue());
            }
        }
        gitLocalPathFileName = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
        // The checkout goes under BUILD_PATH, except for batches whose id is "SDKCOM-IMP", which
        // pull into PROJECT_PATH.
        gitLocalPath = SdEnvUtil.BUILD_PATH;
        // SDKCOM-IMP 批次拉取到工程目录
        if (StringUtils.equalsAny(batchInst.getBatchId(), "SDKCOM-IMP")) {
            gitLocalPath = SdEnvUtil.PROJECT_PATH;
        }

        if (pluginParam == null || gitLocalPath == null) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据Git配置!");
            return false;
        }
        return true;
    }


    /**
     * The checkout path is gitLocalPath joined directly with gitLocalPathFileName, with no
     * separator added, so the base path constant decides the join. The method returns false
     * without touching git if gitLocalPath was never set.
     */
    @Override
    public boolean execute() {
        logger.info("........................................................................");
        logger.info("拉取仓库：" + pluginParam.getGitRemotePath());
        boolean flag = true;
        if (gitLocalPath != null) {
            flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, pluginParam.getGitRemotePath(), pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());
            if (flag) {
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + " 远程路径为：" + pluginParam.getGitRemotePath());
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + " n远程路径为：" + pluginParam.getGitRemotePath());
            }
            return flag;
        }
        return false;
    }


}
