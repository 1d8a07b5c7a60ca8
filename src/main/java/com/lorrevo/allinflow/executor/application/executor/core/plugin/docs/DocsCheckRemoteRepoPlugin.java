/*
 * Ensures that the batch's creating user, a GitLab group named after the subsystem code, and a
 * "<code>-wiki" project in that group all exist, creating whichever are missing.
 * doReadConfigureFromDB must run first, because it loads the batch record and extended parameters
 * that execute reads for the subsystem ID and createUserId. It also fills git account fields from
 * environment parameters. execute, however, reads the GitLab host and access token afresh from the
 * git.user parameter group and passes them to gitlabHandler. Newly created groups and projects get
 * the user added as maintainer.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUser;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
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

/**
 * 该插件的任务说明 按照系统编号检查git上的wiki仓库,如果已经存在该仓库,那么跳过
 * 并且不做任何操作,如果不存在,那么会自动创建仓库组和文档仓
 */
public class DocsCheckRemoteRepoPlugin extends AbstractPlugin {
    /**
     * 构建日志表
     */
    private BatInstBatch buildLog;
    /**
     * 扩展参数解析值对象
     */
    private Map<String, Object> extParam;

    /**
     * 插件名称
     */
    private String pluginName = null;
    /**
     * git插件扩展参数对象
     */
    private PluginGitConf pluginParam = null;
    /**
     * git本地路径全名(含可执行文件)
     */
    private String gitLocalPathFileName;
    /**
     * 远程仓库名称
     */
    private String repoName = null;
    /**
     * gitlab 访问api的 accesstoken
     */
    private String access_token = null;

    /**
     * Loads the batch record by its serial number together with its extended parameters. It then
     * reads the git credentials, branch and push base path from environment parameters.
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        buildLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(buildLog);
        //初始化各个配置参数
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        String sysCode = buildLog.getSubsId();
        //插件名称
        pluginName = context.getSzPluginName();
        //git 账号配置数据读取
        pluginParam = new PluginGitConf();
        pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.username"));
        pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.password"));
        pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));
        String pushUrl = paasEnvParamDao.queryByCodeReturnValue("git.push.remote.path");
        // A trailing slash is added if missing, so base "p" and code "c" give "p/" plus the
        // wrapped code plus ".git" rather than a run-together name.
        if(!pushUrl.endsWith("/")){
            pushUrl =  pushUrl+"/" ;
        }
        pluginParam.setGitRemotePath(String.format("%s%s.git", pushUrl, SdEnvUtil.wrapperAppCode(sysCode)));
        //当前系统仓库名称
        repoName=sysCode;
        //gitlab 访问api的 accesstoken
        access_token = paasEnvParamDao.queryByCodeReturnValue("git.open.api.access_token");

        if (pluginParam == null) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据Git配置!");
            return false;
        }

        return true;
    }

    /**
     * 执行插件
     * 通过gitlab api检查当前系统的wiki仓库是否存在, 不存在则创建
     *
     * @return 执行结果标识 true 执行成功 false执行失败
     */
    @Override
    public boolean execute() {
        // Starts true, so when the git.user parameter group is empty nothing is checked and the
        // plugin still reports success.
        boolean result = true;
        String loginUserId = MapUtils.getString(extParam,"createUserId");
        Connection conn=null;
        try {
            conn = getPluginConnection();

            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            String sysCode = buildLog.getSubsId();
            SSubsInfo sysInfo = sSubsInfoDao.querySSubsInfoWithKeys(sysCode);

            PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao((conn));
            PaasEnvParam envParam = new PaasEnvParam();
            envParam.setEnvId("paas");
            envParam.setParamGroup("git.user");
            // The whole git.user group of environment "paas" is loaded once; single values are
            // then picked out of it by code.
            List<PaasEnvParam> gitParamList = paasEnvParamDao.queryPaasEnvParamList(envParam);

            if(CollectionUtils.isNotEmpty(gitParamList)){
                String gitType = getEnvParamByCode("git.type",gitParamList);
                String gitHostUrl = getEnvParamByCode("git.host.url",gitParamList);
                String accessToken = getEnvParamByCode("git.open.api.access_token",gitParamList);
                // Only one trailing slash is stripped from the host URL.
                if(gitHostUrl.endsWith("/")){
                    gitHostUrl = gitHostUrl.substring(0,gitHostUrl.length()-1);
                }
                String.format("%s/%s",gitHostUrl,sysInfo.getSubsCode());
                logger.info(String.format("当前仓库对接是 %s",gitType));
                // The subsystem code names the group, and the subsystem name plus "wiki" describes
                // both the group and the project.
                result = gitlabHandler(sysInfo.getSubsCode(),loginUserId,gitHostUrl,
                        accessToken,sysInfo.getSubsName() + "wiki"
                        ,conn);
            }
        }catch (Exception e){
            result = false;
            logger.error("检查初始仓库异常 "+e.getMessage(),e);
            return result;
        }finally {
            // The connection is released in finally on both success and failure paths.
            if(conn != null){
                this.closePluginConnection(conn);
            }
        }
        return result ;
    }

