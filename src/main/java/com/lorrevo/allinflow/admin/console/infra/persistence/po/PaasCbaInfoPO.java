/*
 * Persistence object for one CBA entry, carrying its names, URLs, git URL, grouping fields, flags,
 * interface fields and subsId. Every field is a String except cbaOrder, so flags and codes are
 * compared as text.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasCbaInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cbaCode;
    private String cbaName;
    private String cbaShort;
    private String cbaTitle;
    private String cbaUrl;
    /**
     * As an Integer it can be null when no value is stored, so code that sorts by it must allow
     * for null.
     */
    private Integer cbaOrder;
    private String cbaDesc;
    private String cbaGroup;
    private String cbaCategory;
    private String cbaSubgroup;
    private String cbaType;
    private String cbaOverviewInterface;
    private String cbaGitUrl;
    private String cbaInstallFlag;
    private String cbaCreateAppFlag;
    private String cbaAppInterface;
    private String cbaRefAppId;
    private String cbaOpen;
    private String subsId;
}
