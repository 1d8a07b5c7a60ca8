/*
 * Counterpart of PluginConfMasterDO with the same fields and types, so each property can be copied
 * across by name.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 插件配置主表(插件注册信息) DTO
 */
@Getter
@Setter
public class PluginConfMasterDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, unlike the String pluginId on FlowConfNodeDTO, so matching the two needs a
     * conversion; it may also be null.
     */
    private Integer pluginId;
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
    private String all;
}
