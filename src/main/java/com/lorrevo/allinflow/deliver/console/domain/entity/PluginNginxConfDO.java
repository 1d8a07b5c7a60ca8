/*
 * Lombok bean of string settings keyed by pluginConfId; nginxSrc and nginxConf are stored as text
 * and not read or checked here.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * nginx插件配置 DO
 */
@Getter
@Setter
public class PluginNginxConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String nginxSrc;
    private String nginxConf;
    private String all;
}
