/*
 * Exposes the software group service over HTTP and wraps each result in ResponseData. Two search
 * routes take the same filter DTO from request parameters, one through queryListByPage and the
 * other through queryList. The lookup uses the group code from the path. Update stamps the
 * last-update fields, and insert stamps both those and the create fields, using the login user ID
 * read after setUserInfoToVO and a single time value.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasSoftGroupService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftGroupDTO;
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
 * PaaS软件组
 */
@RestController
@RequestMapping("/")
public class PaasSoftGroupController extends BaseController<PaasSoftGroupDTO, PaasSoftGroupService> {

    /**
     * 分页查询
     */
    @RequestMapping(value = "/api/paas/soft/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSoftGroupDTO>> queryPaasSoftGroupAll(PaasSoftGroupDTO dto) {
        // The DTO has no @RequestBody, so it is bound from request parameters rather than a JSON
        // body.
        List<PaasSoftGroupDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 不分页查询
     */
    @RequestMapping(value = "/api/paas/soft/groups/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSoftGroupDTO>> queryList(PaasSoftGroupDTO dto) {
        // Binds the same way as the paged route above; only the service method differs.
        List<PaasSoftGroupDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/group/{softGroupCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSoftGroupDTO> queryByPk(@PathVariable("softGroupCode") String softGroupCode) {
        PaasSoftGroupDTO inVo = new PaasSoftGroupDTO();
        // The lookup DTO carries softGroupCode alone.
        inVo.setSoftGroupCode(softGroupCode);
        PaasSoftGroupDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/group", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSoftGroupDTO inPaasSoftGroupDTO) {
        // The DTO is passed through unchanged; delete sets no audit fields.
        int outputVo = getService().deleteByPk(inPaasSoftGroupDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/group", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSoftGroupDTO inPaasSoftGroupDTO) {
        setUserInfoToVO(inPaasSoftGroupDTO);
        // Taken after setUserInfoToVO, so it reflects whatever that call placed on the DTO.
        String userId = inPaasSoftGroupDTO.getLoginUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSoftGroupDTO.setLastUpdateUser(userId);
        // Only the last-update pair is stamped, so create fields arrive as sent in the body.
        inPaasSoftGroupDTO.setLastUpdateTime(now);
        int outputVo = getService().updateByPk(inPaasSoftGroupDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSoftGroup(@RequestBody PaasSoftGroupDTO inPaasSoftGroupDTO) {
        setUserInfoToVO(inPaasSoftGroupDTO);
        String userId = inPaasSoftGroupDTO.getLoginUserId();
        // Computed once, so a new record's create time and last-update time are equal.
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSoftGroupDTO.setCreateUser(userId);
        inPaasSoftGroupDTO.setCreateTime(now);
        inPaasSoftGroupDTO.setLastUpdateUser(userId);
        inPaasSoftGroupDTO.setLastUpdateTime(now);
        int outputVo = getService().insert(inPaasSoftGroupDTO);
        return getResponseData(outputVo);
    }

}
