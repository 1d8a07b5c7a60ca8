/*
 * Serves list, get, insert, update and delete endpoints for region records, with one path whose
 * HTTP method chooses the write. Insert and update stamp audit fields after setUserInfoToVO,
 * taking the user from getLoginUserId and the time from CurrentDateUtil. Unlike the host
 * controller, insert keeps a region id the client sends and generates one only when none is given.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.CloudRegionInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudRegionInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 区域信息表控制器
 */
@RestController
@RequestMapping("/")
public class CloudRegionInfoController extends BaseController<CloudRegionInfoDTO, CloudRegionInfoService>{

	@RequestMapping(value="/api/cloud/region/infos",method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<List<CloudRegionInfoDTO>> queryCloudRegionInfoAll(CloudRegionInfoDTO dto){
		List<CloudRegionInfoDTO> outputVo =  getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}

	@RequestMapping(value="/api/cloud/region/info/{cloudRegionId}",method = RequestMethod.GET)
    @ResponseBody
	public ResponseData<CloudRegionInfoDTO> queryByPk(@PathVariable("cloudRegionId") String cloudRegionId){
		// The path variable becomes the only field set on the lookup DTO.
		CloudRegionInfoDTO inVo = new CloudRegionInfoDTO();
		inVo.setCloudRegionId(cloudRegionId);
		CloudRegionInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
	}
     
    /**
     * 通过主键删除记录
     * @param inCloudRegionInfoDTO 主键VO 
     * @return 返回删除影响的记录数
     */
	@RequestMapping(value="/api/cloud/region/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CloudRegionInfoDTO inCloudRegionInfoDTO) {
        // Reads the key from a JSON body sent with the DELETE request.
        int outputVo = getService().deleteByPk(inCloudRegionInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新记录
     * @param inCloudRegionInfoDTO 更新VO
     * @return 返回更新影响的记录数
     */
    @RequestMapping(value="/api/cloud/region/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody CloudRegionInfoDTO inCloudRegionInfoDTO) {
		// Called before getLoginUserId, so the modifier is read from the DTO after this call has
		// run.
		this.setUserInfoToVO(inCloudRegionInfoDTO);
		inCloudRegionInfoDTO.setLastModifyUser(inCloudRegionInfoDTO.getLoginUserId());
		inCloudRegionInfoDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inCloudRegionInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条所需的记录
     * @param inCloudRegionInfoDTO 插入VO
     * @return 返回插入影响的记录数
     */
    @RequestMapping(value="/api/cloud/region/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertCloudRegionInfo(@RequestBody CloudRegionInfoDTO inCloudRegionInfoDTO) {
		this.setUserInfoToVO(inCloudRegionInfoDTO);
		inCloudRegionInfoDTO.setCreateUser(inCloudRegionInfoDTO.getLoginUserId());
		inCloudRegionInfoDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		inCloudRegionInfoDTO.setLastModifyUser(inCloudRegionInfoDTO.getLoginUserId());
		// Copies the create time, so both stamps match exactly for a new region.
		inCloudRegionInfoDTO.setLastModifyTime(inCloudRegionInfoDTO.getCreateTime());
		// 未传入区域ID时生成一个
		if (StringUtils.isBlank(inCloudRegionInfoDTO.getCloudRegionId())){
			inCloudRegionInfoDTO.setCloudRegionId(UUIDUtil.getUUID());
		}
        // The insert count is returned, not the id, so a generated id is not sent back to the
        // caller.
        int outputVo = getService().insert(inCloudRegionInfoDTO);
        return getResponseData(outputVo);
    }
}
