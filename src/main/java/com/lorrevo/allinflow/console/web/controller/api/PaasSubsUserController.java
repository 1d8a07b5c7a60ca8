/*
 * Handles member rows keyed by subsId and userId through PaasSubsUserService. The path
 * /api/paas/subs/user has four handlers chosen by HTTP method: GET reads by key from query
 * parameters, while DELETE, PUT and POST remove, update and insert from a JSON body. The plural
 * paths list members from request parameters, one paged and one not. Before saving, update and
 * insert run setUserInfoToVO and then fill audit fields from a CurrentDateUtil timestamp and the
 * DTO's login user id.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasSubsUserService;
import com.lorrevo.allinflow.console.facade.dto.PaasSubsUserDTO;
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

@RestController
@RequestMapping(value = "/")
public class PaasSubsUserController extends BaseController<PaasSubsUserDTO, PaasSubsUserService> {

    /**
     * 查询需求成员信息
     *
     * @param paasSubsUserDTO
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/users", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasSubsUserDTO>> queryRdmProjectMemberAll(PaasSubsUserDTO paasSubsUserDTO) {
        // 查询列表
        List<PaasSubsUserDTO> outputVo = getService().queryListByPage(paasSubsUserDTO);
        // 返回查询结果
        return this.getResponseData(outputVo);
    }

    /**
     * 查询列表数据
     *
     * @param paasSubsUserDTO
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/users/list", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<PaasSubsUserDTO>> queryList(PaasSubsUserDTO paasSubsUserDTO) {
        // 查询列表
        List<PaasSubsUserDTO> outputVo = getService().queryList(paasSubsUserDTO);
        // 返回查询结果
        return this.getResponseData(outputVo);
    }

    /**
     * 查询需求成员信息
     *
     * @param subsId
     * @param userId
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/user", method = {RequestMethod.GET})
    @ResponseBody
    public ResponseData<PaasSubsUserDTO> queryByPk(
            @RequestParam("subsId") String subsId,
            @RequestParam("userId") String userId
    ) {
        // Both request parameters are required by Spring's default, so a missing subsId or userId
        // fails binding before this runs; together they form the lookup key.
        PaasSubsUserDTO inVo = new PaasSubsUserDTO();
        inVo.setSubsId(subsId);
        inVo.setUserId(userId);
        // The cast narrows the service's return value to PaasSubsUserDTO.
        PaasSubsUserDTO outputVo = (PaasSubsUserDTO) this.getService().queryByPk(inVo);
        return this.getResponseData(outputVo);
    }

    /**
     * 根据主键删除需求成员信息
     *
     * @param inPaasSubsUserDTO 需求成员信息传输对象
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/user", method = {RequestMethod.DELETE})
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        // Delete passes the body straight on, without the setUserInfoToVO call that update and
        // insert make.
        int outputVo = getService().deleteByPk(inPaasSubsUserDTO);
        return this.getResponseData(outputVo);
    }

    /**
     * 根据主键更新需求成员信息表信息
     *
     * @param inPaasSubsUserDTO 需求成员信息传输对象
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/user", method = {RequestMethod.PUT})
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        // This must run before getLoginUserId is read below, since the audit user comes from the
        // DTO after this call.
        setUserInfoToVO(inPaasSubsUserDTO);
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSubsUserDTO.setLastModifyTime(now);
        inPaasSubsUserDTO.setLastModifyUser(inPaasSubsUserDTO.getLoginUserId());
        int outputVo = getService().updateByPk(inPaasSubsUserDTO);
        return this.getResponseData(outputVo);
    }

    /**
     * 新增新需求成员信息表
     *
     * @param inPaasSubsUserDTO 需求成员实体
     * @return
     */
    @RequestMapping(value = "/api/paas/subs/user", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<Integer> insertRdmProjectMember(@RequestBody PaasSubsUserDTO inPaasSubsUserDTO) {
        setUserInfoToVO(inPaasSubsUserDTO);
        // One timestamp fills both the create and last-modify fields, so a new row starts with
        // equal times and the same user in both.
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSubsUserDTO.setCreateTime(now);
        inPaasSubsUserDTO.setCreateUser(inPaasSubsUserDTO.getLoginUserId());
        inPaasSubsUserDTO.setLastModifyTime(now);
        inPaasSubsUserDTO.setLastModifyUser(inPaasSubsUserDTO.getLoginUserId());
        int outputVo = getService().insert(inPaasSubsUserDTO);
        return this.getResponseData(outputVo);
    }

}
