/*
 * Holds one member of a subscription (`subsId`) for the admin console. It carries identity,
 * contact details, role, duty and state codes, block status, activity counters, workload figures,
 * join and exit dates, and copies of the team and project names. Apart from plain accessors, the
 * only logic is `diffPrefix`: it reads the team fields, falls back to the subscription fields, and
 * builds a one-line label for the member. No setter validates or converts its value; each field is
 * held exactly as given.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.allinflow.console.types.ProjectRole;
import com.lorrevo.allinflow.console.types.UserDuty;
import com.lorrevo.allinflow.console.types.UserState;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class PaasSubsUserDTO extends BaseInfo {

    /**
     * Java serialization compares this value when reading instances back, so changing it rejects
     * data written under the old value.
     */
    private static final long serialVersionUID = 1L;

    @IndexKey
    private String subsId;
    @IndexKey
    private String userId;

    @Describe("用户昵称")
    private String userNick;

    /**
     * The `type` attribute on this and the next two fields ties the String code to a type in
     * `console.types`, but the field stays a plain String and its setter accepts any value.
     */
    @Describe(value="项目角色", type = ProjectRole.class)
    private String userRole;

    @Describe(value="人员岗位", type = UserDuty.class)
    private String userDuty;

    @Describe(value="人员状态", type = UserState.class)
    private String userState;

    private String userResp;
    private String phone;
    private String email;
    private String blockFlag;
    private String blockMessage;
    /**
     * The activity counters are boxed Integers, so an unset count is null rather than 0, and
     * callers that unbox one must check for null first.
     */
    private Integer addCodeLine;
    private Integer closeIssueCount;
    private Integer commitCount;
    private Integer createIssueCount;
    private Integer createPrCount;
    private Integer mergePrCount;
    /**
     * Audit and date fields are kept as Strings exactly as set; nothing in this class parses,
     * compares or formats them.
     */
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String joinDate;
    private String exitDate;
    private String userEnteredDate;
    private String userLeavingDate;
    private String userExitedDate;
    /**
     * Workloads use BigDecimal so decimal hours stay exact; the three figures are set
     * independently, and the remaining workload is never computed here from the estimate and the
     * real value.
     */
    private BigDecimal estWorkload;// 预估工时

    private BigDecimal realWorkload;// 实际工时

    private BigDecimal remainWorkload;// 剩余工时

    /**
     * `diffPrefix` reads this field directly as the last part of every label it builds, whichever
     * branch it takes.
     */
    private String userName;
    private String all;

    /**
     * 冗余字段，成员所属的技术栈名称
     */
    private String projectName;

    @IndexKey
    private String teamId;

    /**
     * 冗余字段，成员所属的项目名称
     */
    private String teamName;

    /**
     * Builds the label as "name #id userName", taking the name and id from the team when a team
     * name is present and from the subscription otherwise; it only reads fields and changes
     * nothing.
     */
    public String diffPrefix() {

        String teamId = this.getTeamId();
        String teamName = this.getTeamName();
        String projectId = this.getSubsId();
        String projectName = this.getProjectName();
        // `isNotBlank` treats null, empty and whitespace-only names alike, so a team name of only
        // spaces still falls back to the project label.
        if(StringUtils.isNotBlank(teamName)) {
            // For example, teamName "Core", teamId "T9" and userName "alice" give "Core #T9
            // alice"; a null teamId would print as "null".
            return String.format("%s #%s %s", teamName, teamId, userName);
        } else {
            // The fallback uses `subsId` as the id: projectName "Pay", subsId "S1" and userName
            // "bob" give "Pay #S1 bob", and any null part prints as the text "null".
            return String.format("%s #%s %s", projectName, projectId, userName);
        }
    }


    /**
     * Setting `teamId` or `teamName` changes which branch and which id `diffPrefix` uses for this
     * member.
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

    public void setAddCodeLine(Integer addCodeLine) {
        this.addCodeLine = addCodeLine;
    }


    public Integer getAddCodeLine() {
        return this.addCodeLine;
    }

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

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
