/*
 * Feign client for server records on allinflow-console, covering deletes, paged and summary
 * queries, URL lookups and a count. PaasEcsInfoPortalService declares the same methods and posts
 * to these same /client/PaasEcsInfoService/ paths under a different contextId. A path edited here
 * has to be edited there too, or the two clients stop reaching the same endpoint.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoWorkerSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * 服务器实体表服务接口类
 * <p />
 * 主机管理模块
 * <p/>
 */
@FeignClient(contextId = "PaasEcsInfoService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasEcsInfoService extends BaseService<PaasEcsInfoDTO> {
    /**
     * Redeclares the inherited deleteByPk with a DTO argument and an int result, and adds no
     * mapping annotation.
     */
    @Override
    int deleteByPk(PaasEcsInfoDTO paasEcsInfo);

    /**
     * Posts the DTO as the request body to deleteByPaasDuId and reads the response as a primitive
     * int rather than an Integer.
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/deleteByPaasDuId", method = {RequestMethod.POST})
    @ResponseBody
    int deleteByPaasDuId(@RequestBody PaasEcsInfoDTO paasEcsInfo);

    /**
     * Paged query that takes the DTO as its filter and returns DTOs of the same type, with no
     * mapping declared here.
     */
    List<PaasEcsInfoDTO> queryAllWithEnvInfoByPage(PaasEcsInfoDTO paasEcsInfo);

    /**
     * This query and the catalog query below share the DTO filter and return PaasEcsInfoSummaryDTO
     * rows rather than server records.
     */
    List<PaasEcsInfoSummaryDTO> queryPaasEcsInfoSummaryList(PaasEcsInfoDTO paasEcsInfo);

    List<PaasEcsInfoSummaryDTO> queryCatalogEcsSummaryList(PaasEcsInfoDTO paasEcsInfo);

    /**
     * Takes one unannotated String key and returns a String value.
     */
    String queryEcsInfoParamValue(String key);

    /**
     * 查询tdp ecs的worker端的数量
     * @param paasEcsInfo
     * @return
     */
    List<PaasEcsInfoWorkerSummaryDTO> queryTdpWorkerSummary(PaasEcsInfoDTO paasEcsInfo);

    /**
     *  返回测试节点机器的访问地址
     * @param envId  环境Id
     * @return
     */
    String getTestEcsUrl(String envId);

    /**
     * 获取对应环境的paasconsole服务接口地址
     * @param paasEcsInfoDTO
     * @return
     */
    String getPaasConsoleRequestUrl(PaasEcsInfoDTO paasEcsInfoDTO);

    // 通过EnvId 查询 EnvTypeId，machineCount，machineUsage 的接口
    @RequestMapping(value = "/client/PaasEcsInfoService/queryEcsSummaryByEnvId", method = {RequestMethod.POST})
    PaasEnvInfoSummaryDTO queryEcsSummaryByEnvId(@RequestParam("envId") String envId);


    /**
     * 根据快照查询TEST和预发布环境中的BATCH机器
     * @param paasEcsInfoDTO
     * @return
     */
    List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoDTO paasEcsInfoDTO);

    /**
     * 根据生产机器快照查询TEST和预发布环境中的BATCH机器
     * @param paasEcsInfoDTO
     * @return
     */
    List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoDTO paasEcsInfoDTO);

    /**
     * Posts the DTO as the request body to deleteByCond and returns the Integer from the response.
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/deleteByCond", method = {RequestMethod.POST})
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasEcsInfoDTO paasEcsInfo);

    /**
     * Posts the DTO as the request body to countAppEcsNum and reads the result back as an Integer.
     */
    @RequestMapping(value = "/client/PaasEcsInfoService/countAppEcsNum", method = {RequestMethod.POST})
    @ResponseBody
    Integer countAppEcsNum(@RequestBody PaasEcsInfoDTO paasEcsInfo);
}
