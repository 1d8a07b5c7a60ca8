/*
 * Serves endpoints under /api/paas/template/du for the relation between application integration
 * templates and PaaS environment dependencies, keyed by the pair appTemplateId and paasDuId.
 * Rather than getService(), every handler calls a service field injected by the bean name
 * paasTemplateDuServiceImpl. Update and insert call setUserInfoToVO, then copy the login user id
 * and the current date string into the audit fields. Insert replaces a template's bindings: it
 * deletes the existing rows for the template id carried in the DTO before inserting the new one.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasTemplateDuService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasTemplateDuDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用集成模板与环境依赖关系表控制类
 */
@RestController
@RequestMapping("/")
public class PaasTemplateDuController extends BaseController<PaasTemplateDuDTO, PaasTemplateDuService> {

    @Autowired
    @Qualifier("paasTemplateDuServiceImpl")
    private PaasTemplateDuService paasTemplateDuService;

    @RequestMapping(value = "/api/paas/template/dus", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PaasTemplateDuDTO>> queryPaasTemplateDuAll(PaasTemplateDuDTO vo) {
        // The filter DTO has no @RequestBody, so Spring binds it from request parameters even
        // though the method is POST.
        List<PaasTemplateDuDTO> outputVo = paasTemplateDuService.queryListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/du/{appTemplateId}/{paasDuId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PaasTemplateDuDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId, @PathVariable("paasDuId") String paasDuId) {
        // Both path segments form the key, and each is copied onto an otherwise empty DTO for the
        // lookup.
        PaasTemplateDuDTO inVo = new PaasTemplateDuDTO();
        inVo.setAppTemplateId(appTemplateId);
        inVo.setPaasDuId(paasDuId);
        PaasTemplateDuDTO outputVo = paasTemplateDuService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/du", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateDuDTO inPaasTemplateDuVo) {
        int outputVo = paasTemplateDuService.deleteByPk(inPaasTemplateDuVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/du", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PaasTemplateDuDTO inPaasTemplateDuVo) {
        setUserInfoToVO(inPaasTemplateDuVo);
        inPaasTemplateDuVo.setLastUpdateUser(inPaasTemplateDuVo.getLoginUserId());
        inPaasTemplateDuVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = paasTemplateDuService.updateByPk(inPaasTemplateDuVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/du", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPaasTemplateDu(@RequestBody PaasTemplateDuDTO inPaasTemplateDuVo) {
        // setUserInfoToVO runs before getLoginUserId is read below, so the user info it supplies
        // is on the DTO when the create and update users are set.
        setUserInfoToVO(inPaasTemplateDuVo);
        // step 1 : 删除关系表中，列表选中的应用集成模板id绑定数据
        paasTemplateDuService.deleteByAppTemplateId(inPaasTemplateDuVo);
        // step 2 : 重新插入选择的关系表数据
        inPaasTemplateDuVo.setCreateUser(inPaasTemplateDuVo.getLoginUserId());
        inPaasTemplateDuVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTemplateDuVo.setLastUpdateUser(inPaasTemplateDuVo.getLoginUserId());
        // The last-update time copies the create time instead of reading the clock again, so both
        // fields hold the same string.
        inPaasTemplateDuVo.setLastUpdateTime(inPaasTemplateDuVo.getCreateTime());
        int outputVo = paasTemplateDuService.insert(inPaasTemplateDuVo);
        return getResponseData(outputVo);
    }

}
