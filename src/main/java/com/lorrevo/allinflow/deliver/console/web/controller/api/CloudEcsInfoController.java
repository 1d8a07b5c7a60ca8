/*
 * Offers list, get, insert, update and delete endpoints for cloud host records. Each one passes
 * its DTO to the service from BaseController and wraps the result with getResponseData. DELETE,
 * PUT and POST share the single-record path, so the HTTP method alone picks the operation.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.CloudEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudEcsInfoDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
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
 * 云主机表信息控制器
 */
@RestController
@RequestMapping("/")
public class CloudEcsInfoController extends BaseController<CloudEcsInfoDTO, CloudEcsInfoService>{

	@RequestMapping(value="/api/cloud/ecs/infos",method = RequestMethod.POST)
    @ResponseBody
	public ResponseData<List<CloudEcsInfoDTO>> queryCloudEcsInfoAll(CloudEcsInfoDTO dto){
		List<CloudEcsInfoDTO> outputVo =  getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}

	@RequestMapping(value="/api/cloud/ecs/info/{ecsId}",method = RequestMethod.GET)
    @ResponseBody
	public ResponseData<CloudEcsInfoDTO> queryByPk(@PathVariable("ecsId") String ecsId){
		// Only ecsId is set before queryByPk; every other field stays at its default.
		CloudEcsInfoDTO inVo = new CloudEcsInfoDTO();
		inVo.setEcsId(ecsId);
		CloudEcsInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
	}
     
    /**
     * 通过主键删除记录
     * @param inCloudEcsInfoDTO 主键VO 
     * @return 返回删除影响的记录数
     */
	@RequestMapping(value="/api/cloud/ecs/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CloudEcsInfoDTO inCloudEcsInfoDTO) {
        // The DELETE request carries its key in a JSON body, not in the URL.
        int outputVo = getService().deleteByPk(inCloudEcsInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新记录
     * @param inCloudEcsInfoDTO 更新VO
     * @return 返回更新影响的记录数
     */
    @RequestMapping(value="/api/cloud/ecs/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody CloudEcsInfoDTO inCloudEcsInfoDTO) {
        // Passes the body through as received. Unlike the base and region controllers, no user or
        // time fields are set here.
        int outputVo = getService().updateByPk(inCloudEcsInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入一条所需的记录
     * @param inCloudEcsInfoDTO 插入VO
     * @return 返回插入影响的记录数
     */
    @RequestMapping(value="/api/cloud/ecs/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertCloudEcsInfo(@RequestBody CloudEcsInfoDTO inCloudEcsInfoDTO) {
		// Always replaces any ecsId the client sent with a new short UUID. The response carries
		// only the insert count, so the caller does not learn the generated id from this call.
		inCloudEcsInfoDTO.setEcsId(UUIDUtil.getShortUUID());
        int outputVo = getService().insert(inCloudEcsInfoDTO);
        return getResponseData(outputVo);
    }
}
