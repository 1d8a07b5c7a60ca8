/*
 * Exposes REST CRUD for artifact processing result records. Each handler passes its input to the
 * PaasArtifactResultService that BaseController supplies through getService() and wraps the result
 * in ResponseData. The lookup, delete, update and insert handlers each act on a single record
 * keyed by recordKeyid, while the list endpoint takes a filter DTO.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasArtifactResultService;
import com.lorrevo.allinflow.console.facade.dto.PaasArtifactResultDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * （APPG需要）构件处理结果信息
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class PaasArtifactResultController extends BaseController<PaasArtifactResultDTO, PaasArtifactResultService> {

	/**
	 * 查询所有（APPG需要）构件处理结果信息
	 * @param dto PaasArtifactResultDTO对象
	 * @return 返回PaasArtifactResultDTO对象列表
	 */
	@RequestMapping(value = "/api/paas/artifact/results", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<PaasArtifactResultDTO>> queryPaasArtifactResultAll(PaasArtifactResultDTO dto){
        // The DTO has no @RequestBody, so Spring binds its fields from request parameters rather
        // than from a JSON body, and those values become the filter and paging input of
        // queryListByPage.
        List<PaasArtifactResultDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
	}
	/**
	 * 根据ID查询（APPG需要）构件处理结果信息
	 * @param recordKeyid （APPG需要）构件处理结果ID
	 * @return 返回PaasArtifactResultDTO对象信息
	 */
	@RequestMapping(value = "/api/paas/artifact/result/{recordKeyid}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<PaasArtifactResultDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid){
        // Only the key is set on the new DTO, so the lookup runs on recordKeyid alone.
        PaasArtifactResultDTO inVo = new PaasArtifactResultDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasArtifactResultDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}
	/**
	 * 根据主键删除 （APPG需要）构件处理结果信息
	 * @param inPaasArtifactResultDTO PaasArtifactResultDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/artifact/result", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody PaasArtifactResultDTO inPaasArtifactResultDTO){
        // The JSON body must carry the key, and the integer from the service is returned unchanged
        // as the affected-row count.
        int outputVo = getService().deleteByPk(inPaasArtifactResultDTO);
		return getResponseData(outputVo);
	}
	/**
	 * 根据主键更新 （APPG需要）构件处理结果信息
	 * @param inPaasArtifactResultDTO PaasArtifactResultDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/artifact/result", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody PaasArtifactResultDTO inPaasArtifactResultDTO){
        // Unlike the list endpoint, update reads its DTO from the JSON body and returns the
        // service's row count as it is.
        int outputVo = getService().updateByPk(inPaasArtifactResultDTO);
		return getResponseData(outputVo);
	}
	/**
	 * 新增 （APPG需要）构件处理结果信息
	 * @param inPaasArtifactResultDTO PaasArtifactResultDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/artifact/result", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertPaasArtifactResult(@RequestBody PaasArtifactResultDTO inPaasArtifactResultDTO){
        // Insert shares the /api/paas/artifact/result path with delete and update and is told
        // apart from them only by the POST method.
        int outputVo = getService().insert(inPaasArtifactResultDTO);
		return getResponseData(outputVo);
	}

}
