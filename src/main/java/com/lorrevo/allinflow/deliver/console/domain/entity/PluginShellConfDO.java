/*
 * Unlike most plugin configuration beans here, keyed by pluginId (Integer) and taskId rather than
 * pluginConfId; shellContent is held as an unparsed String.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * shell插件配置 DO
 */
@Getter
@Setter
public class PluginShellConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer pluginId;
    private String taskId;
    private String shellContent;
    private String all;
}
