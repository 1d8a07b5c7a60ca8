/*
 * Holds source and conf text tied to a pluginConfId, plus an all field, with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * nginx插件配置 PO
 */
@Getter
@Setter
public class PluginNginxConfPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String nginxSrc;
    private String nginxConf;
    private String all;
}
