package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstTaskDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstTaskTreeDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p/>
 * 任务实例表服务接口类
 * <p />
 * <p/>
 */
@FeignClient(value = "allinflow-console", contextId = "BatInstTaskService", path = "/allinflow-console/")
public interface BatInstTaskService extends BaseService<BatInstTaskDTO> {

    /**
     * 组件树
     * @param batInstTask
     * @return
     */
    List<BatInstTaskTreeDTO> queryBatInstTaskTree(BatInstTaskDTO batInstTask);


}
