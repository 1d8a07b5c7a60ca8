/*
 * Provides create, read, update and delete endpoints for cloud base info records, plus a list
 * endpoint. The single-record operations share one /api/cloud/base/info path and are chosen by
 * HTTP method. Writes stamp audit fields in the controller before calling the service. The user
 * comes from the DTO after setUserInfoToVO has run, and the time comes from CurrentDateUtil.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.CloudBaseInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudBaseInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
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
 * 云基础信息表控制器
 */
@RestController
@RequestMapping("/")
public class CloudBaseInfoController extends BaseController<CloudBaseInfoDTO, CloudBaseInfoService>{

	@RequestMapping(value="/api/cloud/base/infos",method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<List<CloudBaseInfoDTO>> queryCloudBaseInfoAll(CloudBaseInfoDTO dto){
		List<CloudBaseInfoDTO> outputVo =  getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}

	@RequestMapping(value="/api/cloud/base/info/{cloudId}",method = RequestMethod.GET)
    @ResponseBody
	public ResponseData<CloudBaseInfoDTO> queryByPk(@PathVariable("cloudId") String cloudId){
		// Wraps the path variable in an otherwise empty DTO so the key-based service call can be
		// reused for a GET.
		CloudBaseInfoDTO inVo = new CloudBaseInfoDTO();
		inVo.setCloudId(cloudId);
		CloudBaseInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
	}
     
    /**
     * 通过主键删除记录
     * @param inCloudBaseInfoDTO 主键VO 
     * @return 返回删除影响的记录数
     */
	@RequestMapping(value="/api/cloud/base/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CloudBaseInfoDTO inCloudBaseInfoDTO) {
        int outputVo = getService().deleteByPk(inCloudBaseInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新记录
     * @param inCloudBaseInfoDTO 更新VO
     * @return 返回更新影响的记录数
     */
    @RequestMapping(value="/api/cloud/base/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody CloudBaseInfoDTO inCloudBaseInfoDTO) {
		// setUserInfoToVO is called before getLoginUserId is read, so the recorded modifier is
		// whatever the DTO holds after that call.
		this.setUserInfoToVO(inCloudBaseInfoDTO);
		inCloudBaseInfoDTO.setLastModifyUser(inCloudBaseInfoDTO.getLoginUserId());
		inCloudBaseInfoDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inCloudBaseInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条所需的记录
     * @param inCloudBaseInfoDTO 插入VO
     * @return 返回插入影响的记录数
     */
    @RequestMapping(value="/api/cloud/base/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertCloudBaseInfo(@RequestBody CloudBaseInfoDTO inCloudBaseInfoDTO) {
		this.setUserInfoToVO(inCloudBaseInfoDTO);
		inCloudBaseInfoDTO.setCreateUser(inCloudBaseInfoDTO.getLoginUserId());
		inCloudBaseInfoDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
		inCloudBaseInfoDTO.setLastModifyUser(inCloudBaseInfoDTO.getLoginUserId());
		// Reuses the create time instead of reading the clock again, so a new record starts with
		// create and last-modify times that are exactly equal.
		inCloudBaseInfoDTO.setLastModifyTime(inCloudBaseInfoDTO.getCreateTime());
        int outputVo = getService().insert(inCloudBaseInfoDTO);
        return getResponseData(outputVo);
    }
}
