/*
 * Prepares a GitLab repository for an app and pushes locally generated code into it under the
 * configured user's git identity. execute optionally ensures the GitLab group, project and user
 * membership exist, then runs commit. commit reads the user's git credentials and the target
 * branch, and has repositoryCreate pull or clone the remote into a sibling "<dir>-remote" folder.
 * It then copies the local project over that clone and has repositoryPush add, commit and push it.
 * Both folders are deleted afterwards, so each instance is meant for one execute call.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserProfileService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserProfileDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.Base64;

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
 * develop-code的git仓库推送实现类
 * 此步骤包 仓库创建  检出  commit和推送
 */
public class AppRepoPushTaskImpl implements GitRepoPushTask {

    private static Logger logger = LoggerFactory.getLogger(AppRepoPushTaskImpl.class);

    /**
     * Set once by the constructors and read by execute and commit; dir is deleted at the end of
     * commit, whatever the outcome.
     */
    private String loginUserId=null;
    // 本地对应的项目目录
    private File dir=null;
    private String repoGitUrl=null;
    private String commitComment=null;
    private PaasAppsInfoDTO appInfo=null;

    public AppRepoPushTaskImpl(String loginUserId, File dir, String repoGitUrl,String commitComment){
        this.loginUserId=loginUserId;
        this.dir=dir;
        this.repoGitUrl=repoGitUrl;
        this.commitComment = commitComment;
    }

    /**
     * Passing appInfo turns on the repository and membership setup in execute; the four-argument
     * constructor leaves it null, so only the push runs.
     */
    public AppRepoPushTaskImpl(String loginUserId, File dir,String repoGitUrl,String commitComment, PaasAppsInfoDTO appInfo){
        this(loginUserId,dir,repoGitUrl,commitComment);
        this.appInfo = appInfo;
    }

    @Override
    public void execute() {
        try {
            // 第一步若appInfo不为空，尝试创建一个git仓库
            if (appInfo != null) {
                // The boolean result is not checked here, so execution reaches the commit step
                // unless this method throws, as it does when the user has no git settings.
                checkAppRepoAndCreate(appInfo, loginUserId);
            }

            // 第二步提交代码
            if (!commit()) {
                throw new RuntimeException("代码推送失败");
            }
        } catch (Exception e) {
            // Both an explicit push failure and any thrown exception end up rethrown as one
            // RuntimeException, so callers see a single failure type.
            logger.error("执行推送失败" + e.getMessage(), e);
            throw new RuntimeException("执行推送失败"+e.getMessage(), e);
        }
    }

