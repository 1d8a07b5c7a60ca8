package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import lombok.Getter;
import lombok.Setter;

/** Row of plugin_sysupd_conf: the ordered system-update actions of a plugin configuration. */
@Getter
@Setter
public class PluginSysupdConf {
    private String pluginConfId;
    private int confSort;
    private String sysupdAction;
}
