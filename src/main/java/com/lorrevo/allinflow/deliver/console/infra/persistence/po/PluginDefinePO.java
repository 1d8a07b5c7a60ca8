/*
 * Pairs a numeric pluginId with its pluginClass name, plus an all field, with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 构建插件定义 PO
 */
@Getter
@Setter
public class PluginDefinePO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer pluginId;
    private String pluginClass;
    private String all;
}
