/*
 * Describes one application system in the market: identity, version, industry and solution type,
 * repository group, owning departments and person in charge, plus counts per kind.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用市场系统信息 DTO */
@Getter
@Setter
public class PaasMarketSysinfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String subsCode;
    private String subsName;
    private String marketType;
    private String sysVersion;
    private String industryType;
    private String solutionType;
    private String subsGitGroup;
    /**
     * The five counts are boxed Integer, so an unset count is null rather than 0.
     */
    private Integer appNum;
    private Integer tbNum;
    private Integer srvNum;
    private Integer compNum;
    private Integer intfNum;
    private String tenchDept;
    private String bussDept;
    private String chargeMan;
    private String all;
    private String limitIndustryType;
}
