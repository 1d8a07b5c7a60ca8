/*
 * Exposes REST endpoints for template group records keyed by a single templateGroupCode. Each
 * endpoint delegates to PaasTemplateGroupService and wraps the result with getResponseData. The
 * two list endpoints differ only in the service method they call: queryListByPage or queryList.
 * Update and insert first call setUserInfoToVO, then stamp audit fields named lastUpdateUser and
 * lastUpdateTime rather than the lastModify names used for components.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateGroupDTO;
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

@RestController
@RequestMapping("/")
public class PaasTemplateGroupController extends BaseController<PaasTemplateGroupDTO, PaasTemplateGroupService> {

    @ResponseBody
    @RequestMapping(value = "/api/paas/template/groups", method = RequestMethod.POST)
    public ResponseData<List<PaasTemplateGroupDTO>> queryPaasTemplateGroupAll(PaasTemplateGroupDTO vo) {
        List<PaasTemplateGroupDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询模板分组列表数据，无分页
     * @param vo 模板分组查询条件
     * @return 模板分组列表数据
     */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/groups/notpage", method = RequestMethod.POST)
    public ResponseData<List<PaasTemplateGroupDTO>> queryTemplateGroupNotPage(PaasTemplateGroupDTO vo) {
        // Uses the same request binding as the paged list, but calls queryList instead of
        // queryListByPage, so the service is asked for the whole matching list.
        List<PaasTemplateGroupDTO> outputVo = getService().queryList(vo);
        return getResponseData(outputVo);
    }


    /**
    * 按主键查询数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/group/{templateGroupCode}", method = RequestMethod.GET)
    public ResponseData<PaasTemplateGroupDTO> queryByPk(@PathVariable("templateGroupCode") String templateGroupCode) {

        // Only templateGroupCode is set on the lookup DTO. The cast fails with ClassCastException
        // if the service returns another type.
        PaasTemplateGroupDTO inVo = new PaasTemplateGroupDTO();
        inVo.setTemplateGroupCode(templateGroupCode);
        PaasTemplateGroupDTO outputVo = (PaasTemplateGroupDTO) getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键删除数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/group", method = RequestMethod.DELETE)
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateGroupDTO inPaasTemplateGroupVo) {

        // The key comes from the JSON body of the DELETE request, and the service's int result is
        // returned unchanged.
        int outputVo = getService().deleteByPk(inPaasTemplateGroupVo);
        return getResponseData(outputVo);
    }

    /**
    * 按主键更新数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/group", method = RequestMethod.PUT)
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateGroupDTO inPaasTemplateGroupVo) {

        // Must precede the next line, which reads getLoginUserId from the DTO. Create fields are
        // not touched on update.
        super.setUserInfoToVO(inPaasTemplateGroupVo);
        inPaasTemplateGroupVo.setLastUpdateUser(inPaasTemplateGroupVo.getLoginUserId());
        inPaasTemplateGroupVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());

        int outputVo = getService().updateByPk(inPaasTemplateGroupVo);
        return getResponseData(outputVo);
    }

    /**
    * 创建新的模板分组信息实体数据
    */
    @ResponseBody
    @RequestMapping(value = "/api/paas/template/group", method = RequestMethod.POST)
    public ResponseData<Integer> insertPaasTemplateGroup(@RequestBody PaasTemplateGroupDTO inPaasTemplateGroupVo) {

        super.setUserInfoToVO(inPaasTemplateGroupVo);//设置用户信息
        inPaasTemplateGroupVo.setCreateUser(inPaasTemplateGroupVo.getLoginUserId());//设置创建用户
        inPaasTemplateGroupVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());//设置创建时间
        inPaasTemplateGroupVo.setLastUpdateUser(inPaasTemplateGroupVo.getLoginUserId());//设置最后修改用户
        // Copies createTime rather than reading the clock a second time, so both timestamps match
        // on a new group.
        inPaasTemplateGroupVo.setLastUpdateTime(inPaasTemplateGroupVo.getCreateTime());//设置最后修改时间

        // The service's int result is wrapped and returned as is, with no check on its value.
        int outputVo = getService().insert(inPaasTemplateGroupVo);
        return getResponseData(outputVo);
    }
}
