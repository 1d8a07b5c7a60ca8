/*
 * Data object for an app adapter entry, extending BaseInfo. Lombok generates accessors for string
 * fields covering app category and type, three architecture types, code style and the app template
 * id, plus audit user and time strings. Matching name fields sit next to the template and
 * architecture ids.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用适配 DO
 */
@Getter
@Setter
public class PaasAdapterAppDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String adapterId;
    private String appCategory;
    private String appType;
    private String bArchType;
    private String fArchType;
    private String dArchType;
    private String codeStyle;
    private String appTemplateId;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
    /**
     * These name fields accompany the id fields declared above, so one object carries both an id
     * and its name.
     */
    private String appTemplateName;
    private String bArchTypeName;
    private String fArchTypeName;
    private String dArchTypeName;
}