    /**
     * Returns false only on the non-Windows path, when pull, clone, and a clone retried into a
     * freshly deleted folder all fail; the Windows branch does a shallow clone and always returns
     * true.
     */
    public boolean repositoryCreate(String localPath,String remotePath,String username,String password, String branchName){
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        } else {
            JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
            try {
                // 拉取已有分支，失败则尝试clone
                jGitUtil.pull(branchName);
            } catch (Exception e) {
                try{
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e1) {
                    // The failed helper is closed before its folder is deleted, and a new JGitUtil
                    // is built for the retry against the now empty path.
                    jGitUtil.close();

                    // 如果clone失败则删除本地clone的文件夹
                    File localRepoFile = new File(localPath);
                    if(localRepoFile.exists()){
                        FileUtils.deleteQuietly(localRepoFile);
                    }

                    try{
                        jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                        jGitUtil.cloneBranch(branchName);
                    } catch (Exception e2) {
                        logger.error("git 拉取仓库失败"+e2.getMessage(), e2);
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

    /**
     * Stages everything in localPath, commits it and pushes to remotePath; any exception yields
     * false after closing the helper, and the helper is also closed on success.
     */
    public boolean repositoryPush(String localPath,String remotePath,String username,String password, String branchName){
        boolean flag = true;
        JGitUtil jGitUtil = new JGitUtil(localPath,remotePath,username,password);
        try {
            jGitUtil.addAll();
            // Concatenating with an empty string turns a null commitComment into the literal text
            // "null" rather than passing null.
            jGitUtil.commit(commitComment + "");
            // 推送代码至代码中心
            jGitUtil.push(remotePath, false);

        } catch (Exception e) {
            logger.error("提交代码异常 " + e.getMessage(), e);
            flag = false;
            jGitUtil.close();
            return flag;
        }
        jGitUtil.close();
        return flag;
    }

    /**
     * Returns false with no exception when git settings or the remote URL are missing, or when the
     * clone fails; other exceptions during copy or push are logged and also give false.
     */
    private boolean commit() throws Exception {

        SUserService sUserService = SpringContextUtils.getBean(SUserService.class);
        SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
        SSubsInfoService sSubsInfoService = SpringContextUtils.getBean(SSubsInfoService.class);
        PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);

        String currentUserId = loginUserId;

        // 从用户设置获取git密码
        SUserProfileDTO userProfileParam = new SUserProfileDTO();
        userProfileParam.setActorno(currentUserId);
        SUserProfileDTO userProfile = sUserProfileService.queryByPk(userProfileParam);
        // Requires a git username plus at least one of password or access token; a profile with
        // only a token passes.
        if(userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) ||
                !(StringUtils.isNotBlank(userProfile.getGitPassword()) || StringUtils.isNotBlank(userProfile.getGitAccessToken()))){
            logger.error("************************************请在个人设置关联git账号信息！************************************");
            return false;
        }

        // 取出用户邮箱
        String userEmail = "";
        SUserDTO userParam = new SUserDTO();
        userParam.setActorno(currentUserId);
        SUserDTO user = sUserService.queryByPk(userParam);
        if(user != null && StringUtils.isNotBlank(user.getUsermail())){
            userEmail = user.getUsermail();
        }else{
            // With no stored email, userEmail falls back to "<userId>@example.com".
            userEmail = String.format("%s@%s.com", currentUserId, "example");
        }

        String gitUserName = userProfile.getGitUsername();
        String gitPassword = userProfile.getGitAccessToken();

        // The access token takes precedence; the stored password is used only when the token is
        // blank.
        if(StringUtils.isNotBlank(userProfile.getGitAccessToken())){
            gitPassword = userProfile.getGitAccessToken();
        }else{
            gitPassword = userProfile.getGitPassword();
        }


        // 取出git推送的分支名称
        String branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.branch.name").getParamValue();


        String remoteUrl = this.repoGitUrl;
        // Checked after the service lookups but before any local folders are created, so an empty
        // URL leaves nothing to clean up.
        if(StringUtils.isBlank(remoteUrl)){
            return false;
        }

        boolean flag = true;
        String suffix = "-remote";
        // For dir "/tmp/app" the clone goes to "/tmp/app-remote", a sibling folder and not a child
        // of the project folder.
        String gitLocalPath = dir.getAbsolutePath();
        // 远程仓库本地路径
        String remoteRepoPath = gitLocalPath+suffix;


        try {

            //  3.推送代码
            // 3.1 拉取远程代码 并与本地不同的部分进行覆盖
            flag = repositoryCreate(remoteRepoPath,remoteUrl,gitUserName,gitPassword,branchName);
            if(!flag){
                logger.info("远程仓库不存在， 路径为："+remoteUrl);
                return flag;
            }else{
                // 3.2 将本地项目代码移动到临时仓库中 进行提交后推送
                File localProjectDir = new File(gitLocalPath);
                if(localProjectDir.exists() && localProjectDir.isDirectory()){
                    // Only top-level entries are iterated; subdirectories are copied recursively
                    // and merged into existing target folders, and files replace their targets.
                    File[] localSubDir = localProjectDir.listFiles();
                    for(File sub: localSubDir){
                        File target = new File(remoteRepoPath, sub.getName());
                        if(sub.isDirectory()){
                            // Skips a local .git directory so the clone keeps its own repository
                            // metadata and remote settings.
                            if(!sub.getName().equals(".git")){
                                FileUtils.copyDirectory(sub, target);
                            }
                        }else{
                            FileUtils.copyFile(sub, target);
                        }
                    }
                }
            }
            // Reached only after a successful clone, since the failing branch above already
            // returned.
            flag = repositoryPush(remoteRepoPath,remoteUrl,gitUserName,gitPassword,branchName);
            if(flag){
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath+"\n远程路径为："+ remoteUrl);
            }else{
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath+"\n远程路径为："+ remoteUrl);
            }
        } catch (Exception e) {
            logger.error("推送代码异常 " + e.getMessage(), e);
            flag = false;
        }finally {
            // 清除掉本地代码目录
            FileUtils.deleteQuietly(this.dir);
            // 清除掉远程的本地路径
            FileUtils.deleteQuietly(new File(remoteRepoPath));
        }


        return flag;

    }

