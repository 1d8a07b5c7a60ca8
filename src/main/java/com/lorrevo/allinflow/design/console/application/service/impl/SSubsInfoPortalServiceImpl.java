/*
 * Maintains application-system records and the rows tied to them, and provisions matching GitLab
 * users, groups and projects. Insert writes the record first, then its group links through
 * saveSubGroupRef, then member rows. Delete removes role links and group links before the record
 * itself. The query methods copy the DTO into a new DO, call the repository, and for paged queries
 * copy the total the repository set back onto the caller's DTO. The two GitLab methods build a
 * fresh gitlab4j client per call, look up or create each user, then the group, then the project,
 * and use the static randomPassword and validate helpers when creating users.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasSubsUserRepository;
import com.lorrevo.allinflow.console.acl.repository.SSubsInfoPortalRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasSubsUserDO;
import com.lorrevo.allinflow.design.console.acl.repository.PaasSubsGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsGroupDO;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allinflow.design.console.types.SubsRole;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SRolesubsService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SRoleuserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserProfileService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRolesubsDTO;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

/**
 * getRepository() yields the SSubsInfoPortalRepository named in the generic arguments, and
 * beanCopy/beansCopy convert between SSubsInfoDTO and SSubsInfoDO.
 */
@Service("sSubsInfoPortalServiceImpl")
public class SSubsInfoPortalServiceImpl extends BaseServiceImpl<SSubsInfoDTO, SSubsInfoDO, SSubsInfoPortalRepository> implements SSubsInfoPortalService {
    /**
     * 机构用户表【CMP-机构用户关系表】
     */
    @Autowired
    private PaasSubsUserRepository paasSubsUserRepository;

    @Value("${tdp.project.path:}")
    private String projectTmpDirPath;

    @Value("${cas.client-host-url:}")
    private String clientHostUrl;

    private HttpClient httpClient = HttpClients.createDefault();

    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    /**
     * Holds the rows linking a system to its groups; saveSubGroupRef writes them and deleteByPk
     * clears them.
     */
    @Autowired
    private PaasSubsGroupRepository paasSubsGroupRepository;


    /**
     * Users are read by actorno through queryByPk to fill member rows on insert and to build
     * GitLab users that don't exist yet.
     */
    @Autowired
    private SUserService sUserService;


    @Autowired
    private SUserProfileService sUserProfileService;

    /**
     * Called only from deleteByPk, to delete the role links of the system being removed.
     */
    @Autowired
    private SRolesubsService sRolesubsService;

    @Autowired
    private SRoleuserService sRoleuserService;

