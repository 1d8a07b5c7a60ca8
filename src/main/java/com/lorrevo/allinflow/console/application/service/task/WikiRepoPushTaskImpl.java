/*
 * Pushes one generated wiki file into a GitLab repository for one subscription, on behalf of the
 * logged-in platform user. execute reads git settings from the environment-parameter service and
 * loads the subscription record. It then calls gitlabHandler to make sure the user, a group named
 * by the subscription code and a project '<code>-wiki' all exist before anything is pushed. commit
 * takes the user's own git credentials from their profile, brings a working copy under DOCS_PATH
 * up to date through repositoryCreate, copies the file in and hands it to repositoryPush. Each
 * step reports failure by returning false, which execute turns into a RuntimeException; the
 * constructor's fields are the only shared state.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserProfileService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: wiki文档仓库推送任务
 **/
public class WikiRepoPushTaskImpl implements GitRepoPushTask {
    private static Logger logger = LoggerFactory.getLogger(WikiRepoPushTaskImpl.class);

    /**
     * Keys the subscription lookup and names the local working-copy folder; when blank, execute
     * does nothing at all.
     */
    private String subsId = null;
    /**
     * Platform user whose profile supplies the git credentials and who is registered and made
     * maintainer on GitLab when needed.
     */
    private String loginUserId = null;
    /**
     * Copied into the working copy under its own file name.
     */
    private File file = null;
    /**
     * Folder inside the repository that receives the file; blank means the repository root.
     */
    private String repoPath = null;
    /**
     * Used as the commit message by repositoryPush.
     */
    private String commitComment = null;

    /**
     * Stores the arguments as given; nothing is checked until execute runs.
     */
    public WikiRepoPushTaskImpl(String subsId, String loginUserId, File file, String repoPath, String commitComment){
        this.subsId = subsId;
        this.loginUserId = loginUserId;
        this.file = file;
        this.repoPath = repoPath;
        this.commitComment = commitComment;
    }

