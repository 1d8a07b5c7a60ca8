/*
 * Exposes the script info service over HTTP and wraps each result in ResponseData. The paged
 * search turns comma-separated group and subgroup filters into lists before querying. Insert
 * stamps audit fields and fills in a generated script ID when the caller sends none. Update and
 * insert read the login user ID only after setUserInfoToVO has run on the DTO.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasScriptInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 脚本信息表
 */
@RestController
@RequestMapping("/")
public class PaasScriptInfoController extends BaseController<PaasScriptInfoDTO, PaasScriptInfoService> {

    /**
     * 分页查询
     */
    @RequestMapping(value = "/api/paas/script/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasScriptInfoDTO>> queryPaasScriptInfoAll(PaasScriptInfoDTO dto) {
        // StringUtils.contains is null-safe, so a missing group leaves the DTO untouched. Only a
        // value with a comma is split: "a,b" becomes the list [a, b], and the single field is
        // cleared so the group is carried only as a list. A value without a comma, such as "a",
        // stays in the single field.
        if (StringUtils.contains(dto.getScriptGroup(),",")) {
            // StringUtils.split drops empty tokens, so "a,,b" or "a,b," still gives [a, b]; the
            // list from Arrays.asList is fixed-size.
            dto.setScriptGroupList(Arrays.asList(StringUtils.split(dto.getScriptGroup(),",")));
            dto.setScriptGroup(null);
        }
        if (StringUtils.contains(dto.getScriptSubgroup(),",")) {
            // The subgroup follows the same rule independently, so one filter can be a list while
            // the other stays single.
            dto.setScriptSubgroupList(Arrays.asList(StringUtils.split(dto.getScriptSubgroup(),",")));
            dto.setScriptSubgroup(null);
        }
        List<PaasScriptInfoDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/info/{scriptId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasScriptInfoDTO> queryByPk(@PathVariable("scriptId") String scriptId) {
        PaasScriptInfoDTO inVo = new PaasScriptInfoDTO();
        // Only scriptId from the path is set on the lookup DTO.
        inVo.setScriptId(scriptId);
        PaasScriptInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasScriptInfoDTO inPaasScriptInfoDTO) {
        int outputVo = getService().deleteByPk(inPaasScriptInfoDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasScriptInfoDTO inPaasScriptInfoDTO) {
        setUserInfoToVO(inPaasScriptInfoDTO);
        String userId = inPaasScriptInfoDTO.getLoginUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasScriptInfoDTO.setUpdateUser(userId);
        inPaasScriptInfoDTO.setUpdateTime(now);
        // Create fields are not set here, so they reach the service as the body sent them.
        int outputVo = getService().updateByPk(inPaasScriptInfoDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasScriptInfo(@RequestBody PaasScriptInfoDTO inPaasScriptInfoDTO) {
        setUserInfoToVO(inPaasScriptInfoDTO);
        String userId = inPaasScriptInfoDTO.getLoginUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasScriptInfoDTO.setCreateUser(userId);
        inPaasScriptInfoDTO.setCreateTime(now);
        inPaasScriptInfoDTO.setUpdateUser(userId);
        inPaasScriptInfoDTO.setUpdateTime(now);
        // isBlank treats null, empty and whitespace-only IDs alike, and each is replaced by
        // UUIDUtil.getUUID(); a non-blank ID from the caller is kept as it is.
        if(StringUtils.isBlank(inPaasScriptInfoDTO.getScriptId())) {
            inPaasScriptInfoDTO.setScriptId(UUIDUtil.getUUID());
        }
        int outputVo = getService().insert(inPaasScriptInfoDTO);
        return getResponseData(outputVo);
    }

}
