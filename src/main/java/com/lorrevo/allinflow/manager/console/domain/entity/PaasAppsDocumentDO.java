/*
 * Domain form of an app document record: four string fields with Lombok accessors, declared
 * exactly as in PaasAppsDocumentDTO and PaasAppsDocumentPO.
 */
package com.lorrevo.allinflow.manager.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasAppsDocumentDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String documentId;
    private String documentName;
    private String subsCode;
    private String appCode;
}