    /**
     * 生成新建GitLab用户的随机初始密码
     * @return
     */
    private static String generateInitialPassword() {
        // 24 random bytes encode to exactly 32 URL-safe Base64 characters without padding.
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * 检查应用的git仓库，不存在则创建，并将当前用户添加为成员
     * @param appInfo
     * @param gitUser
     * @return
     */
    private boolean checkAppRepoAndCreate(PaasAppsInfoDTO appInfo, String gitUser){

        // Unlike commit, this method throws when git settings are missing, which execute turns
        // into a push failure.
        SUserService sUserService = SpringContextUtils.getBean(SUserService.class);
        SUserProfileService sUserProfileService = SpringContextUtils.getBean(SUserProfileService.class);
        PaasEnvParamService paasEnvParamService = SpringContextUtils.getBean(PaasEnvParamService.class);

        String userEmail = "anonymous@unknown.com";
        SUserDTO userParam = new SUserDTO();
        userParam.setActorno(gitUser);
        SUserDTO user = sUserService.queryByPk(userParam);
        if(user != null && StringUtils.isNotBlank(user.getUsermail())){
            userEmail = user.getUsermail();
        }else{
            userEmail = String.format("%s@%s.com", gitUser, "example");
        }


        // 取出用户git设置
        SUserProfileDTO userProfileParam = new SUserProfileDTO();
        userProfileParam.setActorno(gitUser);
        SUserProfileDTO userProfile = sUserProfileService.queryByPk(userProfileParam);
        if(userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) ||
                !(StringUtils.isNotBlank(userProfile.getGitPassword()) || StringUtils.isNotBlank(userProfile.getGitAccessToken()))){
            throw new RuntimeException("请在个人设置关联git账号信息！");
        }
        // The same token-over-password choice as in commit; the chosen value becomes the GitLab
        // API credential below.
        String gitPassword = userProfile.getGitAccessToken();
        if(StringUtils.isBlank(gitPassword)){
            gitPassword = userProfile.getGitPassword();
        }

        String gitHostUrl = paasEnvParamService.queryEnvParamByCodeReturnValue("git.host.url").getParamValue();

        // 从仓库地址切出工程名称 和组
        String pushUrl = appInfo.getAppGitUrl();
        // Trimming one trailing slash keeps lastIndexOf from returning the end of the string.
        if(pushUrl.endsWith("/")){
            pushUrl = pushUrl.substring(0, pushUrl.length()-1);
        }
        String projectName = pushUrl.substring(pushUrl.lastIndexOf("/"));
        String group = pushUrl.replace(projectName, "");
        group = group.substring(group.lastIndexOf("/") + 1);
        projectName = projectName.replace(".git","").substring(1);

        // 获取当前操作的用户ID
        String currentUserId = gitUser;

        logger.info("当前用户： "+ currentUserId);

        // Every GitLab call below uses the current user's token or password, so the user creation
        // and group creation calls depend on that account's GitLab permissions.
        GitLabApi gitLabApi = new GitLabApi(gitHostUrl, gitPassword);

        // 确定当前gitlab是否存在该用户 不存在则添加
        User gitUserInfo = null;
        // A lookup error is swallowed and treated like "user not found", which leads into the
        // creation attempt.
        try{
            gitUserInfo  = gitLabApi.getUserApi().getUser(currentUserId);
        }catch (GitLabApiException e){

        }
        if(gitUserInfo == null){
            // 在GitLab上创建新用户
            gitUserInfo = new User();
            gitUserInfo.setName(currentUserId);
            gitUserInfo.setUsername(currentUserId);
            gitUserInfo.setEmail(userEmail);
            try {
                // Creates the account with a random password; if creation fails, gitUserInfo keeps
                // the unsaved object built just above.
                gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, generateInitialPassword(), false);
            }catch (GitLabApiException e){
                logger.error("GitLab用户" + currentUserId + "创建失败 " + e.getMessage(), e);
            }
        }

        // 创建新组或获取已有组

        GroupApi groupApi = gitLabApi.getGroupApi();

        Group namespace = null;
        // A lookup exception is logged and treated as a missing group, so creation is tried next.
        try {
            namespace = groupApi.getGroup(group);
        } catch (GitLabApiException e) {
            logger.error(String.format("仓库组%s未创建", group));
            namespace = null;
        }

        // An existing group is reused without adding the user as a group member; membership is
        // added only right after this method creates the group.
        if(namespace == null){
            try {
                GroupParams createGroupParam = new GroupParams();
                createGroupParam.withName(group);
                createGroupParam.withPath(group);
                createGroupParam.withDescription(appInfo.getSubsName());
                namespace = groupApi.createGroup(createGroupParam);
                logger.info("仓库创建成 将当前用户添加为仓库成员");
                try{
                    // Membership errors are ignored, so a failed addMember does not stop project
                    // creation.
                    Member member = groupApi.addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                    if(member != null){
                        logger.info("仓库组成员添加成功");
                    }
                }catch (GitLabApiException e){

                }
            } catch (GitLabApiException e) {
                logger.error(String.format("仓库组%s未创建", group));
                return false;
            }
        }


        //创建代码工程
        ProjectApi prjApi = gitLabApi.getProjectApi();
        Project prj = null;

        // A failed lookup leaves prj null, which leads into the creation path.
        try {
            prj = prjApi.getProject(group, projectName);
        } catch (GitLabApiException e) {

        }

        // An existing project counts as success even if adding the member fails.
        if (prj!=null && prj.getId() != null && prj.getId() >= 0){
            logger.info("仓库已存在");

            try{
                Member member = prjApi.addMember(prj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                if(member != null){
                    logger.info("仓库成员添加成功");
                }
            }catch (GitLabApiException e){

            }


            return true;
        }
        // The project is created under the group found or created above, with its name and path
        // both set to the parsed project name.
        prj = new Project();
        prj.setName(projectName);
        prj.setPath(projectName);
        prj.setDescription(appInfo.getAppName());
        Project newPrj = null;
        try {
            // Creation errors are swallowed; a null newPrj is the only failure signal and leads to
            // the false return below.
            newPrj = prjApi.createProject(namespace.getId(), prj);
        } catch (GitLabApiException e) {

        }

        // Success requires only that the project was created; member addition errors are ignored.
        if(newPrj != null){
            logger.info("仓库创建成 将当前用户添加为仓库成员");
            try{
                Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                if(member != null){
                    logger.info("仓库成员添加成功");
                }
            }catch (GitLabApiException e){

            }

            return true;
        }else{
            logger.info("仓库创建失败了");
            return false;
        }
    }
}
