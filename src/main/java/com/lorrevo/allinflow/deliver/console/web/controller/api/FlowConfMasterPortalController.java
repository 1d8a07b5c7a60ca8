/*
 * Answers plugin run-state queries from a static in-memory map and turns a flow instance's
 * extParam JSON into a map. The map is shared by every instance of the controller and lasts as
 * long as the class. This class only reads from the map.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.deliver.console.facade.PluginConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.executor.facade.BatchExecutorService;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批次定义信息控制层
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfMasterPortalController extends AbstractController {

    @Autowired
    private BatchExecutorService batchExecutorService;
    
    @Autowired
    private PluginConfMasterService pluginConfMasterService;

    //插件状态保存map(appId+pluginId => state)
    private static final ConcurrentMap<String, String> pluginRunState = new ConcurrentHashMap<>();
    /**
     * 查询插件状态
     * @return 通用信息发送对象
     */
    @RequestMapping(value = "/api/paas/cba/report/plugin/run/state", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> paasCbaPluginRun(@RequestParam("appId") String flowId, @RequestParam("pluginId") String pluginId) {
        // Two keys are consulted. The value returned is stored under appId+pluginId, and the same
        // key with a "-state" suffix only selects how the response is built. When the suffix key
        // is absent, the value goes through getResponseData. Otherwise ResponseData.create is
        // called with code "0000", that value and false. For appId "f1" and pluginId "p2" the keys
        // are "f1p2" and "f1p2-state".
        if(null == pluginRunState.get(flowId + pluginId + "-state")){
            return getResponseData(pluginRunState.get(flowId + pluginId));
        }
        return ResponseData.create(null,"0000",pluginRunState.get(flowId + pluginId),false);
    }

    /**
     * 获取批次的扩展参数
     *
     * @param flowInstMaster 批次实例
     * @return 扩展参数map,解析失败时为空map
     */
    public Map<String, Object> getExtParam(FlowInstMasterDTO flowInstMaster) {
        Map<String, Object> extParamMap = null;
        // Any exception inside the try, including a null flowInstMaster or malformed JSON, falls
        // to the catch. A null parse result is replaced as well, so the method never returns null.
        try {
            String extParam = flowInstMaster.getExtParam();
            extParamMap = JSON.parseObject(extParam, Map.class);
            if (null == extParamMap) {
                extParamMap = new HashMap<>();
            }
        } catch (Exception e) {
            extParamMap = new HashMap<>();
        }
        return extParamMap;
    }
}
