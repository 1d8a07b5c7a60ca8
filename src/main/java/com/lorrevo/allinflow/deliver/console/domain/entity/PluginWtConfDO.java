/*
 * Lombok bean keyed by pluginConfId.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * wt等待插件明细 DO
 */
@Getter
@Setter
public class PluginWtConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    /**
     * Both Integer fields may be null; nothing here fixes their unit or requires a positive value.
     */
    private Integer checkInteval;
    private Integer maxWaitTime;
    private String waitDesc;
    private String all;
}
