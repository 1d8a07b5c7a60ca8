/*
 * Pushes an app's generated build output to a server-side git repository. doReadConfigureFromDB
 * runs first and fills the shared fields: the batch, the app record, the committer email and a
 * PluginGitConf holding credentials, branch and remote URL. execute then clones or refreshes that
 * remote into a sibling checkout and swaps the checkout's working tree for the build output. It
 * commits and pushes through repositoryPush, and on success it stores the remote URL back on the
 * app record. Each git step goes through JGitUtil, and every exit path of the two repository
 * methods closes the handle.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserProfileDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUser;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 将制品推送到服务端git仓库
 */
public class GitPushSrvAppPlugin extends AbstractPlugin {

    private String pluginName = null;
    private PluginGitConf pluginParam = null;
    private String gitLocalPathFileName;
    private PaasAppsInfo appInfo = null;
    private BatInstBatch batchInst;
    private Map<String, Object> extParam = null;
    private String userEmail = null;

    /**
     * Configuration is built only when the batch creator's profile has a git username plus either
     * a password or an access token; otherwise the method logs the problem and returns false. This
     * must run before execute, because execute and repositoryPush read appInfo, pluginParam and
     * userEmail from the fields set here.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batchInst);
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        SUserProfileDao sUserProfileDao = new SUserProfileDao(conn);
        SUserDao sUserDao = new SUserDao(conn);
        // The creator's id comes from the batch's extension parameters under "createUserId" and
        // keys both the profile lookup and the user lookup.
        String currentUserId = MapUtils.getString(extParam, "createUserId");
        SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);
        if (userProfile != null && !StringUtils.isBlank(userProfile.getGitUsername()) && (StringUtils.isNotBlank(userProfile.getGitPassword()) || StringUtils.isNotBlank(userProfile.getGitAccessToken()))) {
            // git config user.email xxx 信息
            SUser user = new SUser();
            user.setActorno(currentUserId);
            user = sUserDao.queryByPk(user);
            // userEmail becomes the committer address in repositoryPush. When the user record is
            // missing or has a blank mail, an address built from the user id is used instead.
            if(user != null && StringUtils.isNotBlank(user.getUsermail())){
                userEmail = user.getUsermail();
            }else {
                userEmail = String.format("%s@%s.example", currentUserId, "company");
            }
            pluginName = context.getSzPluginName();
            pluginParam = new PluginGitConf();
            pluginParam.setGitUserName(userProfile.getGitUsername());
            // A non-blank access token takes precedence and is stored in the password slot. The
            // stored password is used only when no token is set.
            if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
                pluginParam.setGitPassword(userProfile.getGitAccessToken());
            } else {
                pluginParam.setGitPassword(userProfile.getGitPassword());
            }
            // The branch comes from the environment parameter "git.push.branch.name", so it does
            // not vary by app.
            pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            SSubsInfo sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            // The subsystem's git group is the preferred base for the remote URL. The environment
            // parameter "git.push.remote.path" is used only when that group is blank.
            String pushUrl = sSubsInfo.getSubsGitGroup();
            if(org.apache.commons.lang.StringUtils.isBlank(pushUrl)) {
                pushUrl = paasEnvParamDao.queryByCodeReturnValue("git.push.remote.path");
            }
            if(pushUrl.endsWith("/")){
                pushUrl = pushUrl.substring(0, pushUrl.length()-1);
            }
            pushUrl.substring(pushUrl.lastIndexOf("/")+1);
            if(!pushUrl.endsWith("/")){
                pushUrl = pushUrl+"/";
            }
            pluginParam.setGitRemotePath(String.format("%s%s.git", pushUrl, SdEnvUtil.wrapperAppCode(appInfo.getAppCode())));
            if (pluginParam == null) {
                context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据Git配置!");
                return false;
            }
            return true;
        }else{
            logger.error("************************************请在个人设置关联git账号信息！************************************");
            return false;
        }
    }

    /**
     * The checkout directory is the build output path with "-remote" appended, so "/out/app" is
     * pushed from "/out/app-remote". The build output itself is never a git working tree here; it
     * is only copied from.
     */
    @Override
    public boolean execute() {
        logger.info(String.format("准备将生成的工程 %s 推送至远程仓库", appInfo.getAppCode()));
        boolean flag = true;
        String suffix = "-remote";

        String gitLocalPath = SdEnvUtil.getAppBuildOutputPath(appInfo);
        String remoteRepoPath = gitLocalPath + suffix;

        try {
            flag = repositoryCreate(remoteRepoPath,
                    pluginParam.getGitRemotePath(),
                    pluginParam.getGitUserName(),
                    pluginParam.getGitPassword(),
                    pluginParam.getGitBranchName());
            // When the remote checkout cannot be created, nothing is cleared, copied or pushed.
            if (!flag) {
                logger.info("远程仓库不存在， 路径为：" + pluginParam.getGitRemotePath());
                return flag;
            }
            // Every top-level entry except a ".git" directory is removed. This keeps the clone's
            // history and metadata, while files that no longer exist in the build output drop out
            // of the next commit.
            File remoteRepoDir = new File(remoteRepoPath);
            if (remoteRepoDir.exists() && remoteRepoDir.isDirectory()) {
                File[] remoteSubDir = remoteRepoDir.listFiles();
                for (File sub : remoteSubDir) {
                    if (sub.isDirectory()) {
                        if (!sub.getName().equals(".git")) FileUtils.deleteDirectory(sub);
                    } else {
                        FileUtils.deleteQuietly(sub);
                    }
                }
            }
            // The build output is copied over the cleared checkout. A top-level ".git" directory
            // in the output is skipped so it cannot overwrite the clone's own metadata.
            File localProjectDir = new File(gitLocalPath);
            if (localProjectDir.exists() && localProjectDir.isDirectory()) {
                File[] localSubDir = localProjectDir.listFiles();
                for (File sub : localSubDir) {
                    File target = new File(remoteRepoDir, sub.getName());
                    if (sub.isDirectory()) {
                        if (!sub.getName().equals(".git")) FileUtils.copyDirectory(sub, target);
                    } else {
                        FileUtils.copyFile(sub, target);
                    }
                }
            }

            // 推送代码
            flag = repositoryPush(new File(remoteRepoPath).getAbsolutePath(),
                    pluginParam.getGitRemotePath(),
                    pluginParam.getGitUserName(),
                    pluginParam.getGitPassword(),
                    pluginParam.getGitBranchName());

            // On success the app record's git URL is set to the push remote and saved on a
            // separate plugin connection. A failed save is only logged, and the method still
            // returns true.
            if (flag) {
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
                // 变更应用仓库地址
                appInfo.setAppGitUrl(pluginParam.getGitRemotePath());
                Connection conn = null;
                try {
                    conn = getPluginConnection();
                    PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
                    paasAppsInfoDao.updateByPk(appInfo);
                } catch (Exception e) {
                    logger.info("更新应用仓库地址失败" + e.getMessage());
                } finally {
                    if (conn != null) {
                        closePluginConnection(conn);
                    }
                }

            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            }

            return flag;

        } catch (Exception e) {
            logger.error("推送工程至远程仓库异常 " + e.getMessage(), e);
            flag = false;
            return flag;
        }
    }

