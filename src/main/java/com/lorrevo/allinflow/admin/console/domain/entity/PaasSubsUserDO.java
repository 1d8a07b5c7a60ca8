/*
 * Holds one person's membership in a subsystem: identity and contact details, role, duty and
 * state, blocking flag and message, activity counters, audit fields, join, exit and on-site dates,
 * and three workload figures. Each value sits behind a plain accessor pair and none is computed
 * from another, so counters, dates and workloads must be filled consistently by the caller.
 * Display names for the user, project and team are kept next to the ids rather than looked up.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * <p>Description: 系统用户对象</p>
 */
public class PaasSubsUserDO extends BaseInfo {

    /**
     * Fixed so that, when instances are serialized, adding fields such as the workload figures
     * does not by itself make earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 系统标识
     */
    private String subsId;

    /**
     * 用户标识
     */
    private String userId;

    /**
     * 昵称
     */
    private String userNick;

    /**
     * 用户角色
     */
    private String userRole;

    /**
     * 用户职责
     */
    private String userDuty;

    /**
     * 用户状态
     */
    private String userState;

    /**
     * 归属部门
     */
    private String userResp;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 电子邮箱
     */
    private String email;

    /**
     * 阻塞标志
     */
    private String blockFlag;

    /**
     * 阻塞信息
     */
    private String blockMessage;

    /**
     * 新增代码行数
     */
    private Integer addCodeLine;

    /**
     * 关闭状态的任务数量
     */
    private Integer closeIssueCount;

    /**
     * 提交代码次数
     */
    private Integer commitCount;

    /**
     * 创建任务数量
     */
    private Integer createIssueCount;

    /**
     * 创建分支版本数量
     */
    private Integer createPrCount;

    /**
     * 合并分支版本数量
     */
    private Integer mergePrCount;

    /**
     * 创建人
     */
    private String createUser;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 最后修改人
     */
    private String lastModifyUser;

    /**
     * 最后修改时间
     */
    private String lastModifyTime;

    /**
     * 入职日期
     */
    private String joinDate;

    /**
     * 离职日期
     */
    private String exitDate;

    /**
     * 进场时间
     */
    private String userEnteredDate;

    /**
     * 通知离场时间
     */
    private String userLeavingDate;

    /**
     * 实际离场时间
     */
    private String userExitedDate;

    /**
     * 预估人天
     */
    private BigDecimal estWorkload;

    /**
     * 实际人天
     */
    private BigDecimal realWorkload;

    /**
     * 剩余人天
     */
    private BigDecimal remainWorkload;

    /**
     * 所属团队
     */
    private String teamId;

    /**
     * A string with no description, passed through unchanged by its accessors.
     */
    private String all;

    /**
     * Stored apart from userNick and userId, so setting one does not update the others.
     */
    private String userName;

    /**
     * Not tied to subsId here; a caller fills it separately, so it can disagree with the subsystem
     * id.
     */
    private String projectName;

    /**
     * Kept beside teamId but not derived from it, so this object does not follow a team rename on
     * its own.
     */
    private String teamName;

    /**
     * Any string, including null, is accepted; there is no check that the team belongs to the same
     * subsystem.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return this.teamId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserRole() {
        return this.userRole;
    }

    public void setUserResp(String userResp) {
        this.userResp = userResp;
    }

    public String getUserResp() {
        return this.userResp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * The flag is free text and is not linked to blockMessage, so clearing one leaves the other as
     * it was.
     */
    public void setBlockFlag(String blockFlag) {
        this.blockFlag = blockFlag;
    }

    public String getBlockFlag() {
        return this.blockFlag;
    }

    public void setBlockMessage(String blockMessage) {
        this.blockMessage = blockMessage;
    }

    public String getBlockMessage() {
        return this.blockMessage;
    }

    /**
     * Counters are Integer rather than int so a value that was never collected reads as null
     * instead of 0; negative values are not rejected.
     */
    public void setAddCodeLine(Integer addCodeLine) {
        this.addCodeLine = addCodeLine;
    }

    public Integer getAddCodeLine() {
        return this.addCodeLine;
    }

    /**
     * Closed and created issue counts are independent; nothing here checks that closed stays at or
     * below created, so 5 closed with 3 created is accepted as given.
     */
    public void setCloseIssueCount(Integer closeIssueCount) {
        this.closeIssueCount = closeIssueCount;
    }

    public Integer getCloseIssueCount() {
        return this.closeIssueCount;
    }

    public void setCommitCount(Integer commitCount) {
        this.commitCount = commitCount;
    }

    public Integer getCommitCount() {
        return this.commitCount;
    }

    public void setCreateIssueCount(Integer createIssueCount) {
        this.createIssueCount = createIssueCount;
    }

    public Integer getCreateIssueCount() {
        return this.createIssueCount;
    }

    /**
     * Likewise mergePrCount is not bounded by createPrCount; each is set on its own.
     */
    public void setCreatePrCount(Integer createPrCount) {
        this.createPrCount = createPrCount;
    }

    public Integer getCreatePrCount() {
        return this.createPrCount;
    }

    public void setMergePrCount(Integer mergePrCount) {
        this.mergePrCount = mergePrCount;
    }

    public Integer getMergePrCount() {
        return this.mergePrCount;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * Audit names here are lastModifyUser and lastModifyTime, unlike the tool object's lastUpdate
     * pair, so shared mapping code cannot assume one naming.
     */
    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser() {
        return this.lastModifyUser;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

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
        this.userName = userName;
    }

    /**
     * All dates in this class are strings, so the order of join and exit, or of entered, leaving
     * and exited, is neither parsed nor checked.
     */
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

    /**
     * BigDecimal keeps fractional person-days exact, so adding 2.5 and 0.1 gives 2.6 with no
     * binary rounding.
     */
    public BigDecimal getEstWorkload() {
        return estWorkload;
    }

    public void setEstWorkload(BigDecimal estWorkload) {
        this.estWorkload = estWorkload;
    }

    public BigDecimal getRealWorkload() {
        return realWorkload;
    }

    public void setRealWorkload(BigDecimal realWorkload) {
        this.realWorkload = realWorkload;
    }

    /**
     * Not derived from the other two: with est set to 10 and real to 4, this still reads null
     * until the caller sets it to 6 or any other value.
     */
    public BigDecimal getRemainWorkload() {
        return remainWorkload;
    }

    public void setRemainWorkload(BigDecimal remainWorkload) {
        this.remainWorkload = remainWorkload;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getProjectName() {
        return projectName;
    }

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

    /**
     * State is free text; changing it does not update the exit or leaving dates.
     */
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

    public void setUserExitedDate(String userExitedDate) {
        this.userExitedDate = userExitedDate;
    }

    /**
     * The nickname is separate from userName, so either can be null while the other is filled.
     */
    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
