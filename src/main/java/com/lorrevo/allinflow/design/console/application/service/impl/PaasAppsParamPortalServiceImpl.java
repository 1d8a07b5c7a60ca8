/*
 * Builds parameter maps for a portal from stored app parameters. queryAppParamMap turns an app's
 * parameter rows into a code-to-value map, and loadEcsParam builds that map first and then
 * overlays a JSON object string on top. It works on the repository directly, without
 * BaseServiceImpl or DTO conversion.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsParamRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsParamDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamPortalService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paasAppsParamPortalServiceImpl")
public class PaasAppsParamPortalServiceImpl implements PaasAppsParamPortalService {

    /**
     * Injected repository that both methods read through. This class holds no other state.
     */
    @Autowired
    private PaasAppsParamRepository paasAppsParamRepository;

    /** 应用参数: 参数代码 -> 参数值 */
    public Map<String, Object> queryAppParamMap(String appId, String envId) {
        PaasAppsParamDO param = new PaasAppsParamDO();
        param.setAppId(appId);
        Map<String, Object> map = new HashMap<>();
        for (PaasAppsParamDO p : paasAppsParamRepository.queryList(param)) {
            // HashMap.put replaces earlier entries, so if two rows share a paramCode, the value
            // from the later row in the result wins.
            map.put(p.getParamCode(), p.getParamValue());
        }
        return map;
    }

    /** 服务器参数(JSON 对象)与应用参数合并, 服务器参数优先 */
    public Map<String, Object> loadEcsParam(String parameter, String appId) {
        Map<String, Object> map = queryAppParamMap(appId, null);
        // A null or blank parameter skips parsing entirely, and the caller gets only the app
        // parameters.
        if (StringUtils.isNotBlank(parameter)) {
            // Because putAll runs after the app map is built, JSON keys overwrite it: an app row
            // port=80 plus the string {"port":8080} yields port 8080. Malformed JSON fails in
            // fastjson's parser here.
            map.putAll(JSON.parseObject(parameter));
        }
        return map;
    }
}
