/*
 * Plain record of one SQL script of an application template, tied to the template by
 * appTemplateId. Lombok writes the accessors.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板SQL DO */
@Getter
@Setter
public class PaasTemplateSqlDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordKeyid;
    private String appTemplateId;
    /**
     * executeOrder is a boxed Integer, so it reads as null when unset.
     */
    private Integer executeOrder;
    private String jobName;
    private String sqlContent;
    private String executeScene;
    private String executeStage;
}
