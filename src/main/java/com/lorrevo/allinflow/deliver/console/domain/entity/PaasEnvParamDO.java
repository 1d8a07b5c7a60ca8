/*
 * Holds one environment parameter: code, value, name, description, group and tool id, all Strings
 * with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEnvParamDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String paramCode;
    private String envId;
    private String paramName;
    private String paramValue;
    private String paramDesc;
    private String paramGroup;
    private String paramGroupDesc;
    private String toolId;
    private String all;
    /**
     * A separate String from paramCode; setting one leaves the other as it is.
     */
    private String paramCodeLike;
}
