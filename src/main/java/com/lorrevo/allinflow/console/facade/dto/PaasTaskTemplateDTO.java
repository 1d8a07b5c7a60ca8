/*
 * Describes one task template by its type, class, description and category; unlike the task DTOs
 * it extends BaseInfo directly, not PaasTaskInfoDTO.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskTemplateDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskType;
    private String taskClass;
    private String taskDesc;
    private String taskCategory;
    private String all;
}
