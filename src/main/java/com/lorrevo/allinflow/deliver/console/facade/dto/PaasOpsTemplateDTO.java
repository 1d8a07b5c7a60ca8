/*
 * Lombok bean keyed by opsTemplateId with code, name, git URL and audit strings.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasOpsTemplateDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String opsTemplateId;
    private String opsTemplateCode;
    private String opsTemplateName;
    /**
     * Integer, so an unset order is null and must be checked before sorting or unboxing.
     */
    private Integer opsTemplateOrder;
    private String opsGitUrl;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String all;
}
