/*
 * Exposes REST endpoints for application membership records, keyed by subsId and userId, and hands
 * each request to the service supplied by BaseController. Before saving, the write endpoints copy
 * the logged-in user onto the DTO through setUserInfoToVO, then stamp the create and modify fields
 * from that user and the current time. Reads and deletes pass the request values through
 * unchanged.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsUserService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsUserDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用成员信息表-应用关联控制层
 *
 */
@RestController
@RequestMapping("/")
public class PaasSubsUserController extends BaseController<PaasSubsUserDTO, PaasSubsUserService> {

    /**
     * Paged query; the DTO binds from request parameters rather than a JSON body, and serves as
     * both filter and paging input.
     */
    @RequestMapping(value = "/api/paas/subs/users", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsUserDTO>> queryRdmProjectMemberAll(PaasSubsUserDTO paasSubsUserDTO) {
        List<PaasSubsUserDTO> outputVo = getService().queryListByPage(paasSubsUserDTO);
        return getResponseData(outputVo);
    }

    /**
     * Same parameter binding as the paged query, but returns every match through queryList.
     */
    @RequestMapping(value = "/api/paas/subs/users/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsUserDTO>> queryList(PaasSubsUserDTO paasSubsUserDTO) {
        List<PaasSubsUserDTO> outputVo = getService().queryList(paasSubsUserDTO);
        return getResponseData(outputVo);
    }

    /**
     * A member is identified by the pair of application and user, and both request parameters are
     * required.
     */
    @RequestMapping(value = "/api/paas/subs/user", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsUserDTO> queryByPk(@RequestParam("subsId") String subsId, @RequestParam("userId") String userId) {
        PaasSubsUserDTO inVo = new PaasSubsUserDTO();
        inVo.setSubsId(subsId);
        inVo.setUserId(userId);
        PaasSubsUserDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * Deletes by whatever key fields the JSON body carries; nothing is stamped.
     */
    @RequestMapping(value = "/api/paas/subs/user", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        int outputVo = getService().deleteByPk(inPaasSubsUserDTO);
        return getResponseData(outputVo);
    }

    /**
     * Stamps only the modify fields; unlike the tool controller's PUT, zero updated rows are
     * returned as 0, with no insert fallback.
     */
    @RequestMapping(value = "/api/paas/subs/user", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        super.setUserInfoToVO(inPaasSubsUserDTO);
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSubsUserDTO.setLastModifyTime(now);
        inPaasSubsUserDTO.setLastModifyUser(inPaasSubsUserDTO.getLoginUserId());
        int outputVo = getService().updateByPk(inPaasSubsUserDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/subs/user", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertRdmProjectMember(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        super.setUserInfoToVO(inPaasSubsUserDTO);
        // One timestamp is read and used for both create and modify time, so a new record starts
        // with equal values.
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSubsUserDTO.setCreateTime(now);
        inPaasSubsUserDTO.setCreateUser(inPaasSubsUserDTO.getLoginUserId());
        inPaasSubsUserDTO.setLastModifyTime(now);
        inPaasSubsUserDTO.setLastModifyUser(inPaasSubsUserDTO.getLoginUserId());
        int outputVo = getService().insert(inPaasSubsUserDTO);
        return getResponseData(outputVo);
    }

}
