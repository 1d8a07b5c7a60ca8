/*
 * Domain form of a document template record with Lombok accessors; dirId, libId and state are
 * plain strings with nothing here tying them to other records, and docOrder is a nullable Integer.
 */
package com.lorrevo.allinflow.manager.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDocTemplateDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String docTid;
    private String docName;
    private String docNameTemplate;
    private String docFile;
    private String docGenType;
    private String docGenContent;
    private String dirId;
    private String libId;
    private Integer docOrder;
    private String state;
}
