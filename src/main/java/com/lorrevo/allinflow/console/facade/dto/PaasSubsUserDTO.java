/*
 * Carries one person's membership in a subscription: identity and contact fields, role, duty and
 * state codes, block settings, code and issue activity counts, workload figures, audit stamps,
 * membership dates, and team and project names. Apart from diffPrefix, every member is a plain
 * getter or setter that stores values without checks. diffPrefix builds a one-line label from the
 * team fields when a team name is present and from the project fields otherwise.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.allinflow.console.types.ProjectRole;
import com.lorrevo.allinflow.console.types.UserDuty;
import com.lorrevo.allinflow.console.types.UserState;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户订阅DTO
 */
public class PaasSubsUserDTO extends BaseInfo {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 订阅标识 **/
    @IndexKey
    private String subsId;

    /** 用户标识 **/
    @IndexKey
    private String userId;

    /** 用户昵称 **/
    @Describe(value = "用户昵称")
    private String userNick;

    /** 用户角色 **/
    @Describe(value = "项目角色", type = ProjectRole.class)
    private String userRole;

    /** 人员岗位 **/
    @Describe(value="人员岗位", type = UserDuty.class)
    private String userDuty;

    /** 人员状态 **/
    @Describe(value="人员状态", type = UserState.class)
    private String userState;

    /** 用户工作内容 **/
    private String userResp;

    /** 电话 **/
    private String phone;

    /** 邮箱 **/
    private String email;

    /** 屏蔽标识 **/
    private String blockFlag;

    /** 屏蔽留言 **/
    private String blockMessage;

    /** 新增代码量 **/
    private Integer addCodeLine;

    /** 关闭issue数 **/
    private Integer closeIssueCount;

    /** 提交代码量 **/
    private Integer commitCount;

    /** 创建issue数 **/
    private Integer createIssueCount;

    /** 创建PR数 **/
    private Integer createPrCount;

    /** 合并PR数 **/
    private Integer mergePrCount;

    /** 创建人员id **/
    private String createUser;

    /** 创建时间 **/
    private String createTime;

    /** 最后修改人 **/
    private String lastModifyUser;

    /** 最后修改时间 **/
    private String lastModifyTime;

    /** 入职时间 **/
    private String joinDate;

    /** 离职时间 **/
    private String exitDate;

    /**
     * userEnteredDate, userLeavingDate and userExitedDate are kept beside joinDate and exitDate;
     * none is derived from another, so each must be set on its own.
     */
    private String userEnteredDate;

    private String userLeavingDate;

    private String userExitedDate;

    /** 预计工作量(人天) **/
    private BigDecimal estWorkload;

    /** 实际工作量(人天) **/
    private BigDecimal realWorkload;

    /** 剩余工作量(人天) **/
    private BigDecimal remainWorkload;

    /** 用户名称 **/
    private String userName;

    private String all;

    /** 项目名称 **/
    private String projectName;

    @IndexKey
    private String teamId;

    /**
     * A non-blank value selects the team branch in diffPrefix; null, empty or whitespace-only
     * falls back to the project branch.
     */
    private String teamName;

    /** 差异报告表名加描述 **/
    public String diffPrefix() {
        // Local copies read through the getters; projectId here is the subscription id, since the
        // class has no separate project id field.
        String teamId = this.getTeamId();
        String teamName = this.getTeamName();
        String projectId = this.getSubsId();
        String projectName = this.getProjectName();
        // StringUtils.isNotBlank is false for null, empty and whitespace-only names, so only a
        // name with visible characters picks the team label.
        if(StringUtils.isNotBlank(teamName)) {
            // Example: teamName Ops, teamId 7 and userName u1 give "Ops #7 u1". String.format
            // prints a null argument as the text null, so a missing teamId gives "Ops #null u1".
            return String.format("%s #%s %s", teamName, teamId , this.userName);
        }else {
            // Example: blank teamName, projectName Core, subsId 42 and userName u1 give "Core #42
            // u1"; projectName is not checked, so a null one prints as null.
            return String.format("%s #%s %s", projectName, projectId , this.userName);
        }
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return this.teamId;
    }

    /**
     * 用户标识
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 用户标识
     */
    public String getUserId() {
        return this.userId;
    }
    /**
     * 用户角色
     */
    public void setUserRole(String userRole) {
        // userRole is stored as raw text; the ProjectRole type named in its @Describe is not used
        // to check or convert the value here.
        this.userRole = userRole;
    }

    /**
     * 用户角色
     */
    public String getUserRole() {
        return this.userRole;
    }
    /**
     * 用户工作内容
     */
    public void setUserResp(String userResp) {
        this.userResp = userResp;
    }

    /**
     * 用户工作内容
     */
    public String getUserResp() {
        return this.userResp;
    }
    /**
     * 电话
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 电话
     */
    public String getPhone() {
        return this.phone;
    }
    /**
     * 邮箱
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 邮箱
     */
    public String getEmail() {
        return this.email;
    }
    /**
     * 屏蔽标识
     */
    public void setBlockFlag(String blockFlag) {
        this.blockFlag = blockFlag;
    }

