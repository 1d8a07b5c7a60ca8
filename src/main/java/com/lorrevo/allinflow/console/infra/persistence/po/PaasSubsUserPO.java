/*
 * Persistence row for a user within a subs: identity, role, duty and state, contact details, a
 * block flag and message, activity counts, dates, workloads, and team, project and user names.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Getter
@Setter
public class PaasSubsUserPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String userId;
    private String userNick;
    private String userRole;
    private String userDuty;
    private String userState;
    private String userResp;
    private String phone;
    private String email;
    private String blockFlag;
    private String blockMessage;
    /**
     * Activity counts are Integer, so an absent count is null, not zero.
     */
    private Integer addCodeLine;
    private Integer closeIssueCount;
    private Integer commitCount;
    private Integer createIssueCount;
    private Integer createPrCount;
    private Integer mergePrCount;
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
     * Workloads use BigDecimal so decimal values are held exactly; remainWorkload is a stored
     * field, not computed here from the estimated and real workloads.
     */
    private BigDecimal estWorkload;
    private BigDecimal realWorkload;
    private BigDecimal remainWorkload;
    private String teamId;
    private String all;
    private String userName;
    private String projectName;
    private String teamName;
}
