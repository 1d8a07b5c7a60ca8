/*
 * Links batchSn, taskId and pluginId to an execution state, log text and start and end times, all
 * kept as strings, so nothing is parsed here.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 构建插件执行日志 DTO
 */
@Getter
@Setter
public class PluginExecLogDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchSn;
    private String taskId;
    private Integer pluginId;
    private String execState;
    private String execLog;
    private String startTime;
    private String endTime;
    private String all;
}