    @Override
    public void execute() {
        // A blank subscription id ends the task quietly, with no error and no push.
        if(StringUtils.isBlank(subsId)){
            return ;
        }

        Connection conn = null;
        try {
            DataSource dataSource = SpringContextUtils.getBean(DataSource.class);
            PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);
            SSubsInfoService sSubsInfoService = SpringContextUtils.getBean(SSubsInfoService.class);

            conn = dataSource.getConnection();

            String gitUserName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.username").getParamValue();
            String gitPassword = paasEnvParamService.queryEnvParamByCodeReturnValue("git.password").getParamValue();
            String branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.branch.name").getParamValue();
            String pushUrl = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.remote.path").getParamValue();
            if(!pushUrl.endsWith("/")){
                pushUrl = pushUrl + "/";
            }

            String remoteUrl = String.format("%s%s.git", pushUrl, SdEnvUtil.wrapperAppCode(subsId));
            String repoName = subsId;

            // 获取git配置
            String accessToken = paasEnvParamService.queryEnvParamByCodeReturnValue("git.open.api.access_token").getParamValue();
            // Only the username value is checked, and a null here stops the task before any GitLab
            // call.
            if(gitUserName == null){
                throw new RuntimeException("未读取到Git配置!");
            }

            // <1> ----  查询订阅信息
            SSubsInfoDTO sysInfoParam = new SSubsInfoDTO();
            sysInfoParam.setSubsId(subsId);
            SSubsInfoDTO sysInfo = sSubsInfoService.queryByPk(sysInfoParam);

            // <2> ----- 获取git仓库配置
            PaasEnvParamDTO envParam = new PaasEnvParamDTO();
            envParam.setEnvId("paas");
            envParam.setParamGroup("git.user");
            // Integer.MAX_VALUE as the page size asks for every parameter of the group in one
            // result, so the code lookups below can see all of them.
            envParam.setSize(Integer.MAX_VALUE);
            List<PaasEnvParamDTO> gitParamList = paasEnvParamService.queryList(envParam);

            // <3> ---- 检查远程仓库配置信息
            boolean checkResult = false;
            // With no git.user parameters the GitLab check is skipped, checkResult stays false and
            // the task fails just below.
            if(CollectionUtils.isNotEmpty(gitParamList)){
                String gitType = getEnvParamByCode("git.type", gitParamList);
                String gitHostUrl = getEnvParamByCode("git.host.url", gitParamList);
                String access_token = getEnvParamByCode("git.open.api.access_token", gitParamList);
                // Exactly one trailing slash is removed, so 'host/' and 'host' give the same base
                // URL for the API client.
                if(gitHostUrl.endsWith("/")){
                    gitHostUrl = gitHostUrl.substring(0, gitHostUrl.length() - 1);
                }
                String apiUrl = String.format("%s/%s", gitHostUrl, sysInfo.getSubsCode());

                // gitType only selects the log text; the GitLab handling below runs whatever its
                // value.
                logger.info(String.format("当前仓库对接是 %s", gitType));
                // gitlab的调用处理
                checkResult = gitlabHandler(sysInfo.getSubsCode(), loginUserId, gitHostUrl, access_token, sysInfo.getSubsName()+"wiki");
            }

            // Reached both when the GitLab check fails and when the git.user group had no
            // parameters.
            if(!checkResult){
                throw new RuntimeException(subsId + " wiki文档仓库检查创建结果失败");
            }

            // 提交git仓库
            if (!commit()) {
                // commit returns false for missing personal git settings, a working copy that
                // cannot be fetched or a failed push.
                throw new RuntimeException("代码推送失败");
            }
        } catch (Exception e) {
            // Every failure, including the RuntimeExceptions thrown above, is logged and wrapped
            // again, so callers get one RuntimeException whose message starts with the
            // push-failure text.
            logger.error("执行推送失败" + e.getMessage(), e);
            throw new RuntimeException("执行推送失败" + e.getMessage(), e);
        } finally {
            if(conn != null){
                try {
                    conn.close();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Returns the value of the first parameter whose code equals paramCode, or null when the list
     * is empty or has no match; later duplicates are ignored.
     */
    private String getEnvParamByCode(String paramCode, List<PaasEnvParamDTO> paramList){
        if(CollectionUtils.isNotEmpty(paramList)){
            for(PaasEnvParamDTO param : paramList){
                if(param.getParamCode().equals(paramCode)){
                    return param.getParamValue();
                }
            }
        }
        return null;
    }

    /**
     * gitlab处理，检查创建用户，创建仓库，创建成员，校验仓库信息是否初始化完毕
     */
    private boolean gitlabHandler(String subsGitGroup, String currentUserId, String gitHostUrl, String accessToken, String desc) throws Exception {
        // result starts true and is only cleared by a failed group or project creation or an
        // unexpected exception, so an existing group and project give true without any writes.
        boolean result = true;
        try {
            SUserService sUserService = SpringContextUtils.getBean(SUserService.class);
            SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);

            // <1> ----- 检查git用户，不存在则创建 ， 构建gitlab远程api的对象
            // @TODO 远程用户不存在的，自动注册，并设置远程登录密码，已实现 ， 但是默认登入密码设置需要优化
            String group = subsGitGroup;
            // The client authenticates with the access token from the git.user group, not with the
            // user's own credentials.
            GitLabApi gitLabApi = new GitLabApi(gitHostUrl, accessToken);

            User gitUserInfo = null;
            try {
                // The platform user id is used as the GitLab username; a lookup error is swallowed
                // and treated like a missing user.
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException e) {

            }
            // A missing user is registered with the platform id as name and username, the platform
            // email and a random UUID as password; a creation error is only logged and the handler
            // goes on.
            if (gitUserInfo == null) {
                // 查询用户信息
                SUserDTO userParam = new SUserDTO();
                userParam.setActorno(currentUserId);
                SUserDTO user = sUserService.queryByPk(userParam);

                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(currentUserId);
                gitUserInfo.setEmail(user.getUsermail());

                // 新建用户
                try {
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, UUID.randomUUID().toString(), false);
                } catch (GitLabApiException e) {
                    logger.error("创建git用户失败 " + e.getMessage(), e);
                }
            }

            // <2> ----- 检查git远程仓库组
            GroupApi groupApi = gitLabApi.getGroupApi();
            // The group path is the subscription code; a lookup error counts as not existing and
            // leads to creating it.
            Group namespace = null;
            try {
                namespace = groupApi.getGroup(group);
            } catch (GitLabApiException e) {
                // 仓库组未创建
                logger.error(String.format("仓库组%s未创建", group));
                namespace= null;
            }
            if (namespace == null) {
                // 组还未创建，直接创建
                try {
                    // Name and path are both the subscription code, e.g. code 'crm' gives the
                    // group at host/crm, which the remote URL built in commit expects.
                    GroupParams createGroupParam = new GroupParams();
                    createGroupParam.withName(group);
                    createGroupParam.withPath(group); // 网址
                    createGroupParam.withDescription(desc);
                    namespace = groupApi.createGroup(createGroupParam);

                    // 将当前用户添加为组的维护者
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try{
                        // The user is made maintainer only of a group created here; an existing
                        // group's membership is left alone, and a failure to add is ignored.
                        Member member = groupApi.addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if(member != null){
                            logger.info("仓库组成员添加成功");
                        }
                    }catch (GitLabApiException e){
                    }
                } catch (GitLabApiException e) {
                    // Failing to create the group ends the check with false, since the project
                    // below needs the group's id.
                    logger.error(String.format("仓库组%s未创建", group));
                    result = false;
                    return result;
                }
            }

            // <3> ----- 检查git远程仓库
            String projectName = subsGitGroup + "-wiki";
            // The project is the group name plus '-wiki', e.g. 'crm-wiki' inside 'crm', matching
            // the remote URL in commit.
            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                prj = prjApi.getProject(group, projectName);
            } catch (GitLabApiException e) {
            }
            // Any returned project with a non-null, non-negative id counts as existing; a lookup
            // error leaves prj null and falls through to creation.
            if (prj != null && prj.getId() != null && prj.getId() >= 0) {
                logger.info("知识库 仓库已存在");
                result = true;
            } else {
                // 创建git仓库
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName); // domain
                prj.setDescription(desc);

                Project newPrj = null;
                try {
                    // Created in the group found or created above, by its id; a creation error is
                    // swallowed and shows up as newPrj staying null.
                    newPrj = prjApi.createProject(namespace.getId(), prj);
                } catch (GitLabApiException e) {
                }
                if (newPrj != null) {
                    logger.info("知识库 仓库创建成 将当前用户添加为仓库成员");
                    try{
                        // Adding the maintainer is tried only on a freshly created project, and
                        // its failure does not change the result.
                        Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if(member != null){
                            logger.info("知识库 仓库成员添加成功");
                        }
                    }catch (GitLabApiException e){
                    }
                } else {
                    logger.info("知识库 仓库创建失败了");
                    result = false;
                }
            }
        } catch (Exception ex) {
            // Any other exception, such as a null platform user record when building a new GitLab
            // user, ends the check with false instead of propagating.
            logger.error("调用gitlab api 异常 " + ex.getMessage(), ex);
            result = false;
        }
        return result;
    }

    /**
     * Brings the working copy at localPath up to date with branchName. On Windows it
     * shallow-clones and returns true; elsewhere it tries pull, then clone, then deleting the
     * folder and cloning afresh, and returns false only when that last clone fails.
     */
    public boolean repositoryCreate(String localPath,
                                    String remotePath,
                                    String username,
                                    String password,
                                    String branchName) {
        // windows拉取代码
        if(TerminalExecUtil.isWindows()){
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }

        // linux和unix类系统拉取代码
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath,username,password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e) {
            // 拉取失败时克隆分支
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e1) {
                // 克隆失败，删除本地仓库后重新克隆
                jGitUtil.close();
                // The helper is closed before the folder is deleted and set to null, so the
                // failure branch below closes only a helper that was recreated.
                jGitUtil = null;
                File localRepoFile = new File(localPath);
                try {
                    // 拉取时的 fetch 让 JGit 在后台 auto gc, 它会删掉 .git/gc.log.lock: 删除时跳过已不在的文件, 不中途停下留下非空目录
                    org.eclipse.jgit.util.FileUtils.delete(localRepoFile, org.eclipse.jgit.util.FileUtils.RECURSIVE | org.eclipse.jgit.util.FileUtils.SKIP_MISSING);
                    jGitUtil = new JGitUtil(localPath, remotePath,username,password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e2) {
                    logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                    if (jGitUtil != null) {
                        jGitUtil.close();
                    }
                    e2.printStackTrace();
                    return false;
                }
            }
        }
        // Reached after a successful pull or clone; the helper is closed on every path that
        // returns.
        jGitUtil.close();
        return true;
    }

    /**
     * Stages every change in the working copy, commits it and pushes to remotePath; any exception
     * is logged, the helper closed and false returned.
     */
    public boolean repositoryPush(String localPath,
                                  String remotePath,
                                  String username,
                                  String password,
                                  String branchName) {
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath,username,password);
        try {
            jGitUtil.addAll();
            // Appending an empty string turns a null commitComment into the text 'null' instead of
            // passing null to the commit.
            jGitUtil.commit(commitComment + "");
            jGitUtil.push(remotePath, false);
        } catch (Exception e) {
            logger.error("提交代码异常 " + e.getMessage(), e);
            jGitUtil.close();
            return false;
        }
        jGitUtil.close();
        return true;
    }

    /**
     * Returns false without touching git when the profile has no git username or has neither a
     * password nor an access token.
     */
    private boolean commit() throws Exception {
        SUserService sUserService = SpringContextUtils.getBean(SUserService.class);
        SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
        SSubsInfoService sSubsInfoService = SpringContextUtils.getBean(SSubsInfoService.class);
        PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);

        // <1> ---- 用户相关配置
        // 1.1 查询用户的个人配置信息
        String currentUserId = loginUserId;
        SUserProfileDTO userProfileParam = new SUserProfileDTO();
        userProfileParam.setActorno(currentUserId);
        SUserProfileDTO userProfile = sUserProfileService.queryByPk(userProfileParam);
        if(userProfile == null || StringUtils.isBlank(userProfile.getGitUsername())
                || (StringUtils.isBlank(userProfile.getGitPassword()) && StringUtils.isBlank(userProfile.getGitAccessToken()) )){
            logger.error("************************************请在个人设置关联git账号信息！************************************");
            return false;
        }

        // 查询用户
        String userEmail = "";
        SUserDTO userParam = new SUserDTO();
        userParam.setActorno(currentUserId);
        SUserDTO user = sUserService.queryByPk(userParam);
        if(user != null && StringUtils.isNotBlank(user.getUsermail())){
            userEmail = user.getUsermail();
        }else{
            userEmail = String.format("%s@%s.com", currentUserId, "lorrevo");
        }

        // <2> ---- 系统 配置信息
        // 2.1 查询订阅信息
        SSubsInfoDTO sysInfoParam = new SSubsInfoDTO();
        sysInfoParam.setSubsId(subsId);
        SSubsInfoDTO sysInfo = sSubsInfoService.queryByPk(sysInfoParam);

        // <3> ---- 会用与本地git操作的权限
        // 3.1  获取git账号
        String gitUserName = userProfile.getGitUsername();
        String gitPassword = userProfile.getGitAccessToken();
        // The access token wins whenever it is set, e.g. a profile with both a token and a
        // password pushes with the token.
        if(StringUtils.isNotBlank(userProfile.getGitAccessToken())){
            gitPassword = userProfile.getGitAccessToken();
        }else{
            gitPassword = userProfile.getGitPassword();
        }

        // <4> --- git仓库相关信息配置
        String branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.branch.name").getParamValue();
        // 4.1 获取git仓库地址
        String gitHostUrl = paasEnvParamService.queryEnvParamByCodeReturnValue("git.host.url").getParamValue();
        // Built from the subscription code twice, e.g. host/crm/crm-wiki.git; git.host.url is read
        // here as a single parameter, apart from the git.user group gitlabHandler used, so both
        // must name the same server.
        String remoteUrl = String.format("%s/%s/%s-wiki.git", gitHostUrl, sysInfo.getSubsCode(), sysInfo.getSubsCode());
        if(StringUtils.isBlank(remoteUrl)){
            return false;
        }

        // <5> ----- git仓库远程调用
        // 5.1 拉取远程仓库
        // [DOCS_PATH]/[subsId]          ---- ＞  本地仓库地址
        // [DOCS_PATH]/[subsId]-remote   ---- ＞  远程仓库拉取的代码仓库
        String docsRootPath = SdEnvUtil.DOCS_PATH;
        boolean flag = true;
        String suffix = "-remote";

        // E.g. DOCS_PATH '/data/docs' and subsId 's1' give '/data/docs/s1-remote' as the folder
        // git works in.
        String gitLocalPath = docsRootPath + File.separator + subsId;
        String remoteRepoPath = gitLocalPath + suffix;
        try{
            // Rejects a subsId that would put the working copy outside DOCS_PATH, such as one
            // containing '..', before any folder is cloned into or deleted.
            if (!isInside(new File(docsRootPath + File.separator), new File(remoteRepoPath))) {
                logger.error("本地仓库路径不在文档目录内：" + remoteRepoPath);
                return false;
            }
            flag = repositoryCreate(remoteRepoPath,
                    remoteUrl,
                    gitUserName,
                    gitPassword,
                    branchName);
            if (!flag) {
                logger.info("远程仓库不存在， 路径为：" + remoteUrl);
                return flag;
            }

            // <6> ---- 复制当前任务的wiki文件生成到本地远程仓库文件中
            if (StringUtils.isBlank(repoPath)) {
                repoPath = "";
            }
            File remoteRepoDir = new File(remoteRepoPath, repoPath);
            File targetFile = new File(remoteRepoDir, this.file.getName());
            if (!isInside(new File(remoteRepoPath), targetFile)) {
                logger.error("目标文件路径不在仓库目录内：" + targetFile.getPath());
                return false;
            }
            // copyFile creates missing parent folders and overwrites a file of the same name, so a
            // rerun replaces the earlier version.
            FileUtils.copyFile(this.file, targetFile);
            // 上传git仓库
            flag = repositoryPush(remoteRepoPath,
                    remoteUrl,
                    gitUserName,
                    gitPassword,
                    branchName);
            if (flag) {
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n" + "远程路径为：" + remoteUrl);
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n" + "远程路径为：" + remoteUrl);
            }
            return flag;
        }catch (Exception e){
            // Exceptions here, for example from the path checks or the copy, are logged and
            // reported as false rather than thrown.
            logger.error("提交wiki文档到git仓库异常 " + e.getMessage(), e);
            flag = false;
        }
        return flag;
    }

    /**
     * Compares canonical paths, which resolve '..' and symbolic links, so the target counts as
     * inside only when it is the base itself or lies under it. The separator is appended before
     * the prefix test, so '/data/docs2' is not taken as inside '/data/docs'.
     */
    private static boolean isInside(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }
}
