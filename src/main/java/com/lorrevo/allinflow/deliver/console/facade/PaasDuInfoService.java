package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;

/**
* <p/>
* 交付单元实体表服务接口类
* <p />
* 交付单元管理模块
* <p/>
*/
@FeignClient(contextId = "PaasDuInfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDuInfoService extends BaseService<PaasDuInfoDTO> {

    /**
     * 功能描述：
     * 根据交付单元id 查询交付单元中的模块配置数据
     *
     * @param paramModule 交付单元中的模块配置 条件传参
     * @return List<Map> 交付单元中的模块配置返回结果
     */
    List<Map> queryRelationModuleListByPage(PaasDuModuleDTO paramModule);

    /**
     * 功能描述：
     * 根据交付单元id 查询交付单元中的子系统
     *
     * @param paramSys 交付单元中的子系统 条件传参
     * @return List<Map> 交付单元中的子系统返回结果
     */
    List<Map> queryRelationSysListByPage(PaasDuSysinfoDTO paramSys);


    /**
     * 根据devUnitId加载所有关联的devUnitNo
     *
     * @param paramSys
     * @return
     */
    List<Map> queryDuSummary(PaasDuSysinfoDTO paramSys);
}
