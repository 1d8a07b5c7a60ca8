/*
 * Exposes REST endpoints for template-component association records. Each endpoint hands a DTO to
 * the bound PaasTemplateComService and wraps the service result with getResponseData. Update and
 * insert stamp audit fields (create and last-modify user and time) onto the DTO before the service
 * call. The user comes from the inherited login-user helpers and the time from
 * CurrentDateUtil.getTodayDateEx2.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateComService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateComDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTemplateComController extends BaseController<PaasTemplateComDTO, PaasTemplateComService> {

    @ResponseBody
    @RequestMapping(value = "/api/paas/template/coms", method = RequestMethod.POST)
    public ResponseData<List<PaasTemplateComDTO>> queryPaasTemplateComAll(PaasTemplateComDTO paasTemplateComVo) {
        List<PaasTemplateComDTO> outputVo = getService().queryListByPage(paasTemplateComVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键查询数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/com/{appTemplateId}/{comId}/{subsId}", method = RequestMethod.GET)
    public ResponseData<PaasTemplateComDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId,
                                                      @PathVariable("comId") String comId,
                                                      @PathVariable("subsId") String subsId) {

        // The key is composite: all three path segments are copied into an otherwise empty DTO
        // used as the lookup argument. The cast below throws ClassCastException if the service
        // returns any other type.
        PaasTemplateComDTO inVo = new PaasTemplateComDTO();
        inVo.setAppTemplateId(appTemplateId);
        inVo.setComId(comId);
        inVo.setSubsId(subsId);
        PaasTemplateComDTO outputVo = (PaasTemplateComDTO) getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键删除数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/com", method = RequestMethod.DELETE)
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateComDTO inPaasTemplateComDTO) {

        // The key fields come from the JSON body of the DELETE request, and the service's int
        // result is passed back unchanged.
        int outputVo = getService().deleteByPk(inPaasTemplateComDTO);
        return getResponseData(outputVo);
    }

    /**
    * 按主键更新数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/com", method = RequestMethod.PUT)
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateComDTO inPaasTemplateComDTO) {

        // This call must run first, because the next line reads getLoginUserId from the DTO to
        // fill the last-modify user. Create fields are left as the client sent them.
        super.setUserInfoToVO(inPaasTemplateComDTO);
        inPaasTemplateComDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTemplateComDTO.setLastModifyUser(inPaasTemplateComDTO.getLoginUserId());

        int outputVo = getService().updateByPk(inPaasTemplateComDTO);
        return getResponseData(outputVo);
    }

    /**
    * 创建新的模板-组件关联实体数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/com", method = RequestMethod.POST)
    public ResponseData<Integer> insertPaasTemplateCom(@RequestBody PaasTemplateComDTO inPaasTemplateComDTO) {

        super.setUserInfoToVO(inPaasTemplateComDTO);
        inPaasTemplateComDTO.setCreateUser(inPaasTemplateComDTO.getLoginUserId());
        inPaasTemplateComDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTemplateComDTO.setLastModifyUser(inPaasTemplateComDTO.getLoginUserId());
        // Copies the create time instead of reading the clock again, so a new row starts with both
        // timestamps equal.
        inPaasTemplateComDTO.setLastModifyTime(inPaasTemplateComDTO.getCreateTime());
        int outputVo = getService().insert(inPaasTemplateComDTO);
        return getResponseData(outputVo);
    }

    @ResponseBody
    @RequestMapping(value = "/api/paas/template/com/batch", method = RequestMethod.POST)
    public ResponseData<Integer> insertPaasTemplateCom(@RequestBody List<PaasTemplateComDTO> list){
        // The user id is read once from getUserInfo rather than through setUserInfoToVO per item,
        // and a single timestamp is shared, so every row in the batch gets identical audit values.
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        // An empty list skips the service call and answers 0, so a body of [] returns 0.
        if(CollectionUtils.isNotEmpty(list)){
            for(PaasTemplateComDTO paasTemplateCom : list){
                paasTemplateCom.setCreateUser(userId);
                paasTemplateCom.setCreateTime(now);
                paasTemplateCom.setLastModifyUser(userId);
                paasTemplateCom.setLastModifyTime(now);
            }
            int outputVo = getService().batchInsert(list);
            return getResponseData(outputVo);
        }
        return getResponseData(0);
    }
}