    /**
     * 24 random bytes encode to 32 URL-safe Base64 characters with no padding (24 × 4 / 3 = 32).
     * The result is used only as the initial password of users created here.
     */
    private static String generateInitialPassword() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * Returns the value of the first parameter whose code equals paramCode, or null when none
     * matches or the list is empty.
     */
    private String getEnvParamByCode(String paramCode,List<PaasEnvParam> paramList){
        if(CollectionUtils.isNotEmpty(paramList)){
            for (PaasEnvParam param : paramList){
                if(param.getParamCode().equals(paramCode)){
                    return param.getParamValue();
                }
            }
        }
        return null;
    }
    /**
     * 使用第三方的java api 对gitlab 做的处理 flow
     * 判断当前用户在gitlab平台是否存在, 不存在则创建;
     * 判断系统仓库组是否存在, 不存在则创建并添加当前用户为成员;
     * 判断wiki仓库是否存在, 不存在则创建并添加当前用户为成员
     *
     * @param subsGitGroup 仓库组名称
     * @param currentUserId 当前用户
     * @param gitHostUrl gitlab地址
     * @param accessToken gitlab 访问api的 accesstoken
     * @param desc 仓库描述
     * @param conn 数据库连接
     * @return 处理结果 true 成功 false 失败
     */
    private boolean gitlabHandler(String subsGitGroup,String currentUserId,String gitHostUrl,String accessToken,
                                  String desc, Connection conn) throws Exception {
        boolean result = true;

        try {
            SUserDao sUserDao = new SUserDao(conn);
            String group = subsGitGroup;//系统配置号,默认系统编号
            GitLabApi gitLabApi = new GitLabApi(gitHostUrl,accessToken);
            //        判断当前用户在gitlab平台是否存在
            User gitUserInfo = null;
            // A failed lookup is treated like an unknown user, so creation is attempted.
            try {
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException e) {
                //忽略
            }
            if(gitUserInfo == null){
                // The new account uses the user ID as both name and username, and takes its email
                // from the local user record found by that ID.
                SUser sUser = new SUser();
                sUser.setActorno(currentUserId);
                sUser = sUserDao.queryByPk(sUser);
                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(currentUserId);
                gitUserInfo.setEmail(sUser.getUsermail());
                try {
                    // A failed user creation ends the flow with false, since the user's ID is
                    // needed for the membership calls below.
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, generateInitialPassword(), false);
                } catch (GitLabApiException e) {
                    logger.error(String.format("gitlab用户%s创建失败 %s", currentUserId, e.getMessage()), e);
                    result = false;
                    return result;
                }
            }
            //判断当前系统的组是否存在
            GroupApi groupApi = gitLabApi.getGroupApi();
            Group namespace = null;
            // The group is looked up by the subsystem code, which is also the new group's name and
            // path; for example, code ABC gives group ABC holding project ABC-wiki.
            try{
                namespace = groupApi.getGroup(group);
            }catch (GitLabApiException e){
                logger.error(String.format("仓库组%s未创建",group));
                namespace=null;
            }
            if(namespace == null){
                //创建仓库组
                try {
                    GroupParams createGroupParam = new GroupParams();
                    createGroupParam.withName(group);
                    createGroupParam.withPath(group);
                    createGroupParam.withDescription(desc);
                    namespace = groupApi.createGroup(createGroupParam);
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try{
                        // Adding the member is best-effort: a failure is swallowed and the group
                        // still counts as created.
                        Member member = groupApi.addMember(group,gitUserInfo.getId(),AccessLevel.MAINTAINER);
                        if(member != null){
                           logger.info("仓库组成员添加成功");
                        }
                    }catch (GitLabApiException e){
                        //忽略
                    }
                } catch (GitLabApiException e) {
                    // If the group cannot be created, the project step is skipped and false is
                    // returned.
                    logger.error(String.format("仓库组%s未创建",group));
                    result = false;
                    return result;
                }
            }
            //判断wiki仓库是否存在,如果不存在则创建
            String projectName = subsGitGroup+"-wiki";

            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                prj = prjApi.getProject(group,projectName);
            } catch (GitLabApiException e) {
                //忽略
            }
            // A project counts as missing when the lookup failed or returned nothing, or when it
            // came back without a non-negative ID.
            if(prj  == null || prj.getId() == null || prj.getId() < 0){
                //创建prj
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName);
                prj.setDescription(desc);
                Project newPrj = null;
                try {
                    // The project is created in the namespace found or created above; a creation
                    // error is swallowed and shows up as newPrj staying null.
                    newPrj = prjApi.createProject(namespace.getId(),prj);
                } catch (GitLabApiException e) {
                   //忽略
                }
                if(newPrj != null){
                    logger.info("知识库 仓库创建成 将当前用户添加为仓库成员");
                    try{
                        Member member = prjApi.addMember(newPrj,gitUserInfo.getId(),AccessLevel.MAINTAINER);
                        if(member != null){
                            logger.info("知识库 仓库成员添加成功");
                        }
                    }catch (GitLabApiException e){
                        //忽略
                    }
                }else{
                    logger.info("知识库 仓库创建失败了");
                    // Only a failed project creation sets false here; a failed member add still
                    // leaves the result true.
                    result = false;
                }
            }else{
                logger.info("知识库 仓库已存在");
                result = true;
            }
        } catch (Exception e) {
           // The outer catch turns any other exception, such as one from the user table query,
           // into false instead of passing it on.
           logger.error("调用gitlab api 异常 "+e.getMessage(),e);
           result=false;
        }
        return result;
    }
}
