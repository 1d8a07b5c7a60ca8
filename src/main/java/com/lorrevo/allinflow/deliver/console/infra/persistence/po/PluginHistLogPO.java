/*
 * Holds one plugin action record with its result, detail text, task and time. PluginInstLogPO
 * declares the same fields, yet the two share no parent, so edits must be made in both.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 插件历史日志 PO
 */
@Getter
@Setter
public class PluginHistLogPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchSn;
    private Integer pluginId;
    private String pluginName;
    private String actionName;
    private String actionResult;
    private String actionDetailInfo;
    private String taskId;
    private String taskName;
    private String recordTime;
    private String all;
}
