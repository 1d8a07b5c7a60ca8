/*
 * Two-property Lombok bean whose pluginId and pluginClass use the same names and types as in
 * PluginConfMasterDO.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 构建插件定义 DO
 */
@Getter
@Setter
public class PluginDefineDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer pluginId;
    private String pluginClass;
    private String all;
}
