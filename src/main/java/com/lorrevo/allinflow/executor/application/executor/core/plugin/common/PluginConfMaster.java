/*
 * Holds one plugin registry row as a bean with Lombok getters and setters. PluginConfMasterDao
 * builds it from a result row on reads and reads its fields back in a fixed order on writes.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of plugin_conf_master. */
@Getter
@Setter
public class PluginConfMaster extends BaseInfo {
    private String pluginId;
    private String pluginName;
    private String pluginClass;
    private String pluginDesc;
    private String pluginConfigUrl;
    private String pluginCatalog;
    private String pluginType;
    private String pluginSource;
    private String needOtherDsVar;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
