/*
 * Provides endpoints for microservice release packages keyed by recordKeyid, forwarding to
 * PaasAppsArtifactService from BaseController. The /api routes wrap results with getResponseData.
 * The two /client routes, a field-subset query of app names and a conditional delete, return the
 * service result bare, so callers get a plain list or int. Insert and update forward the body
 * unchanged, with no login or time stamping.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsArtifactService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsArtifactDTO;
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
*
*微服务发布包
*
*/
    @RestController
    @RequestMapping("/")
public class PaasAppsArtifactController extends BaseController<PaasAppsArtifactDTO, PaasAppsArtifactService> {

    @RequestMapping(value = "/api/paas/apps/artifacts", method = RequestMethod.POST)
    @ResponseBody
   public ResponseData<List<PaasAppsArtifactDTO>> queryPaasAppsArtifactAll(PaasAppsArtifactDTO dto) {
        List<PaasAppsArtifactDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
    /**
     *
     * 查询单条记录
     *
     * @param recordKeyid
     * @return PaasAppsArtifactDTO
     */
    @RequestMapping(value = "/api/paas/apps/artifact/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsArtifactDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        // A new DTO carrying only the path's recordKeyid is the sole lookup criterion.
        PaasAppsArtifactDTO inVo = new PaasAppsArtifactDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasAppsArtifactDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键删除
     *
     * @param inPaasAppsArtifactDTO 按键条件
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/artifact", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsArtifactDTO inPaasAppsArtifactDTO) {
        int outputVo = getService().deleteByPk(inPaasAppsArtifactDTO);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键更新
     *
     * @param inPaasAppsArtifactDTO  更新内容
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/artifact", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsArtifactDTO inPaasAppsArtifactDTO) {
        // Whatever audit fields the body carries are passed on as sent, since nothing here sets
        // the user or time.
        int outputVo = getService().updateByPk(inPaasAppsArtifactDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增1条记录
     *
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/artifact", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsArtifact(@RequestBody PaasAppsArtifactDTO inPaasAppsArtifactDTO) {
	    // Insert neither generates recordKeyid nor sets creator fields, so both depend on the body
	    // or the service.
	    int outputVo = getService().insert(inPaasAppsArtifactDTO);
        return getResponseData(outputVo);
    }
    /**
    *
    * 根据条件查询部分字段
    *
    * @param param  条件参数
    * @return 列表结果
    */
    @RequestMapping(value = "/client/PaasAppsArtifactService/queryAppNameList", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasAppsArtifactDTO> queryAppNameList(@RequestBody PaasAppsArtifactDTO param){
        // Returns the service's list directly as the JSON body, without the ResponseData envelope
        // the /api routes use.
        return  getService().queryAppNameList(param);
}
    /**
    *
    * 根据条件删除数据
    *
    * @param param  条件参数
    * @return 数值结果
    */
    @RequestMapping(value = "/client/PaasAppsArtifactService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    public int deleteByCond(@RequestBody PaasAppsArtifactDTO param){
        // The int from deleteByCond goes back bare; the delete scope is whatever conditions the
        // body's filled fields express.
        return getService().deleteByCond(param);
    }

}