    /**
     * 屏蔽标识
     */
    public String getBlockFlag() {
        return this.blockFlag;
    }
    /**
     * 屏蔽留言
     */
    public void setBlockMessage(String blockMessage) {
        this.blockMessage = blockMessage;
    }

    /**
     * 屏蔽留言
     */
    public String getBlockMessage() {
        return this.blockMessage;
    }
    /**
     * 新增代码量
     */
    public void setAddCodeLine(Integer addCodeLine) {
        // Activity counts are Integer, so null means unset; unboxing a null count into an int
        // throws a NullPointerException.
        this.addCodeLine = addCodeLine;
    }

    /**
     * 新增代码量
     */
    public Integer getAddCodeLine() {
        return this.addCodeLine;
    }
    /**
     * 关闭issue数
     */
    public void setCloseIssueCount(Integer closeIssueCount) {
        this.closeIssueCount = closeIssueCount;
    }

    /**
     * 关闭issue数
     */
    public Integer getCloseIssueCount() {
        return this.closeIssueCount;
    }
    /**
     * 提交代码量
     */
    public void setCommitCount(Integer commitCount) {
        // commitCount is stored apart from addCodeLine; neither is computed from the other.
        this.commitCount = commitCount;
    }

    /**
     * 提交代码量
     */
    public Integer getCommitCount() {
        return this.commitCount;
    }
    /**
     * 创建issue数
     */
    public void setCreateIssueCount(Integer createIssueCount) {
        this.createIssueCount = createIssueCount;
    }

    /**
     * 创建issue数
     */
    public Integer getCreateIssueCount() {
        return this.createIssueCount;
    }
    /**
     * 创建PR数
     */
    public void setCreatePrCount(Integer createPrCount) {
        this.createPrCount = createPrCount;
    }

    /**
     * 创建PR数
     */
    public Integer getCreatePrCount() {
        return this.createPrCount;
    }
    /**
     * 合并PR数
     */
    public void setMergePrCount(Integer mergePrCount) {
        this.mergePrCount = mergePrCount;
    }

    /**
     * 合并PR数
     */
    public Integer getMergePrCount() {
        return this.mergePrCount;
    }
    /**
     * 创建人员id
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * 创建人员id
     */
    public String getCreateUser() {
        return this.createUser;
    }
    /**
     * 创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 创建时间
     */
    public String getCreateTime() {
        return this.createTime;
    }
    /**
     * 最后修改人
     */
    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    /**
     * 最后修改人
     */
    public String getLastModifyUser() {
        return this.lastModifyUser;
    }
    /**
     * 最后修改时间
     */
    public void setLastModifyTime(String lastModifyTime) {
        // Audit fields here are named lastModifyUser and lastModifyTime, unlike updateUser and
        // updateTime in the alarm DTOs; code copying between the two styles must map the names by
        // hand.
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * 最后修改时间
     */
    public String getLastModifyTime() {
        return this.lastModifyTime;
    }


    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // userName is the last part of both diffPrefix labels; left null it prints as null.
        this.userName = userName;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }


    public BigDecimal getEstWorkload() {
        return estWorkload;
    }

    /**
     * Workloads are BigDecimal amounts in person-days; remainWorkload is stored, not computed as
     * estimate minus actual, so it can disagree with the other two.
     */
    public void setEstWorkload(BigDecimal estWorkload) {
        this.estWorkload = estWorkload;
    }

    public BigDecimal getRealWorkload() {
        return realWorkload;
    }

    public void setRealWorkload(BigDecimal realWorkload) {
        this.realWorkload = realWorkload;
    }

    public BigDecimal getRemainWorkload() {
        return remainWorkload;
    }

    public void setRemainWorkload(BigDecimal remainWorkload) {
        this.remainWorkload = remainWorkload;
    }

    public String getSubsId() {
        return subsId;
    }

    /**
     * subsId also serves as the project id printed by diffPrefix when no team name is set.
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * projectName is used only in the fallback label of diffPrefix, and it is not checked for
     * blankness there.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getUserDuty() {
        return userDuty;
    }

    public void setUserDuty(String userDuty) {
        this.userDuty = userDuty;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserEnteredDate() {
        return userEnteredDate;
    }

    public void setUserEnteredDate(String userEnteredDate) {
        this.userEnteredDate = userEnteredDate;
    }

    public String getUserLeavingDate() {
        return userLeavingDate;
    }

    public void setUserLeavingDate(String userLeavingDate) {
        this.userLeavingDate = userLeavingDate;
    }

    public String getUserExitedDate() {
        return userExitedDate;
    }

    /**
     * Each of the three status dates is a plain String with no format check.
     */
    public void setUserExitedDate(String userExitedDate) {
        this.userExitedDate = userExitedDate;
    }

    public String getUserNick() {
        return userNick;
    }

    /**
     * userNick is independent of userName; diffPrefix uses userName, not the nickname.
     */
    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
