/*
 * Holds an nginx step's configuration under pluginConfId. nginxSrc holds where the configuration
 * comes from and nginxConf holds its content. Both use the single-value form of @Describe, with no
 * required flag, unlike the git and maven beans.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>nginx插件配置-数据传输对象</p>
 */
public class PluginNginxConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * nginx配置来源
     */
    @Describe("nginx配置来源")
    private String nginxSrc;
    /**
     * nginx配置内容
     */
    @Describe("nginx配置内容")
    private String nginxConf;
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    /**
     * Stores the source value as text. The class does not tie it to nginxConf, so a caller can set
     * a source and leave the content null, or the reverse.
     */
    public void setNginxSrc(String nginxSrc) {
        this.nginxSrc = nginxSrc;
    }

    public String getNginxSrc() {
        return nginxSrc;
    }

    public void setNginxConf(String nginxConf) {
        this.nginxConf = nginxConf;
    }

    public String getNginxConf() {
        return nginxConf;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
