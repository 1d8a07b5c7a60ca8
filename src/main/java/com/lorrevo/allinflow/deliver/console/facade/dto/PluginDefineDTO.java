/*
 * Carries a plugin's Integer id, its class name and an all string; Lombok generates a getter and
 * setter for each of these fields.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 构建插件定义 DTO
 */
@Getter
@Setter
public class PluginDefineDTO extends BaseInfo {

    /**
     * Used by Java serialization in place of a computed version id, so adding fields does not by
     * itself change the id.
     */
    private static final long serialVersionUID = 1L;

    private Integer pluginId;
    private String pluginClass;
    private String all;
}
