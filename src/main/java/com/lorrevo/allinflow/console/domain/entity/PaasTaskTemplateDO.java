/*
 * Links a task type to a class name, description and category, with Lombok-generated accessors
 * over BaseInfo; unlike the task records it does not extend PaasTaskInfoDO.
 */
package com.lorrevo.allinflow.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskTemplateDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskType;
    private String taskClass;
    private String taskDesc;
    private String taskCategory;
    private String all;
}
