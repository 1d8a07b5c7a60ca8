/*
 * Makes sure a GitLab user, group and project exist for the application of the running batch.
 * doReadConfigureFromDB loads the batch instance, its extension parameters, the application record
 * and the Git settings into fields. execute relies on those fields, so reading the configuration
 * must come first. execute opens a plugin connection and hands it to gitlabHandler, which finds
 * the group name, then looks up or creates the creating user, the group and the project through
 * the GitLab API and makes the user a maintainer. Only a failed user, group or project creation, or
 * an unexpected exception, makes the result false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUser;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Base64;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.gitlab4j.api.GitLabApi;
import org.gitlab4j.api.GitLabApiException;
import org.gitlab4j.api.GroupApi;
import org.gitlab4j.api.ProjectApi;
import org.gitlab4j.api.models.AccessLevel;
import org.gitlab4j.api.models.Group;
import org.gitlab4j.api.models.GroupParams;
import org.gitlab4j.api.models.Member;
import org.gitlab4j.api.models.Project;
import org.gitlab4j.api.models.User;

public class GitPushCheckRepoPlugin extends AbstractPlugin {

    private String pluginName = null; // 当前插件名称
    private PluginGitConf pluginParam = null; //当前插件配置信息
    private String gitLocalPath = null; // 应用构建产物路径
    private String gitLocalPathFileName;

    private String repoName = null;

    /**
     * Application record of the current batch; gitlabHandler reads its subsystem id, app code and
     * app name.
     */
    private PaasAppsInfo appInfo = null;

    /**
     * Batch instance found by the context's batch serial number; the source of the app id and of
     * extParam.
     */
    private BatInstBatch batchInst;

    /**
     * Extension parameters of the batch instance; gitlabHandler takes the GitLab username from its
     * createUserId entry.
     */
    private Map<String, Object> extParam = null;

    /**
     * 方法说明：读取当前配置表中的当前插件的配置信息
     *
     * @param connection
     * @param configId 当前插件配置表中的标识
     * @return
     * @throws SQLException
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection connection, String configId) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(connection);
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(connection);
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(connection);
        // The application is reached only through the batch instance, so the batch must exist for
        // its app id to be read on the next lines.
        batchInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(batchInst);
        appInfo = paasAppsInfoDao.queryByAppId(batchInst.getAppId());

        pluginName = context.getSzPluginName();
        pluginParam = new PluginGitConf();
        /* Git账号相关信息 */
        pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.username"));
        pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.password"));
        pluginParam.setGitType(paasEnvParamDao.queryByCodeReturnValue("git.type"));
        pluginParam.setGitAccessToken(paasEnvParamDao.queryByCodeReturnValue("git.open.api.access_token"));
        pluginParam.setGitHostUrl(paasEnvParamDao.queryByCodeReturnValue("git.host.url"));
        pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));

        String pushUrl = paasEnvParamDao.queryByCodeReturnValue("git.push.remote.path");
        if(!pushUrl.endsWith("/")){
            pushUrl = pushUrl + "/";
        }
        pluginParam.setGitRemotePath(String.format("%s%s.git", pushUrl, SdEnvUtil.wrapperAppCode(appInfo.getAppCode())));
        repoName = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());

        /**
         * 构建产物路径
         */

        gitLocalPath = SdEnvUtil.getAppBuildOutputPath(appInfo);
        // pluginParam is assigned a few lines above, so the outcome here is decided by whether a
        // build output path was found.
        if (pluginParam != null && gitLocalPath != null) {
            // 读取到了配置信息，运行业务
            return true;
        } else {
            context.setSzLastErrorMsg("未读取到配置标识为：" + configId + "的数据Git配置!");
            return false;
        }
    }


    /**
     * 方法说明：当前插件的入口
     *
     * @return true or false
     */
    @Override
    public boolean execute() {
        boolean result = true;
        Connection conn = null;
        try {
            // The connection is closed in the finally block on every path, including exceptions
            // thrown by gitlabHandler.
            conn = getPluginConnection();
            logger.info(String.format("当前仓库对接是 %s", pluginParam.getGitType()));
                // gitlabHandler runs whatever git.type is configured; the type is only logged.
                result = gitlabHandler(conn);
            } catch (Exception e) {
            result = false;
                logger.error("检查初始仓库异常 " + e.getMessage(), e);
                return result;
        } finally {
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return result;
    }

    private boolean gitlabHandler(Connection conn) throws Exception {
        boolean result = true;
        try{
            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
            SUserDao sUserDao = new SUserDao(conn);
            // Rereads the branch name with this method's own connection rather than relying on the
            // value loaded during configuration.
            pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));
            // 查询系统的GIT分组信息
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            // The subsystem's own Git group wins; the global git.push.remote.path is used only
            // when the group is blank.
            SSubsInfo sSubsInfo = sSubsInfoDao.querySSubsInfoWithKeys(appInfo.getSubsId());
            String pushUrl = sSubsInfo.getSubsGitGroup();
            if(StringUtils.isBlank(pushUrl)){
                pushUrl = paasEnvParamDao.queryByCodeReturnValue("git.push.remote.path");
            }
            if(pushUrl.endsWith("/")){
                pushUrl = pushUrl.substring(0, pushUrl.length()-1);
            }
            String group = pushUrl.substring(pushUrl.lastIndexOf("/")+1);
            String projectName = SdEnvUtil.wrapperAppCode(appInfo.getAppCode());
            // MapUtils.getString returns null when the map is null or has no createUserId entry.
            String currentUserId = MapUtils.getString(extParam, "createUserId");

            logger.info("当前用户： " + currentUserId);
            // Authenticates with the access token; the configured Git username and password are
            // not used here.
            GitLabApi gitLabApi = new GitLabApi(pluginParam.getGitHostUrl(), pluginParam.getGitAccessToken());
            // 用户是否存在？不存在则创建
            User gitUserInfo = null;
            try {
                // Looks the user up by username; any API error is treated the same as not found.
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException e) {

            }
            // Builds the GitLab user from the local SUser row whose actorno equals the user id,
            // using that id as both display name and username.
            if(gitUserInfo==null){
                SUser sUser = new SUser();
                sUser.setActorno(currentUserId);
                sUser = sUserDao.queryByPk(sUser);
                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(currentUserId);
                gitUserInfo.setEmail(sUser.getUsermail());
                try {
                    // The user gets a random password; if creation throws, the check stops with a
                    // false result.
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, generateInitialPassword(),false);
                } catch (GitLabApiException e) {
                    logger.error(String.format("用户%s创建失败 %s", currentUserId, e.getMessage()), e);
                    result = false;
                    return result;
                }
            }
            // 检查分组是否创建
            GroupApi groupApi = gitLabApi.getGroupApi();
            // Null means the group is missing, whether the lookup returned null or threw.
            Group namespace = null;
            try {
                namespace = groupApi.getGroup(group);
            } catch (GitLabApiException e) {
                logger.error(String.format("仓库组%s未创建", group));
                namespace = null;
            }
            if(namespace==null){
                try {
                    GroupParams createGroupParam = new GroupParams();
                    createGroupParam.withName(group);
                    createGroupParam.withPath(group);
                    createGroupParam.withDescription(sSubsInfo.getSubsName());
                    namespace = groupApi.createGroup(createGroupParam);
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try {
                        // The user is added to the group only when the group was created in this
                        // run; existing groups are not changed.
                        Member member = groupApi.addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if(member!=null)
                            logger.info("仓库组成员添加成功");
                    } catch (GitLabApiException e) {

                    }
                } catch (GitLabApiException e) {
                    logger.error(String.format("仓库组%s未创建", group));
                    result = false;
                    return result;
                }
            }

            // 检查项目是否创建
            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                // Looks the project up by group path and project path, which is the same wrapped
                // app code used to build the remote URL.
                prj = prjApi.getProject(group, projectName);
            } catch (GitLabApiException e) {

            }
            // A missing project, a null id or a negative id all count as not existing.
            if(prj==null || prj.getId()==null || prj.getId()<0){
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName);
                prj.setDescription(appInfo.getAppName());
                Project newPrj = null;
                try {
                    // namespace is either the group found earlier or the one just created, so the
                    // project is always placed in the resolved group.
                    newPrj = prjApi.createProject(namespace.getId(), prj);
                } catch (GitLabApiException e) {

                }
                if(newPrj!=null){
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try {
                        Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if(member!=null)
                            logger.info("仓库成员添加成功");
                    } catch (GitLabApiException e) {

                    }
                }else{
                    // The failure is recorded in result and the method still runs to its single
                    // return at the end.
                    logger.info("仓库创建失败了");
                    result = false;
                }
            }else{
                logger.info("仓库已存在");
                try {
                    // An existing project still gets the user added; errors such as the user
                    // already being a member are caught and do not change the result.
                    Member member = prjApi.addMember(prj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                    if(member!=null)
                        logger.info("仓库成员添加成功");
                } catch (GitLabApiException e) {

                }
                result = true;
            }
        }catch (Exception e){
            logger.error("调用gitlab api 异常 " + e.getMessage(), e);
            result = false;
        }
        return result;
    }

    /**
     * 24 bytes from SecureRandom encode to exactly 32 URL-safe Base64 characters (24 × 8 / 6), so
     * no padding is ever needed.
     */
    private static String generateInitialPassword() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

}