    /**
     * On Windows a shallow clone is made and true is returned without further checks. Elsewhere
     * the method first pulls into an existing checkout, and if the pull fails it clones the
     * branch. If that clone also fails, it closes the handle, deletes the local directory entirely
     * and clones once more with a new handle. Only a failure of that final clone returns false.
     */
    public boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        // windows 环境下直接浅克隆
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName); //拉取代码
        } catch (Exception e) {
            try {
                jGitUtil.cloneBranch(branchName); //clone 代码
            } catch (Exception e1) {
                // clone 失败后删除本地目录 重新clone
                jGitUtil.close();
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
        }
        jGitUtil.close();
        return true;
    }

    /**
     * All changes in localPath are staged and committed, with the git username as the name and
     * userEmail as the address. The commit message carries the batch serial number, and the commit
     * is then pushed to remotePath. Any failure in these steps is logged and returns false, and
     * the handle is closed on both the failure and the success path.
     */
    public boolean repositoryPush(String localPath, String remotePath, String username, String password, String branchName) {
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.addAll(); //全部添加
            jGitUtil.commit(username, userEmail, "auto code generate commit on batchSerialNo#"  + context.getSzBatchSn()); //提交
            jGitUtil.push(remotePath, false); //推送
        } catch (Exception e) {
            logger.error("提交代码异常 " + e.getMessage(), e);
            jGitUtil.close(); //关闭资源
            return false;
        }
        jGitUtil.close(); //关闭资源
        return true;
    }
}
