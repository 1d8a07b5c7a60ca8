/*
 * Puts one file into a subsystem's GitLab wiki repository on behalf of a user. execute reads git
 * settings and makes sure the GitLab user, group and wiki project exist. commit then clones or
 * pulls that repository into a folder under the docs root, copies the file under repoPath, and
 * commits and pushes with the user's own git login from their profile. Any failed step surfaces
 * from execute as a RuntimeException, and the pooled connection is released either way.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SUserProfileDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUser;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.sql.Connection;
import java.util.List;
import java.util.UUID;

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

public class WikiRepoPushTaskImpl implements WikiRepoPushTask{

    private static Logger logger = LoggerFactory.getLogger(WikiRepoPushTaskImpl.class);
    private String sysCode = null;
    private String loginUserId = null;
    private File file = null;
    /**
     * Subfolder inside the wiki checkout that receives the file. commit replaces a blank value
     * with an empty string, meaning the checkout root.
     */
    private String repoPath = null;
    /**
     * Used as the commit message. A null value becomes the text "null" through the string
     * concatenation in repositoryPush.
     */
    private String commitComment = null;

    public WikiRepoPushTaskImpl(String sysCode, String loginUserId, File file, String repoPath, String commitComment) {
        this.sysCode = sysCode;
        this.loginUserId = loginUserId;
        this.file = file;
        this.repoPath = repoPath;
        this.commitComment = commitComment;
    }

    @Override
    public void execute() {
        Connection conn = null;
        try {
            conn = TConnPool.getDefaultPool().getConnection();
            // The GitLab-side settings come from the console's PaasEnvParamService bean, while
            // commit later reads branch and host through the executor's own DAO on the same
            // connection.
            PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);
            PluginGitConf pluginParam = new PluginGitConf();
            pluginParam.setGitUserName(paasEnvParamService.queryEnvParamByCodeReturnValue("git.username").getParamValue());
            pluginParam.setGitPassword(paasEnvParamService.queryEnvParamByCodeReturnValue("git.password").getParamValue());
            pluginParam.setGitBranchName(paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.branch.name").getParamValue());
            String pushUrl = paasEnvParamService.queryEnvParamByCodeReturnValue("git.push.remote.path").getParamValue();
            if (!pushUrl.endsWith("/")) {
                pushUrl = pushUrl + "/";
            }
            pluginParam.setGitRemotePath(String.format("%s%s.git", pushUrl, SdEnvUtil.wrapperAppCode(sysCode)));
            String repoName = this.sysCode;
            String gitApiToken = paasEnvParamService.queryEnvParamByCodeReturnValue("git.open.api.access_token").getParamValue();
            if (pluginParam == null) {
                throw new RuntimeException("未读取到Git配置!");
            }
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            SSubsInfo sysInfo = sSubsInfoDao.querySSubsInfoWithKeys(this.sysCode);
            PaasEnvParamDTO envParam = new PaasEnvParamDTO();
            envParam.setEnvId("paas");
            envParam.setParamGroup("git.user");
            // Only parameters of env "paas", group "git.user" are fetched. An empty list leaves
            // checkResult false, which aborts with an exception just below.
            List<PaasEnvParamDTO> gitParamList = paasEnvParamService.queryList(envParam);
            boolean checkResult = false;
            if (CollectionUtils.isNotEmpty(gitParamList)) {
                String gitType = getEnvParamByCode("git.type", gitParamList);
                String gitHostUrl = getEnvParamByCode("git.host.url", gitParamList);
                String accessToken = getEnvParamByCode("git.open.api.access_token", gitParamList);
                // The trailing slash is dropped before the host goes to the GitLab client. A
                // missing host parameter throws here and is rethrown by the catch below.
                if (gitHostUrl.endsWith("/")) {
                    gitHostUrl = gitHostUrl.substring(0, gitHostUrl.length() - 1);
                }
                String remotePath = String.format("%s/%s", gitHostUrl, sysInfo.getSubsCode());
                logger.info(String.format("当前仓库对接是 %s", gitType));
                // The group path is the subsystem code, and the description is the subsystem name
                // followed by "wiki". A missing subsystem record throws and is rethrown wrapped.
                checkResult = gitlabHandler(sysInfo.getSubsCode(), loginUserId, gitHostUrl, accessToken, sysInfo.getSubsName() + "wiki", conn);
            }
            if (!checkResult) {
                throw new RuntimeException(this.sysCode + " wiki文档仓库检查创建结果失败");
            }
            // commit returns false, rather than throwing, for a missing git profile, a failed
            // clone, a target path outside the checkout or a failed push. Each of these becomes an
            // exception here.
            if (!commit(conn)) {
                throw new RuntimeException("代码推送失败");
            }
        } catch (Exception e) {
            logger.error("执行推送失败" + e.getMessage(), e);
            // Every failure, including the two checks above, is logged and rethrown wrapped, so
            // callers only see RuntimeException.
            throw new RuntimeException("执行推送失败" + e.getMessage(), e);

        } finally {
            if (conn != null) TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * Returns the value of the first entry whose code matches. It returns null when none matches
     * or the list is empty, and an entry with a null code throws.
     */
    private String getEnvParamByCode(String paramCode, List<PaasEnvParamDTO> paramList) {
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasEnvParamDTO param : paramList) {
                if (param.getParamCode().equals(paramCode)) {
                    return param.getParamValue();
                }
            }
        }
        return null;
    }

    /**
     * Makes sure the user, the group and the wiki project exist in GitLab. Errors from lookups are
     * swallowed and treated as not found. Returns true when the project already exists or was
     * created, and false when group or project creation fails; any other exception is logged and
     * gives false.
     */
    private boolean gitlabHandler(String subsGitGroup, String currentUserId, String gitHostUrl, String accessToken, String desc, Connection conn) throws Exception {
        boolean result = true;
        try {
            SUserDao sUserDao = new SUserDao(conn);
            String group = subsGitGroup;
            GitLabApi gitLabApi = new GitLabApi(gitHostUrl, accessToken);
            User gitUserInfo = null;
            try {
                // The lookup uses the platform login id; any API error leaves gitUserInfo null so
                // a user is created.
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException igonre) {
            }
            if (gitUserInfo == null) {
                // The new GitLab user takes the login id as name and username, the mail from
                // s_user and a random UUID as password. A missing s_user row throws and ends in
                // false through the outer catch. A failed create is only logged.
                SUser sUser = new SUser();
                sUser.setActorno(currentUserId);
                sUser = sUserDao.queryByPk(sUser);
                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(currentUserId);
                gitUserInfo.setEmail(sUser.getUsermail());
                try {
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, UUID.randomUUID().toString(), false);
                } catch (GitLabApiException e) {
                    logger.error("创建git用户失败 " + e.getMessage(), e);
                }
            }

            GroupApi groupApi = gitLabApi.getGroupApi();
            Group namespace = null;
            try {
                namespace = groupApi.getGroup(group);
            } catch (GitLabApiException igonre) {
                logger.error(String.format("仓库组%s未创建", group));
                namespace = null;
            }
            if (namespace == null) {
                try {
                    GroupParams createGroupParam = new GroupParams();
                    createGroupParam.withName(group);
                    createGroupParam.withPath(group);
                    createGroupParam.withDescription(desc);
                    namespace = groupApi.createGroup(createGroupParam);
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try {
                        // The creator is added to a newly created group as maintainer; errors from
                        // adding the member are ignored.
                        Member member = groupApi.addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("仓库组成员添加成功");
                        }
                    } catch (GitLabApiException igonre) {
                    }
                } catch (GitLabApiException ex) {
                    logger.error(String.format("仓库组%s未创建", group));
                    result = false;
                    return result;
                }
            }

            // The project is the subsystem code plus "-wiki" inside the group, the same name
            // commit uses in the remote URL.
            String projectName = subsGitGroup + "-wiki";
            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                prj = prjApi.getProject(group, projectName);
            } catch (GitLabApiException igonre) {
            }
            // A missing project, or one returned without a usable id, is created under the group
            // found or created above, and the creator is added as maintainer.
            if (prj == null || prj.getId() == null || prj.getId() < 0) {
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName);
                prj.setDescription(desc);
                Project newPrj = null;
                try {
                    newPrj = prjApi.createProject(namespace.getId(), prj);
                } catch (GitLabApiException igonre) {
                }
                if (newPrj != null) {
                    logger.info("知识库 仓库创建成 将当前用户添加为仓库成员");
                    try {
                        Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("知识库 仓库成员添加成功");
                        }
                    } catch (GitLabApiException igonre) {
                    }
                } else {
                    logger.info("知识库 仓库创建失败了");
                    result = false;
                    return result;
                }
            } else {
                // An existing project returns true at once, without checking membership.
                logger.info("知识库 仓库已存在");
                result = true;
                return result;
            }
        } catch (Exception e) {
            logger.error("调用gitlab api 异常 " + e.getMessage(), e);
            result = false;
        }
        return result;
    }


    /**
     * 拉取或克隆git仓库到本地
     *
     * @param localPath  本地仓库路径
     * @param remotePath 远程仓库地址
     * @param username   用户名
     * @param password   密码
     * @param branchName 分支名
     * @return 成功与否
     */

    public boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        // On Windows a shallow clone is made and success is reported whenever it returns.
        // Elsewhere the pull, clone, delete-and-reclone sequence runs, returning false only when
        // the final clone fails.
        if (TerminalExecUtil.isWindows()) {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.pull(branchName);
        } catch (Exception e1) {
            try {
                jGitUtil.cloneBranch(branchName);
            } catch (Exception e2) {
                // The failed handle is closed before the folder is removed. If deleting throws,
                // the retry clone is skipped and false is returned.
                jGitUtil.close();
                File localRepoFile = new File(localPath);
                try {
                    // 拉取时的 fetch 让 JGit 在后台 auto gc, 它会删掉 .git/gc.log.lock: 删除时跳过已不在的文件, 不中途停下留下非空目录
                    org.eclipse.jgit.util.FileUtils.delete(localRepoFile, org.eclipse.jgit.util.FileUtils.RECURSIVE | org.eclipse.jgit.util.FileUtils.SKIP_MISSING);
                    jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                    jGitUtil.cloneBranch(branchName);
                } catch (Exception e3) {
                    logger.error("git 拉取仓库失败" + e3.getMessage(), e3);
                    e3.printStackTrace();
                    jGitUtil.close();
                    return false;
                }
            }
        }
        jGitUtil.close();
        return true;
    }

    /**
     * Stages every change in the checkout, commits with commitComment and pushes to remotePath.
     * The handle is closed on both outcomes, and any failing step returns false.
     */
    public boolean repositoryPush(String localPath, String remotePath, String username, String password, String branchName) {
        JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
        try {
            jGitUtil.addAll();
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
     * Works with the login user's own git account rather than the admin settings used by execute,
     * so the push is made as that user.
     */
    private boolean commit(Connection conn) throws Exception {
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
        SUserProfileDao sUserProfileDao = new SUserProfileDao(conn);
        SUserDao sUserDao = new SUserDao(conn);
        String currentUserId = this.loginUserId;
        SUserProfile userProfile = sUserProfileDao.queryByPk(currentUserId);
        // The profile must have a git username and at least one of access token or password;
        // otherwise the push stops with false before any git work.
        if (userProfile == null || StringUtils.isBlank(userProfile.getGitUsername()) || (StringUtils.isNotBlank(userProfile.getGitPassword()) == false && StringUtils.isNotBlank(userProfile.getGitAccessToken()) == false)) {
            logger.error("************************************请在个人设置关联git账号信息！************************************");
            return false;
        }

        String userEmail = "";
        SUser user = new SUser();
        user.setActorno(currentUserId);
        user = sUserDao.queryByPk(user);
        if (user == null || StringUtils.isNotBlank(user.getUsermail()) == false) {
            userEmail = String.format("%s@%s.example", currentUserId, "workshop");
        } else {
            userEmail = user.getUsermail();
        }

        SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
        SSubsInfo sysInfo = sSubsInfoDao.querySSubsInfoWithKeys(this.sysCode);

        PluginGitConf pluginParam = new PluginGitConf();
        pluginParam.setGitUserName(userProfile.getGitUsername());
        // The access token is preferred over the password as the login secret when both are set.
        if (StringUtils.isNotBlank(userProfile.getGitAccessToken())) {
            pluginParam.setGitPassword(userProfile.getGitAccessToken());
        } else {
            pluginParam.setGitPassword(userProfile.getGitPassword());
        }
        pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.push.branch.name"));
        String gitHostUrl = paasEnvParamDao.queryByCodeReturnValue("git.host.url");
        String remoteUrl = String.format("%s/%s/%s-wiki.git", gitHostUrl, sysInfo.getSubsCode(), sysInfo.getSubsCode());
        pluginParam.setGitRemotePath(remoteUrl);
        if (pluginParam == null) {
            return false;
        } else {
            String docsRootPath = SdEnvUtil.DOCS_PATH;
            boolean flag = true;
            String suffix = "-remote";
            // Example: DOCS_PATH "/d", sysCode "crm" and separator "/" give the checkout folder
            // "/d/crm-remote"; gitLocalPath itself only appears in the log lines.
            String gitLocalPath = docsRootPath + File.separator + this.sysCode;
            String remoteRepoPath = gitLocalPath + suffix;

            try {
                flag = this.repositoryCreate(remoteRepoPath, pluginParam.getGitRemotePath(), pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());
                if (!flag) {
                    logger.info("远程仓库不存在， 路径为：" + pluginParam.getGitRemotePath());
                    return flag;
                }
                if (StringUtils.isBlank(this.repoPath)) {
                    this.repoPath = "";
                }
                // The file keeps its own name and lands under repoPath inside the checkout.
                File remoteRepoDir = new File(remoteRepoPath, this.repoPath);
                File targetFile = new File(remoteRepoDir, file.getName());
                // Canonical paths resolve ".." and links, so a repoPath such as "../x" that ends
                // outside the checkout is refused before copying. The added separator also rejects
                // a sibling folder such as "crm-remote2".
                String repoBasePath = new File(remoteRepoPath).getCanonicalPath();
                if (!targetFile.getCanonicalPath().startsWith(repoBasePath + File.separator)) {
                    logger.error("目标文件路径不在仓库目录内：" + this.repoPath);
                    return false;
                }
                // Commons IO copyFile creates missing parent folders and overwrites a file of the
                // same name.
                FileUtils.copyFile(file, targetFile);

                // The push runs only after a successful copy; its result is returned as is.
                flag = this.repositoryPush(remoteRepoPath, pluginParam.getGitRemotePath(), pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());
                if (flag) {
                    logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
                } else {
                    logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
                }

                return flag;
            } catch (Exception e) {
                logger.error("提交wiki文档到git仓库异常 " + e.getMessage(), e);
                flag = false;
                return flag;
            }
        }
    }
}
