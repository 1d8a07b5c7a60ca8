/*
 * Declares a Spring Cloud OpenFeign client for the allinflow-console service under the base path
 * /allinflow-console/. It extends the shared BaseService contract for SSubsInfoDTO with summary
 * queries, order number lookups, batch import and git handling. Spring builds the implementation
 * at runtime, and the distinct contextId lets this client coexist with other clients that use the
 * same service name.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 微服务管理-服务
 */
@FeignClient(name = "allinflow-console", contextId = "SSubsInfoPortalService",path="/allinflow-console/")
public interface SSubsInfoPortalService extends BaseService<SSubsInfoDTO> {
	/**
	 * The return value is boxed, so callers that unbox it must allow for null.
	 */
	Integer countSubsInfoTbNum(String subsInfoId);
	/**
	 * 查询Ddspaas列表
	 */
	List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoDTO sSubsInfoDTO);
	/**
	 * Rows come back as untyped maps, so callers read values by key and cast them.
	 */
	List<Map<String, Object>> querySubsSummary(SSubsInfoDTO sSubsInfoDTO);

	/**
	 * 获取最大的顺序号
	 */
	Integer querySSubsInfoMaxOrder();

	boolean updateGitRoleWithSubs(String subsinfoId);
	/**
	 * 批量导入
	 */
	int    saveSubsInfoImportList(List<SSubsInfoDTO> sSubsInfoList);
	/**
	 * Declares Exception, so every caller must catch or rethrow it.
	 */
	boolean gitlabHandler(String gitlab_url, String projectName, String gitName,String gitRole, List<String> users, String url) throws Exception;
	boolean gitlabRepoHandler(String gitlab_url, String projectName, String gitName,String gitRole,List<String> users, String url) throws Exception;
	/**
	 * 获取最大的顺序号,带前缀
	 */
	String  querySSubsInfoMaxOrderWithPrefix(String subsinfoCode);

	/**
	 * 汇总查询
	 */
	List<Map<String, Object>> querySummary(Map<String, Object> params);
	/**
	 * 分页查询微服务汇总列表
	 */
	List<Map<String, Object>> querySubsInfoSummaryByPage(SSubsInfoDTO sSubsInfoDTO);

	/**
	 * 按解决方案类型分组查询汇总列表
	 */
	List<Map<String, Object>> querySummaryBySolutionTypeGroup(SSubsInfoDTO sSubsInfoDTO);

	/**
	 * 微服务汇总信息查询
	 */
	List<Map<String, Object>> querySubsCbaSummary(Map<String, Object> params);

	/**
	 * 根据条件查询微服务列表,带上所属环境信息
	 * @param sSubsInfoDTO 查询条件
	 * @return 微服务列表
	 */
	List<SSubsInfoDTO> queryWithEnvListByPage(SSubsInfoDTO sSubsInfoDTO);
}
