/*
 * Exposes REST endpoints over batch stage configuration records, each delegating to the
 * BatBatchStageConfigService from BaseController. A stage is addressed by stage id and batch id
 * together. Inserts fill a blank stage id with a short UUID. saveStage saves a whole ordered list
 * at once: it renumbers stages by list position and inserts any stage that has no id or matches no
 * stored record.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.BatBatchStageConfigService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchStageConfigDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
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
public class BatBatchStageConfigController extends BaseController<BatBatchStageConfigDTO, BatBatchStageConfigService> {


    /**
     * 分页查询数据
     *
     * @param dto 传入参数
     * @return 返回所查询的列表数据
     */
    @RequestMapping(value = "/api/bat/batch/stage/configs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<BatBatchStageConfigDTO>> queryBatBatchStageConfigAll(BatBatchStageConfigDTO dto) {
		// Paged query; the DTO is bound from request parameters rather than a JSON body.
		List<BatBatchStageConfigDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
    }
    /**
     * 不分页查询结果集
     *
     * @param dto 传入参数
     * @return 返回所查询的列表数据
     */
    @RequestMapping(value = "/api/bat/batch/stage/configs/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<BatBatchStageConfigDTO>> queryList(BatBatchStageConfigDTO dto) {
		// Same filter binding as the paged query, but with no paging.
		List<BatBatchStageConfigDTO> outputVo = getService().queryList(dto);
		return getResponseData(outputVo);
    }

    /**
     * 通过Key查询单条记录
     * @param stageId            阶段编码
     * @param batchId          批次编号
     */
	@RequestMapping(value = "/api/bat/batch/stage/config/{stageId}/{batchId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<BatBatchStageConfigDTO> queryByPk(@PathVariable("stageId") String stageId,@PathVariable("batchId") String batchId) {
	   // Both path variables go into the key DTO, stage id and batch id together.
	   BatBatchStageConfigDTO inVo = new BatBatchStageConfigDTO();
	   inVo.setStageId(stageId);
	   inVo.setBatchId(batchId);
	   BatBatchStageConfigDTO outputVo = getService().queryByPk(inVo);
	   return  getResponseData(outputVo);      
	}


    /**
     * 通过Key删除一条记录
	* @param inBatBatchStageConfigDTO
     */
	@RequestMapping(value = "/api/bat/batch/stage/config", method = RequestMethod.DELETE)	
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody BatBatchStageConfigDTO inBatBatchStageConfigDTO) {
		int outputVo = getService().deleteByPk(inBatBatchStageConfigDTO);
		return getResponseData(outputVo);
	}

    /**
     * 根据主键更新部分字段信息:把inVo中非null的字段信息更新到db中.
	* @param inBatBatchStageConfigDTO
     */
	@RequestMapping(value = "/api/bat/batch/stage/config", method = RequestMethod.PUT)	
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody BatBatchStageConfigDTO inBatBatchStageConfigDTO) {
		int outputVo = getService().updateByPk(inBatBatchStageConfigDTO);
		return getResponseData(outputVo);
	}


    /**
     * 插入数据
	* @param inBatBatchStageConfigDTO
     */
	@RequestMapping(value = "/api/bat/batch/stage/config", method = RequestMethod.POST)	
	@ResponseBody
	public ResponseData<Integer> insertBatBatchStageConfig(@RequestBody BatBatchStageConfigDTO inBatBatchStageConfigDTO) {
	    // isBlank also treats null, empty and whitespace-only ids as missing, so these get a
	    // generated short UUID before insert.
	    if (StringUtils.isBlank(inBatBatchStageConfigDTO.getStageId())){
            inBatBatchStageConfigDTO.setStageId(UUIDUtil.getShortUUID());
        }

		int outputVo = getService().insert(inBatBatchStageConfigDTO);
		return getResponseData(outputVo);
	}

    /**
     * 按列表顺序保存阶段：重设阶段序号，无编号或更新不到记录时新增
     * @param input 阶段列表
     */
    @RequestMapping(value = "/api/bat/batch/stage/config/saveStage", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> saveStage(@RequestBody List<BatBatchStageConfigDTO> input) {
        // Sum of service results across the list; a null or empty list returns 0 without touching
        // the service.
        int output = 0;
        if (CollectionUtils.isNotEmpty(input)){
            for (int i = 0; i < input.size(); i++) {
                BatBatchStageConfigDTO stage = input.get(i);
                setUserInfoToVO(input);
                // Order is the 1-based list position and overwrites any order the client sent: a
                // list of three stages gets 1, 2 and 3.
                stage.setStageOrder(i+1);
                // A stage with a blank id is treated as new: it gets a short UUID and is inserted.
                if (StringUtils.isBlank(stage.getStageId())){
                    stage.setStageId(UUIDUtil.getShortUUID());
                    output += getService().insert(stage);
                }else {
                    // An update that returns 0 is followed by an insert that keeps the id the
                    // client sent.
                    int re = getService().updateByPk(stage);
                    output += re;
                    if (re == 0){
                        output += getService().insert(stage);
                    }
                }
            }
        }
        // Example: a new stage, an existing one and one whose id matches nothing give 1 + 1 + (0 +
        // 1) = 3, when the service returns 1 per row written.
        return getResponseData(output);
    }


}
