/*
 * Persistence-side app document record with Lombok accessors; its four string fields have the same
 * names and types as in the DTO and DO.
 */
package com.lorrevo.allinflow.manager.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasAppsDocumentPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String documentId;
    private String documentName;
    private String subsCode;
    private String appCode;
}
