/*
 * Lists the branch names of a source repository by opening a GitLab API client for the
 * repository's host and querying the project named by the URL path. Only repoType git is handled,
 * matched case-sensitively; every other type returns an empty list.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfSourceRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfSourceDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfSourceService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.gitlab4j.api.GitLabApi;
import org.gitlab4j.api.GitLabApiException;
import org.gitlab4j.api.ProjectApi;
import org.gitlab4j.api.RepositoryApi;
import org.gitlab4j.api.models.Branch;
import org.gitlab4j.api.models.Project;
import org.springframework.stereotype.Service;

@Service("flowConfSourceServiceImpl")
public class FlowConfSourceServiceImpl extends BaseServiceImpl<FlowConfSourceDTO, FlowConfSourceDO, FlowConfSourceRepository> implements FlowConfSourceService {

    public List<String> fetchRepoBranches(FlowConfSourceDTO param) {
        if(StringUtils.equals(param.getRepoType(), "git")){
            final String repoUrl = param.getRepoUrl();
            param.getUserName();
            final String userPwd = param.getUserPwd();
            // 截取协议与主机部分, 跳过 "https://" 后的第一个斜杠为止
            String gitHostUrl = repoUrl.substring(0, repoUrl.indexOf("/", 8));
            // userPwd is passed as the GitLab personal access token.
            final GitLabApi gitLabApi = new GitLabApi(gitHostUrl, userPwd);
            final ProjectApi prjApi = gitLabApi.getProjectApi();
            final RepositoryApi repositoryApi = gitLabApi.getRepositoryApi();
            try {
                String projectPath = repoUrl.replace(gitHostUrl, "").replace(".git", "");
                // For a path /a/b/c.git the .git suffix is dropped, the group becomes a/b and the
                // project name c, so nested groups stay in the namespace.
                String group = projectPath.substring(projectPath.indexOf("/") + 1, projectPath.lastIndexOf("/"));
                String projectName = projectPath.substring(projectPath.lastIndexOf("/")+1);
                final Project prj = prjApi.getProject(group, projectName);
                final List<Branch> branchList = repositoryApi.getBranches(prj);
                return branchList.stream().map(Branch::getName).collect(Collectors.toList());
            } catch (GitLabApiException e) {
                // Wraps the checked GitLab exception in an unchecked one, keeping it as the cause.
                throw new RuntimeException("获取仓库分支信息异常 "+e.getMessage(), e);
            } finally {
                // Closes the client on success and failure alike.
                gitLabApi.close();
            }
        }
        return Collections.emptyList();
    }
}
