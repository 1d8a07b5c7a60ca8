/*
 * Holds settings tied to a pluginConfId: module, JVM conf, deploy type, init data, integerType,
 * two URLs and a filter condition. All of them are Strings.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * Java服务部署插件配置 PO
 */
@Getter
@Setter
public class PluginDeployJavaPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String module;
    private String jvmConf;
    private String deployType;
    private String initData;
    private String integerType;
    private String casServerUrl;
    private String logoUrl;
    private String all;
    private String filterCond;
}
