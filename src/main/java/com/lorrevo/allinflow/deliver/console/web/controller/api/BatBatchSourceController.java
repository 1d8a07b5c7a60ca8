/*
 * Exposes REST endpoints over batch source records. Each one delegates to the
 * BatBatchSourceService supplied by BaseController and wraps the result with getResponseData. The
 * paged list endpoint binds its filter from request parameters, while the write endpoints and the
 * branch fetch read a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.BatBatchSourceService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchSourceDTO;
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
 * 数据主控制类
 */
@RestController
@RequestMapping("/")
public class BatBatchSourceController extends BaseController<BatBatchSourceDTO, BatBatchSourceService> {


    /**
     * 分页查询数据
     *
     * @param dto
     */
    @RequestMapping(value = "/api/bat/batch/sources", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<BatBatchSourceDTO>> queryBatBatchSourceAll(BatBatchSourceDTO dto) {
		// The DTO has no @RequestBody, so Spring fills its fields from query or form parameters,
		// and the service uses them for the paged query.
		List<BatBatchSourceDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
    }


    /**
     * 远程主干分支请求服务接口
     * @param param request
     */
    @RequestMapping(value = "/api/bat/batch/source/fetch/branchs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<String>> fetchRepoBranches(@RequestBody BatBatchSourceDTO param) {
        // Takes the source record from the JSON body and returns the list of branch name strings
        // the service produces for it.
        List<String> outputVo = getService().fetchRepoBranches(param);
        return getResponseData(outputVo);
    }

    /**
     * 通过Key查询单条记录
     * @param batchId
     */
	@RequestMapping(value = "/api/bat/batch/source/{batchId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<BatBatchSourceDTO> queryByPk(@PathVariable("batchId") String batchId) {
	   // Builds a key-only DTO from the path variable, because the service looks records up by DTO
	   // rather than by a bare id.
	   BatBatchSourceDTO inVo = new BatBatchSourceDTO();
	   inVo.setBatchId(batchId);
	   BatBatchSourceDTO outputVo = getService().queryByPk(inVo);
	   return  getResponseData(outputVo);      
	}


    /**
     * 通过Key删除一条记录
	* @param inBatBatchSourceDTO
     */
	@RequestMapping(value = "/api/bat/batch/source", method = RequestMethod.DELETE)	
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody BatBatchSourceDTO inBatBatchSourceDTO) {
		// The delete key comes from the request body, not the path, and the response carries the
		// service's int result.
		int outputVo = getService().deleteByPk(inBatBatchSourceDTO);
		return getResponseData(outputVo);
	}

    /**
     * 根据主键更新部分字段信息:把inVo中非null的字段信息更新到db中.
	* @param inBatBatchSourceDTO
     */
	@RequestMapping(value = "/api/bat/batch/source", method = RequestMethod.PUT)	
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody BatBatchSourceDTO inBatBatchSourceDTO) {
		int outputVo = getService().updateByPk(inBatBatchSourceDTO);
		return getResponseData(outputVo);
	}


    /**
     * 插入数据
	* @param inBatBatchSourceDTO
     */
	@RequestMapping(value = "/api/bat/batch/source", method = RequestMethod.POST)	
	@ResponseBody
	public ResponseData<Integer> insertBatBatchSource(@RequestBody BatBatchSourceDTO inBatBatchSourceDTO) {
		// Returns the service's int insert result unchanged.
		int outputVo = getService().insert(inBatBatchSourceDTO);
		return getResponseData(outputVo);
	}


}
