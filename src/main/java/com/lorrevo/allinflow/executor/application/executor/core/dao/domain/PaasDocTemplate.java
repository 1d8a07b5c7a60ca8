/*
 * Holds one document template, placing it in a library and a directory through libId and dirId.
 * docOrder sets its position, and docGenType and docGenContent are stored as plain text.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_doc_template. */
@Getter
@Setter
public class PaasDocTemplate extends BaseInfo {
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
