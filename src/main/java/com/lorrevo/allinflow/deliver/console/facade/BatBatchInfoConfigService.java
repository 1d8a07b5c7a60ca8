package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstBatchDTO;
import com.lorrevo.framework.beans.core.base.BaseService;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * 批量信息配置表服务接口类
 * <p />
 * 批量信息模块
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatBatchInfoConfigService", path = "/allinflow-console/")
public interface BatBatchInfoConfigService extends BaseService<BatBatchInfoConfigDTO> {

    /**
     * 资源市场分页查询接口
     *
     * @param batBatchInfoConfig
     * @return
     */
    List<BatBatchInfoConfigDTO> queryAppsBatchByPage(BatBatchInfoConfigDTO batBatchInfoConfig);

    /**
     * 根据模板ID查询配置信息
     *
     * @param batBatchInfoConfig
     * @return
     */
    List<BatBatchInfoConfigDTO> queryTemplateBatchByPage(BatBatchInfoConfigDTO batBatchInfoConfig);

    // 对外提供 批量启动 接口
    @RequestMapping(value = "/client/bat/batch/info/action/startBatch", method = {RequestMethod.POST})
    @ResponseBody
    ResponseData<String> startBatchForClient(@RequestBody BatInstBatchDTO inoutParams);

    // 对外提供 插件执行(不运行批量实例) 接口
    @RequestMapping(value = "/client/bat/batch/info/exec/plugin", method = {RequestMethod.POST})
    @ResponseBody
    BatInstBatchDTO execPluginWithoutRunBatchInst(@RequestBody BatInstBatchDTO inoutParams);
}
