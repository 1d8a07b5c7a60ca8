/*
 * Exposes CRUD endpoints for the link between a subscription and a group, each delegating to
 * PaasSubsGroupService through getService() and wrapping the result with getResponseData. Records
 * are keyed by the pair subsId and groupId. The GET path carries that pair as two segments, and
 * the delete, update and insert bodies carry it as JSON fields. Unlike the application-group
 * controller, no endpoint here sets audit fields, user info or generated ids, so the body reaches
 * the service exactly as bound.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasSubsGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsGroupDTO;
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
@RequestMapping(value = "/")
public class PaasSubsGroupController extends BaseController<PaasSubsGroupDTO, PaasSubsGroupService> {

    /**
    * 分页查询列表
    *
    * @param dto
    */
    @RequestMapping(value = "/api/paas/subs/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsGroupDTO>> queryPaasSubsGroupAll(PaasSubsGroupDTO dto) {
        // There is no @RequestBody, so the query DTO is filled from request parameters even on
        // this POST.
        List<PaasSubsGroupDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param subsId
    * @param groupId
    */
    @RequestMapping(value = "/api/paas/subs/group/{subsId}/{groupId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsGroupDTO> queryByPk(@PathVariable("subsId") String subsId
,@PathVariable("groupId") String groupId
) {
        // Both key parts go into an otherwise empty DTO, and the order of the path segments
        // matters: /subs/group/S1/G1 means subsId S1 and groupId G1.
        PaasSubsGroupDTO inVo = new PaasSubsGroupDTO();
        inVo.setSubsId(subsId);
        inVo.setGroupId(groupId);
        PaasSubsGroupDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inPaasSubsGroupDTO
    */
    @RequestMapping(value = "/api/paas/subs/group", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsGroupDTO inPaasSubsGroupDTO) {
        // The composite key is read from the JSON body; the result is the int returned by the
        // service.
        int outputVo = getService().deleteByPk(inPaasSubsGroupDTO);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inPaasSubsGroupDTO
    */
    @RequestMapping(value = "/api/paas/subs/group", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsGroupDTO inPaasSubsGroupDTO) {
        // Update passes the body on with no user or time values added.
        int outputVo = getService().updateByPk(inPaasSubsGroupDTO);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inPaasSubsGroupDTO
    */
    @RequestMapping(value = "/api/paas/subs/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSubsGroup(@RequestBody PaasSubsGroupDTO inPaasSubsGroupDTO) {
        // Any id or audit value must already be in the body, because nothing is filled in here
        // before the insert.
        int outputVo = getService().insert(inPaasSubsGroupDTO);
        return getResponseData(outputVo);
    }
}
