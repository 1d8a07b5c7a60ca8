/*
 * Holds compiler, version and module values tied to a pluginConfId, plus an all field, all as
 * Strings.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * nodejs插件配置 PO
 */
@Getter
@Setter
public class PluginNodejsConfPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String npmCompiler;
    private String nodejsVersion;
    private String module;
    private String all;
}
