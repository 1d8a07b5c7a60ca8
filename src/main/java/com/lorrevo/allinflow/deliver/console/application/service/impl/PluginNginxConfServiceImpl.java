/*
 * Keeps nginx configuration records for each plugin and builds an nginx location block that
 * proxies an application's path to its server. generateNginxConf loads the record for a plugin
 * config id and creates it in automatic mode if it is missing. Only automatic records get a new
 * block, which getNginxConf builds from the first server listed for the app and environment and
 * which is saved back onto the record as a snapshot. Records in any other mode are left as they
 * are, and the call returns an empty string.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.PluginNginxConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNginxConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginNginxConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNginxConfDTO;
import com.lorrevo.allinflow.deliver.console.types.NginxSrc;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pluginNginxConfServiceImpl")
public class PluginNginxConfServiceImpl extends BaseServiceImpl<PluginNginxConfDTO, PluginNginxConfDO, PluginNginxConfRepository> implements PluginNginxConfService {

    /**
     * Used only to find the app's servers when a block is generated automatically.
     */
    @Autowired
    private PaasEcsInfoRepository paasEcsInfoRepository;

    @Override
    public String generateNginxConf(String appId, String envId, String pluginConfId) {
        //配置NGINX，无记录时按自动方式新建
        PluginNginxConfDO nginxConf = new PluginNginxConfDO();
        nginxConf.setPluginConfId(pluginConfId);
        // Reassigns the variable to the stored row, so it becomes null when no record has this
        // plugin config id.
        nginxConf = this.getRepository().queryByPk(nginxConf);
        if (nginxConf == null) {
            nginxConf = new PluginNginxConfDO();
            nginxConf.setPluginConfId(pluginConfId);
            nginxConf.setNginxSrc(NginxSrc.Automatic.getCode());
            // The new record is saved before any server lookup, so it stays stored even if the
            // lookup below throws.
            this.getRepository().insert(nginxConf);
        }

        // A record can only reach this point in automatic mode if it was just created or was
        // already stored that way; any other mode skips generation.
        if (StringUtils.equals(nginxConf.getNginxSrc(), NginxSrc.Automatic.getCode())) {
            PaasEcsInfoDO ecsParam = new PaasEcsInfoDO();
            ecsParam.setAppId(appId);
            ecsParam.setEnvId(envId);
            List<PaasEcsInfoDO> ecsList = paasEcsInfoRepository.queryListByPage(ecsParam);
            // Only the first returned server is used, so with several servers for the app and
            // environment the result depends on the repository's ordering.
            PaasEcsInfoDO ecs = CollectionUtils.isNotEmpty(ecsList) ? ecsList.get(0) : null;
            if (ecs == null) {
                throw new RuntimeException("未配置应用服务器");
            }
            // The entity is converted to a DTO with the inherited beanCopy, because getNginxConf
            // takes the DTO type.
            String conf = this.getNginxConf(ecs.getAppCode(), beanCopy(ecs, PaasEcsInfoDTO.class));
            //更新nginx配置快照
            nginxConf.setNginxConf(conf);
            this.getRepository().updateByPk(nginxConf);
            return conf;
        }
        // Non-automatic records return an empty string and their stored configuration is not read.
        return "";
    }


    public String getNginxConf(String appCode, PaasEcsInfoDTO ecs) {
        String conf = "";
        String server_port = "";
        // With no port set, the proxy target is just the host, with no colon.
        if (StringUtils.isNotBlank(ecs.getEcsPort())) {
            server_port = ":" + ecs.getEcsPort();
        }
        // The outer IP is preferred and the inner IP is used only when the outer one is blank.
        String ip = ecs.getEcsOutIp();
        if (StringUtils.isBlank(ip)) {
            ip = ecs.getEcsIp();
        }
        conf = String.format("location ~ /%s/ {\n" +
                "     rewrite /%s/(.*) /$1 break;\n" +
                "     proxy_pass http://%s%s;\n" +
                "     proxy_set_header X-Real-IP $remote_addr;\n" +
                "     proxy_set_header X-Forwarded-For $proxy_add_x_forwarded_for;\n" +
                " }\n", appCode, appCode, ip, server_port);
        return conf;
    }
}
