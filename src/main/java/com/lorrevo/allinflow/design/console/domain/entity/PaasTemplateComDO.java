/*
 * Records that an application template depends on a component, with the dependency type and the
 * component's subsystem. It also carries the component's domain, group, code, names, org code and
 * feature code, plus the subsystem name. Audit fields are Strings.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板组件 DO */
@Getter
@Setter
public class PaasTemplateComDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTemplateId;
    private String comId;
    private String subsId;
    private String comDependType;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String comDomainId;
    private String comDomainName;
    private String comGroupId;
    private String comGroupName;
    private String comCode;
    private String comName;
    private String comFullName;
    private String comOrgCode;
    private String comFeatureCode;
    private String subsName;
    private String all;
}
