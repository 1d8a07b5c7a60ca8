/*
 * Holds a wiki page's directory, title, type, version and tag, together with the subsystem and
 * application it belongs to, as a mutable bean with Lombok accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** A document page saved to a subsystem's wiki. */
@Getter
@Setter
public class WikiSubsPage extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String dirId;
    private String docTitle;
    private String docType;
    private String docVersion;
    private String docTag;
    private String subsId;
    private String appId;
    private String appCode;
    private String appName;
}
