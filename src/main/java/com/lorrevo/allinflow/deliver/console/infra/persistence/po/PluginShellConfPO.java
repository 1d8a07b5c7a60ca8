/*
 * Holds shell content for one plugin and task, identified by an Integer pluginId and a String
 * taskId.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * shell插件配置 PO
 */
@Getter
@Setter
public class PluginShellConfPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer pluginId;
    private String taskId;
    private String shellContent;
    private String all;
}