    /**
     * 新增方法
     *
     * @param inSSubsInfoDTO
     * @return
     */
    @Override
    @AuditOperate(
            action = AuditOperate.Action.Add,
            auditType = "S",
            bizKey = "${args[0].subsId}",
            bizName = "${args[0].subsName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].subsId} ${args[0].subsName}")
    public int insert(SSubsInfoDTO inSSubsInfoDTO) {
        logger.debug("当前新增数据为:" + inSSubsInfoDTO.toString());
        int num = 0;
        // One try covers every write below, so a DataAccessException from the member or group
        // inserts is also reported as "system code already exists", and any other exception is
        // wrapped with a generic message.
        try {
            SSubsInfoDO sSubsInfo = new SSubsInfoDO();
            beanCopy(inSSubsInfoDTO, sSubsInfo);
            // num counts only the main record; group links and member rows don't add to the
            // returned value.
            num = getRepository().insert(sSubsInfo);

            // Group links are written after the record and carry the same subsId.
            saveSubGroupRef(inSSubsInfoDTO);

            // The whole rolenos string is handed to updateSubsId along with the new subsId; a
            // null, empty or whitespace value skips the call.
            if (StringUtils.isNotBlank(inSSubsInfoDTO.getRolenos())) {
                paasSubsUserRepository.updateSubsId(inSSubsInfoDTO.getSubsId(), inSSubsInfoDTO.getRolenos());
            }

            // The charge man is looked up by actorno and stored as an Admin member of this system;
            // if no user is found, no member row is added and nothing is reported.
            if (StringUtils.isNotBlank(inSSubsInfoDTO.getChargeMan())) {
                final SUserDTO userParam = new SUserDTO();
                userParam.setActorno(inSSubsInfoDTO.getChargeMan());
                SUserDTO inchargeUser = (SUserDTO) sUserService.queryByPk(userParam);
                if (inchargeUser != null) {
                    PaasSubsUserDO managerMem = new PaasSubsUserDO();
                    managerMem.setUserId(inchargeUser.getActorno());
                    managerMem.setUserName(inchargeUser.getActorname());
                    managerMem.setPhone(inchargeUser.getTelnum());
                    managerMem.setEmail(inchargeUser.getUsermail());
                    managerMem.setUserRole(SubsRole.Admin.getCode());
                    managerMem.setSubsId(inSSubsInfoDTO.getSubsId());
                    managerMem.setCreateUser(inSSubsInfoDTO.getLoginUserId());
                    managerMem.setLastModifyUser(inSSubsInfoDTO.getLoginUserId());
                    // One timestamp is reused so that the create and modify times are identical.
                    final String now = CurrentDateUtil.getTodayDateEx2();
                    managerMem.setCreateTime(now);
                    managerMem.setLastModifyTime(now);
                    paasSubsUserRepository.insert(managerMem);
                }
            }
        } catch (DataAccessException dataAccessException) {
            throw new RuntimeException("该应用系统代码已经存在", dataAccessException);
        } catch (Exception e) {
            throw new RuntimeException("新增数据发生异常2", e);
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 修改方法
     *
     * @param inSSubsInfoDTO
     * @return
     */
    @Override
    @AuditOperate(
            action = AuditOperate.Action.Update,
            auditType = "S",
            bizKey = "${args[0].subsId}",
            bizName = "${args[0].subsName}"
    )
    public int updateByPk(SSubsInfoDTO inSSubsInfoDTO) {
        logger.debug("当前修改数据为:" + inSSubsInfoDTO.toString());
        int num = 0;
        // The stored row is read before the write and attached as oldData, so the prior values
        // remain on the DTO after the update.
        SSubsInfoDTO oldData = queryByPk(inSSubsInfoDTO);
        inSSubsInfoDTO.setOldData(oldData);
        SSubsInfoDO sSubsInfo = new SSubsInfoDO();
        beanCopy(inSSubsInfoDTO, sSubsInfo);
        // No try wraps these calls, so repository exceptions reach the caller unchanged, unlike
        // insert.
        num = getRepository().updateByPk(sSubsInfo);
        // saveSubGroupRef only inserts, and this method deletes no earlier links first, so group
        // links from subsGroupId are added to any that already exist.
        saveSubGroupRef(inSSubsInfoDTO);
        logger.debug("根据条件:" + inSSubsInfoDTO + "修改的数据条数为" + num);
        return num;
    }

    /**
     * Dependent rows go first: role links, then group links, each matched by the fields beanCopy
     * carries from the DTO, then the record itself; only the count from the last delete is
     * returned.
     */
    @Override
    @AuditOperate(
            action = AuditOperate.Action.Delete,
            auditType = "S",
            bizKey = "${args[0].subsId}",
            bizName = "${args[0].subsName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].subsId} ${args[0].subsName}")
    public int deleteByPk(SSubsInfoDTO paramDTO) {
        final String userId = paramDTO.getLoginUserId();
        final String userName = paramDTO.getLoginUserName();
        final String subsId = paramDTO.getSubsId();

        final SRolesubsDTO sRolesubsDTO = (SRolesubsDTO) beanCopy(paramDTO, SRolesubsDTO.class, true);
        sRolesubsService.deleteByCond(sRolesubsDTO);

        final PaasSubsGroupDO deleteGroupDO = (PaasSubsGroupDO) beanCopy(paramDTO, PaasSubsGroupDO.class, true);
        paasSubsGroupRepository.deleteByCond(deleteGroupDO);

        int count = super.deleteByPk(paramDTO);

        return count;
    }


    /**
     * 查询querySSubsInfoMaxOrder方法
     *
     * @return 最大排序号
     */
    public Integer querySSubsInfoMaxOrder() {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        Integer result = null;
        try {
            // Exceptions are logged and swallowed, so null is returned both when the repository
            // yields null and when it throws.
            result = getRepository().querySSubsInfoMaxOrder();
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return result;
    }

    public String querySSubsInfoMaxOrderWithPrefix(String solutionType) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        String result = null;
        try {
            // Same pattern keyed by solutionType; the string comes straight from the repository,
            // and is null when the query fails.
            result = getRepository().querySSubsInfoMaxOrderWithPrefix(solutionType);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return result;
    }

    public boolean updateGitRoleWithSubs(String subsCode) {
        try {
            logger.debug("当前新增数据为:" + subsCode.toString());
            SSubsInfoDO sSubsInfo = new SSubsInfoDO();
            sSubsInfo.setSubsCode(subsCode);
            sSubsInfo = getRepository().queryByPk(sSubsInfo);

        } catch (DataAccessException dataAccessException) {
            logger.error("该应用系统代码已经存在!", dataAccessException);
        } catch (Exception e) {
            logger.error("新增数据发生异常2!", e);
        }
        return true;
    }


    /**
     * Upserts each imported item by primary key: an existing row is overwritten with the imported
     * fields and updated, otherwise the copy is inserted. The affected-row counts are summed, for
     * example 1 + 1 + 1 = 3 for three items each touching one row, and a null or empty list gives
     * 0.
     */
    public int saveSubsInfoImportList(List<SSubsInfoDTO> list) {
        int num = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (SSubsInfoDTO subs : list) {
                SSubsInfoDO sSubsInfoDO = new SSubsInfoDO();
                beanCopy(subs, sSubsInfoDO);
                // The lookup uses the copied DO, so each DTO must carry its key fields.
                SSubsInfoDO checkObj = getRepository().queryByPk(sSubsInfoDO);
                if (checkObj != null) {
                    // Copying onto the loaded row means the update starts from the stored values,
                    // with the imported fields laid over them.
                    beanCopy(subs, checkObj);
                    num += getRepository().updateByPk(checkObj);
                } else {
                    num += getRepository().insert(sSubsInfoDO);
                }
            }
        }
        return num;
    }

    /**
     * 查询queryDdspaasSummary方法
     *
     * @return list
     */
    public List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoDTO sSubsInfoDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        // Starts as an immutable empty list, so any failure returns an empty list rather than
        // null.
        List<Map<String, Object>> list = Collections.emptyList();
        try {
            SSubsInfoDO sSubsInfoDO = new SSubsInfoDO();
            beanCopy(sSubsInfoDTO, sSubsInfoDO);
            list = getRepository().queryDdspaasSummaryByPage(sSubsInfoDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + list.size());
            // The repository sets the total on the DO during the paged query, and copying it back
            // lets the caller read the full count from its own DTO.
            sSubsInfoDTO.setTotal(sSubsInfoDO.getTotal());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 查询querySubsSummary方法
     *
     * @return list
     */
    public List<Map<String, Object>> querySubsSummary(SSubsInfoDTO sSubsInfoDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<Map<String, Object>> list = Collections.emptyList();
        try {
            SSubsInfoDO sSubsInfoDO = new SSubsInfoDO();
            beanCopy(sSubsInfoDTO, sSubsInfoDO);
            // Unlike the paged variant, no total is copied back here.
            list = getRepository().querySubsSummary(sSubsInfoDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + list.size());
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 调用gitlab API创建项目
     *
     * @throws Exception
     */
    public boolean gitlabHandler(String subsGitGroup, final String currentUserId, final String gitHostUrl, String accessToken, List<String> userIds, String desc) throws Exception {
        // Provisions GitLab in order: the current user, the group named subsGitGroup, group
        // membership for each listed user, then a project named subsGitGroup plus "-wiki" in that
        // group with the same members. Returns false only when group creation fails, the wiki
        // project can't be created, or an unexpected exception escapes; the other GitLab errors
        // are ignored or only logged.
        boolean result = true;
        try {
            final String group = subsGitGroup;

            // A new client is built on every call from the host URL and access token; nothing is
            // kept between calls.
            GitLabApi gitLabApi = new GitLabApi(gitHostUrl, accessToken);

            User gitUserInfo = null;

            // 检查当前用户是否存在 若不存在则创建
            try {
                // getUser(String) looks up by username, and any API error is treated the same as
                // not found.
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException e) {

            }

            // A missing user is created from the local record: the name is the id, the username is
            // the actorno, and the email is the stored one if validate accepts it, otherwise one
            // built from the id. Each new user gets a fresh random password.
            if (gitUserInfo == null) {
                SUserDTO userParam = new SUserDTO();
                userParam.setActorno(currentUserId);
                SUserDTO sUser = (SUserDTO) sUserService.queryByPk(userParam);
                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(sUser.getActorno());
                if (validate(sUser.getUsermail())) {
                    gitUserInfo.setEmail(sUser.getUsermail());
                } else {
                    gitUserInfo.setEmail(String.format("%s@%s.com", currentUserId, "example"));
                }

                try {
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, randomPassword(), false);

                } catch (GitLabApiException e) {
                    logger.error(e.getMessage(), e);
                }
            }

            GroupApi groupApi = gitLabApi.getGroupApi();

            Group namespace = null;
            try {
                namespace = groupApi.getGroup(group);
            } catch (GitLabApiException e) {
                logger.error(String.format("仓库组%s未创建", group));
                namespace = null;
            }

            // The current user is added as maintainer only to a newly created group; an existing
            // group's members change only through the userIds loop below.
            if (namespace == null) {


                try {


                    GroupParams createGroupParam = new GroupParams();

                    // Name and path are both the raw group value, so it must be a valid GitLab
                    // path.
                    createGroupParam.withName(group);
                    createGroupParam.withPath(group);
                    createGroupParam.withDescription(desc);


                    namespace = groupApi.createGroup(createGroupParam);
                    logger.info("仓库创建成 将当前用户添加为仓库成员");


                    try {
                        // A failure to add the member is ignored, because the group already exists
                        // by this point.
                        Member member = gitLabApi.getGroupApi().addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("仓库组成员添加成功");
                        }
                    } catch (GitLabApiException e) {

                    }

                } catch (GitLabApiException e) {
                    logger.error(String.format("仓库组%s未创建", group));
                    result = false;

                    // Returning here skips the user loop and the wiki project when the group can't
                    // be created.
                    return result;
                }


            }

            // Each listed user is found or created the same way as the current user, then added to
            // the group as maintainer. Users left without an id are skipped, and a failed add is
            // logged without stopping the loop.
            if (CollectionUtils.isNotEmpty(userIds)) {
                for (String userId : userIds) {
                    User tmpUserInfo = null;

                    // 检查当前用户是否存在 若不存在则创建
                    try {
                        tmpUserInfo = gitLabApi.getUserApi().getUser(userId);
                    } catch (GitLabApiException e) {

                    }

                    if (tmpUserInfo == null) {
                        SUserDTO userParam = new SUserDTO();
                        userParam.setActorno(userId);
                        SUserDTO sUser = (SUserDTO) sUserService.queryByPk(userParam);
                        tmpUserInfo = new User();
                        tmpUserInfo.setName(userId);
                        tmpUserInfo.setUsername(sUser.getActorno());
                        if (validate(sUser.getUsermail())) {
                            tmpUserInfo.setEmail(sUser.getUsermail());
                        } else {
                            // Unlike the current user's branch, this built email uses the actorno
                            // rather than the id.
                            tmpUserInfo.setEmail(String.format("%s@%s.com", sUser.getActorno(), "example"));
                        }

                        try {
                            tmpUserInfo = gitLabApi.getUserApi().createUser(tmpUserInfo, randomPassword(), false);

                        } catch (GitLabApiException e) {
                            logger.error(e.getMessage(), e);
                        }
                    }

                    if (tmpUserInfo.getId() == null) continue;
                    try {
                        gitLabApi.getGroupApi().addMember(group, tmpUserInfo.getId(), AccessLevel.MAINTAINER);
                    } catch (GitLabApiException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }


            // 检查是否已存在名为 <仓库组>-wiki 的知识库仓库
            String projectName = subsGitGroup + "-wiki";
            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                // getProject(namespace, project) looks up group/projectName, and any API error is
                // treated as absent.
                prj = prjApi.getProject(group, projectName);
            } catch (GitLabApiException e) {

            }

            // An existing project with a non-negative id is kept as is, and result stays true.
            if (prj != null && prj.getId() != null && prj.getId() >= 0) {
                logger.info("知识库 仓库已存在");
                result = true;
            } else {
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName);
                prj.setDescription(desc);

                Project newPrj = null;
                try {
                    // The project is created in the namespace id of the group that was found or
                    // created above.
                    newPrj = prjApi.createProject(namespace.getId(), prj);
                } catch (GitLabApiException e) {

                }
                if (newPrj != null) {
                    // prj now points to the created project, so the member loop below adds users
                    // to it.
                    prj = newPrj;
                    logger.info("知识库 仓库创建成 将当前用户添加为仓库成员");
                    try {
                        Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("知识库 仓库成员添加成功");
                        }
                    } catch (GitLabApiException e) {

                    }
                } else {
                    logger.info("知识库 仓库创建失败了");
                    result = false;
                }
            }

            // Every listed user is then added to the wiki project as maintainer, found by username
            // only; failed adds are logged and the loop goes on.
            if (CollectionUtils.isNotEmpty(userIds)) {
                for (String userId : userIds) {
                    User tmpUserInfo = null;

                    // 查询用户后添加为知识库仓库成员
                    try {
                        tmpUserInfo = gitLabApi.getUserApi().getUser(userId);
                    } catch (GitLabApiException e) {

                    }
                    try {
                        prjApi.addMember(prj, tmpUserInfo.getId(), AccessLevel.MAINTAINER);
                    } catch (GitLabApiException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception stops the remaining steps, and the method reports false instead
            // of rethrowing.
            logger.error("调用gitlab api 异常 " + e.getMessage(), e);
            result = false;
        }
        return result;
    }


    /**
     * Like gitlabHandler, but the group and project names are taken from a repository URL, and
     * only the current user is provisioned and added as maintainer to the group or project.
     */
    public boolean gitlabRepoHandler(String subsGitGroup, String currentUserId, String gitHostUrl, String accessToken, List<String> userIds, String desc) throws Exception {
        boolean result = true;
        try {
            logger.info("当前用户： " + currentUserId);
            GitLabApi gitLabApi = new GitLabApi(gitHostUrl, accessToken);

            String projectName = subsGitGroup.substring(subsGitGroup.lastIndexOf("/") + 1);
            String group = StringUtils.replaceOnce(subsGitGroup, projectName, "");
            projectName = StringUtils.replaceOnce(projectName, ".git", "");
            group = group.substring(0, group.lastIndexOf("/"));
            group = group.substring(group.lastIndexOf("/") + 1);
            User gitUserInfo = null;

            // 检查当前用户是否存在 若不存在则创建
            try {
                gitUserInfo = gitLabApi.getUserApi().getUser(currentUserId);
            } catch (GitLabApiException e) {

            }

            if (gitUserInfo == null) {
                SUserDTO userParam = new SUserDTO();
                userParam.setActorno(currentUserId);
                SUserDTO sUser = (SUserDTO) sUserService.queryByPk(userParam);
                gitUserInfo = new User();
                gitUserInfo.setName(currentUserId);
                gitUserInfo.setUsername(currentUserId);
                // Here the username is the id itself, and the stored email is used without calling
                // validate.
                gitUserInfo.setEmail(sUser.getUsermail());

                try {
                    gitUserInfo = gitLabApi.getUserApi().createUser(gitUserInfo, randomPassword(), false);

                } catch (GitLabApiException e) {

                }
            }

            GroupApi groupApi = gitLabApi.getGroupApi();

            Group namespace = null;
            try {
                namespace = groupApi.getGroup(group);
            } catch (GitLabApiException e) {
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
                        Member member = gitLabApi.getGroupApi().addMember(group, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("仓库组成员添加成功");
                        }
                    } catch (GitLabApiException e) {

                    }

                } catch (GitLabApiException e) {
                    logger.error(String.format("仓库组%s未创建", group));
                    result = false;

                    return result;
                }


            }


            ProjectApi prjApi = gitLabApi.getProjectApi();
            Project prj = null;
            try {
                // The lookup uses only the single derived group segment as the namespace.
                prj = prjApi.getProject(group, projectName);
            } catch (GitLabApiException e) {

            }

            // For an existing project the current user is added as maintainer; a failed add, such
            // as an existing membership, is ignored and result stays true.
            if (prj != null && prj.getId() != null && prj.getId() >= 0) {
                logger.info("仓库已存在");

                try {
                    Member member = prjApi.addMember(prj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                    if (member != null) {
                        logger.info("仓库成员添加成功");
                    }
                } catch (GitLabApiException e) {

                }

                result = true;
            } else {
                prj = new Project();
                prj.setName(projectName);
                prj.setPath(projectName);
                prj.setDescription(desc);

                Project newPrj = null;
                try {
                    // The new project goes into the namespace id of the group resolved above.
                    newPrj = prjApi.createProject(namespace.getId(), prj);
                } catch (GitLabApiException e) {

                }
                if (newPrj != null) {
                    logger.info("仓库创建成 将当前用户添加为仓库成员");
                    try {
                        Member member = prjApi.addMember(newPrj, gitUserInfo.getId(), AccessLevel.MAINTAINER);
                        if (member != null) {
                            logger.info("仓库成员添加成功");
                        }
                    } catch (GitLabApiException e) {

                    }
                } else {
                    logger.info("仓库创建失败了");
                    result = false;
                }
            }
        } catch (Exception e) {
            logger.error("调用gitlab api 异常 " + e.getMessage(), e);
            result = false;
        }
        return result;
    }


    /**
     * 查询方法
     *
     * @param subsId
     * @return
     */
    public Integer countSubsInfoTbNum(String subsId) {
        logger.debug("当前查询本人所属机构数据信息的参数信息为:" + subsId);
        // No error handling: repository exceptions and a null count go straight to the caller.
        Integer count = getRepository().countSubsInfoTbNum(subsId);
        logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + count);
        return count;
    }

    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    /**
     * 24 random bytes in URL-safe Base64 without padding give a 32-character password (24 × 4 /
     * 3), made only of letters, digits, '-' and '_'.
     */
    private static String randomPassword() {
        byte[] bytes = new byte[24];
        PASSWORD_RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Null returns false instead of throwing; the result decides between the stored email and a
     * built one for new GitLab users.
     */
    public static boolean validate(String emailStr) {
        if (emailStr == null) {
            return false;
        }
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }


    public List<Map<String, Object>> querySummary(Map<String, Object> param) {
        // The map goes straight to the repository, with no copying and no total.
        return getRepository().querySummary(param);
    }


    public List<Map<String, Object>> querySubsInfoSummaryByPage(SSubsInfoDTO param) {

        // Copies into a new DO, runs the paged query, then copies the total the repository set on
        // the DO back onto param.
        SSubsInfoDO doParam = (SSubsInfoDO) beanCopy(param, SSubsInfoDO.class);
        List<Map<String, Object>> outputVO = getRepository().querySubsInfoSummaryByPage(doParam);
        param.setTotal(doParam.getTotal());
        return outputVO;

    }

    public List<Map<String, Object>> querySummaryBySolutionTypeGroup(SSubsInfoDTO param) {

        // Same pattern as querySubsInfoSummaryByPage, grouped by solution type.
        SSubsInfoDO doParam = (SSubsInfoDO) beanCopy(param, SSubsInfoDO.class);
        List<Map<String, Object>> outputVO = getRepository().querySummaryBySolutionTypeGroup(doParam);
        param.setTotal(doParam.getTotal());
        return outputVO;

    }

    public List<Map<String, Object>> querySubsCbaSummary(Map<String, Object> params) {
        return getRepository().querySubsCbaSummary(params);
    }

    public List<SSubsInfoDTO> queryWithEnvListByPage(SSubsInfoDTO param) {
        // The repository's DOs are copied into new DTOs; no total is copied back onto param here.
        final SSubsInfoDO paramDO = (SSubsInfoDO) beanCopy(param, SSubsInfoDO.class);
        final List<SSubsInfoDO> poList = getRepository().queryWithEnvListByPage(paramDO);
        return beansCopy(poList, SSubsInfoDTO.class);
    }

    /**
     * 保存系统与仓库组的关联关系
     *
     * @param subsInfo
     */
    private void saveSubGroupRef(SSubsInfoDTO subsInfo) {
        // subsGroupId is split on whitespace, so "g1 g2" gives two link rows, (subsId, g1) and
        // (subsId, g2), and runs of spaces yield no empty ids; a blank value writes nothing.
        if (StringUtils.isNotBlank(subsInfo.getSubsGroupId())) {
            String[] groups = StringUtils.split(subsInfo.getSubsGroupId());
            if (groups != null) {
                List<PaasSubsGroupDO> groupMapList = new ArrayList<>(groups.length);
                for (String groupId : groups) {
                    PaasSubsGroupDO groupDO = new PaasSubsGroupDO();
                    groupDO.setSubsId(subsInfo.getSubsId());
                    groupDO.setGroupId(groupId);
                    groupMapList.add(groupDO);
                }
                if (CollectionUtils.isNotEmpty(groupMapList)) {
                    // All links go in one batchInsert, and ids are not checked against existing
                    // rows, so an id given twice is inserted twice.
                    paasSubsGroupRepository.batchInsert(groupMapList);
                }
            }
        }
    }
}
