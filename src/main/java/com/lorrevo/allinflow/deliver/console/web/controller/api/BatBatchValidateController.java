/*
 * Exposes REST endpoints over batch validation records keyed by batch id and task id, delegating
 * to the BatBatchValidateService from BaseController. Besides paged and unpaged queries and
 * key-based read, delete, update and insert, it offers two batch-wide validation calls that return
 * the service's Boolean result as is.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.BatBatchValidateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchValidateDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据主控制类
 */
@RestController
@RequestMapping("/")
public class BatBatchValidateController extends BaseController<BatBatchValidateDTO, BatBatchValidateService> {


    /**
     * 分页查询数据
     *
     * @param dto
     */
    @RequestMapping(value = "/api/bat/batch/validates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<BatBatchValidateDTO>> queryBatBatchValidateAll(BatBatchValidateDTO dto) {
		// Filter fields are bound from request parameters, not from a JSON body.
		List<BatBatchValidateDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
    }
    /**
     * 不分页查询结果集
     *
     * @param dto
     */
    @RequestMapping(value = "/api/bat/batch/validates/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<BatBatchValidateDTO>> queryList(BatBatchValidateDTO dto) {
		// Returns all matches with no paging.
		List<BatBatchValidateDTO> outputVo = getService().queryList(dto);
		return getResponseData(outputVo);
    }

    /**
     * 通过Key查询单条记录
     * @param batchId         批次编号
     * @param taskId         任务编号
     */
	@RequestMapping(value = "/api/bat/batch/validate/{batchId}/{taskId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<BatBatchValidateDTO> queryByPk(@PathVariable("batchId") String batchId,@PathVariable("taskId") String taskId) {
	   // Both path variables fill the key DTO, batch id then task id, in the same order as the
	   // URL.
	   BatBatchValidateDTO inVo = new BatBatchValidateDTO();
	   inVo.setBatchId(batchId);
	   inVo.setTaskId(taskId);
	   BatBatchValidateDTO outputVo = getService().queryByPk(inVo);
	   return  getResponseData(outputVo);      
	}


    /**
     * 通过Key删除一条记录
	* @param inBatBatchValidateDTO
     */
	@RequestMapping(value = "/api/bat/batch/validate", method = RequestMethod.DELETE)	
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody BatBatchValidateDTO inBatBatchValidateDTO) {
		// The key comes from the JSON body, and the response carries the service's int result.
		int outputVo = getService().deleteByPk(inBatBatchValidateDTO);
		return getResponseData(outputVo);
	}

    /**
     * 根据主键更新部分字段信息:把inVo中非null的字段信息更新到db中.
	* @param inBatBatchValidateDTO
     */
	@RequestMapping(value = "/api/bat/batch/validate", method = RequestMethod.PUT)	
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody BatBatchValidateDTO inBatBatchValidateDTO) {
		int outputVo = getService().updateByPk(inBatBatchValidateDTO);
		return getResponseData(outputVo);
	}


    /**
     * 插入数据
	* @param inBatBatchValidateDTO
     */
	@RequestMapping(value = "/api/bat/batch/validate", method = RequestMethod.POST)	
	@ResponseBody
	public ResponseData<Integer> insertBatBatchValidate(@RequestBody BatBatchValidateDTO inBatBatchValidateDTO) {
		// Unlike the stage config insert, no key is generated here, so the body must carry it.
		int outputVo = getService().insert(inBatBatchValidateDTO);
		return getResponseData(outputVo);
	}

    /**
     * 全量校验查询接口
     * @param batchId  批次id号
     */
    @RequestMapping(value = "/api/bat/batch/validate/exec", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> validate(@RequestParam("batchId") String batchId) {
        // The full validation passes the current user's id along with the batch id. Spring rejects
        // a request without the batchId parameter before this method runs.
        return getResponseData(getService().validate(batchId, getUserInfo().getUserId()));
    }

    /**
     * 统计校验查询接口
     * @param batchId  批次id号
     */
    @RequestMapping(value = "/api/bat/batch/validate/exec/stat", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> validateStat(@RequestParam("batchId") String batchId) {
        // The statistics validation takes only the batch id, with no user id.
        return getResponseData(getService().validateStat(batchId));
    }

}
