/*
 * Query parameter and result row for HomePageMapper: it carries filter values such as subs, env,
 * user, roles, rights and menu type, and per-subs counts such as sysNum, appNum and dbNum.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class HomePagePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String subsCode;
    private String subsName;
    private String envId;
    /**
     * Counts are Integer, so an unset count stays null rather than zero.
     */
    private Integer sysNum;
    private Integer appNum;
    private Integer dbNum;
    private Integer aappNum;
    private Integer dappNum;
    private Integer mappNum;
    private Integer zappNum;
    private String subsState;
    private String archType;
    private String archTypeName;
    private Integer comNum;
    private String subsType;
    private String appType;
    private String subsGroupId;
    private String solutionType;
    private List<String> solutionTypes;
    private List<String> userRoles;
    /**
     * subsIds is a single string while subsIdList is a list, so the same ids can be held in two
     * different forms.
     */
    private String subsIds;
    private List<String> subsIdList;
    private String userId;
    private String developRight;
    private String deliveryRight;
    private String monitorRight;
    private String projectId;
    private String all;
    private String menuType;
    private String favourFlag;
}
