/*
 * Same fields and types as SParamInfoDO, so a variable can be copied to or from it by property
 * name; only pluginId is Integer.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfVariableDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String paramCode;
    private String paramName;
    private String paramValue;
    private String paramScope;
    private String subsId;
    private Integer pluginId;
    private String taskId;
    private String remark;
}
