/*
 * Feign client for allinflow-console over PluginConfRuleInfoDTO records. It redeclares the five
 * BaseService CRUD methods for that type and adds Excel import.
 */
package com.lorrevo.allinflow.cpn.facade.operation;

import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRuleInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * contextId is what separates this bean from the other allinflow-console clients.
 */
@FeignClient(value = "allinflow-console", contextId = "PluginConfRuleInfoService", path = "/allinflow-console/")
public interface PluginConfRuleInfoService extends BaseService<PluginConfRuleInfoDTO> {

    @Override
    int insertSingle(PluginConfRuleInfoDTO cpnConfRuleInfo);

    @Override
    int updateByPk(PluginConfRuleInfoDTO cpnConfRuleInfo);

    @Override
    PluginConfRuleInfoDTO queryByPk(PluginConfRuleInfoDTO cpnConfRuleInfo);

    @Override
    int deleteByPk(PluginConfRuleInfoDTO conf);

    @Override
    List<PluginConfRuleInfoDTO> queryList(PluginConfRuleInfoDTO cpnConfRuleInfo);

    int excelImport(String fileUrl, PluginConfRuleInfoDTO dto, List<PluginConfRuleInfoDTO> list);
}
