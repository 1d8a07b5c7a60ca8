/*
 * Exposes CRUD endpoints for application-group records and hands each request to the
 * PaasAppsGroupService from getService(), wrapping every result with getResponseData. Delete,
 * update and insert share the path "/api/paas/apps/group" and are told apart only by HTTP method,
 * while the list uses the plural "/groups". Update stamps the last-modify user and time. Insert
 * stamps both the create and last-modify values and fills in a missing groupId before calling the
 * service. Reads and deletes pass the caller's data through unchanged.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsGroupDTO;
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

@RestController
@RequestMapping(value = "/")
public class PaasAppsGroupController extends BaseController<PaasAppsGroupDTO, PaasAppsGroupService> {

    /**
    * 分页查询列表
    *
    * @param dto
    */
    @RequestMapping(value = "/api/paas/apps/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsGroupDTO>> queryPaasAppsGroupAll(PaasAppsGroupDTO dto) {
        // The DTO has no @RequestBody, so Spring binds its filter and paging fields from request
        // parameters rather than a JSON body, even though the method is POST.
        List<PaasAppsGroupDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param groupId
    */
    @RequestMapping(value = "/api/paas/apps/group/{groupId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsGroupDTO> queryByPk(@PathVariable("groupId") String groupId) {
        // Builds a DTO that carries only the key; every other field stays at its default, so the
        // service sees groupId as the only value set.
        PaasAppsGroupDTO inVo = new PaasAppsGroupDTO();
        inVo.setGroupId(groupId);
        PaasAppsGroupDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inPaasAppsGroupDTO
    */
    @RequestMapping(value = "/api/paas/apps/group", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsGroupDTO inPaasAppsGroupDTO) {
        // The key travels in a JSON body on a DELETE request; the int the service returns is
        // passed back unchanged.
        int outputVo = getService().deleteByPk(inPaasAppsGroupDTO);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inPaasAppsGroupDTO
    */
    @RequestMapping(value = "/api/paas/apps/group", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsGroupDTO inPaasAppsGroupDTO) {
        // Called before getLoginUserId is read below, so the audit user reflects whatever this
        // call puts on the DTO; keep it first.
        setUserInfoToVO(inPaasAppsGroupDTO);
        inPaasAppsGroupDTO.setLastModifyUser(inPaasAppsGroupDTO.getLoginUserId());
        // Overwrites any modify time sent by the client with the server's current date.
        inPaasAppsGroupDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inPaasAppsGroupDTO);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inPaasAppsGroupDTO
    */
    @RequestMapping(value = "/api/paas/apps/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsGroup(@RequestBody PaasAppsGroupDTO inPaasAppsGroupDTO) {
        // As in update, user info is applied before the login id is copied into the audit fields.
        setUserInfoToVO(inPaasAppsGroupDTO);
        inPaasAppsGroupDTO.setCreateUser(inPaasAppsGroupDTO.getLoginUserId());
        inPaasAppsGroupDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAppsGroupDTO.setLastModifyUser(inPaasAppsGroupDTO.getLoginUserId());
        inPaasAppsGroupDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        // isBlank treats null, empty and whitespace-only ids alike, so "  " is replaced by a fresh
        // short UUID, while a non-blank id from the client is kept as sent.
        if(StringUtils.isBlank(inPaasAppsGroupDTO.getGroupId())){
        inPaasAppsGroupDTO.setGroupId(UUIDUtil.getShortUUID());
        }
        // The service receives the DTO only after all stamping, so the inserted record carries the
        // server-set user, times and id.
        int outputVo = getService().insert(inPaasAppsGroupDTO);
        return getResponseData(outputVo);
    }
}
