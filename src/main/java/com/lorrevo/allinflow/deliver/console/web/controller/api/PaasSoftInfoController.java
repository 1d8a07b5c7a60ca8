/*
 * Exposes REST endpoints under /api/paas/soft for PaaS software info records. Each handler
 * forwards to the service from getService() and wraps the result with getResponseData. Reads take
 * their filter or key from request parameters or the path, while delete, update and insert take a
 * JSON body. Update and insert first call setUserInfoToVO, then read the login user id from the
 * same DTO and stamp it, with the current date string, into the audit fields before the service
 * writes the row.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasSoftInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInfoDTO;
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
 * paas软件信息表控制类
 */
@RestController
@RequestMapping("/")
public class PaasSoftInfoController extends BaseController<PaasSoftInfoDTO, PaasSoftInfoService> {

    @RequestMapping(value = "/api/paas/soft/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<PaasSoftInfoDTO>> queryPaasSoftInfoAll(PaasSoftInfoDTO paasSoftInfoDTO) {
        List<PaasSoftInfoDTO> outputVo = getService().queryListByPage(paasSoftInfoDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/info/{softId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<PaasSoftInfoDTO> queryByPk(@PathVariable("softId") String softId) {
        // Only the key is set on a fresh DTO, so the service receives an object that carries just
        // softId.
        PaasSoftInfoDTO inVo = new PaasSoftInfoDTO();
        inVo.setSoftId(softId);
        PaasSoftInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/info", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody PaasSoftInfoDTO inPaasSoftInfoDTO) {
        int outputVo = getService().deleteByPk(inPaasSoftInfoDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/info", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody PaasSoftInfoDTO inPaasSoftInfoDTO) {
        setUserInfoToVO(inPaasSoftInfoDTO);
        // setUserInfoToVO runs before getLoginUserId is read, so any user info it puts on the DTO
        // is in place for the audit fields.
        String userId = inPaasSoftInfoDTO.getLoginUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSoftInfoDTO.setLastUpdateUser(userId);
        inPaasSoftInfoDTO.setLastUpdateTime(now);
        int outputVo = getService().updateByPk(inPaasSoftInfoDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/soft/info", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertPaasSoftInfo(@RequestBody PaasSoftInfoDTO inPaasSoftInfoDTO) {

        setUserInfoToVO(inPaasSoftInfoDTO);
        String userId = inPaasSoftInfoDTO.getLoginUserId();
        // now is read once and reused, so a new row's create time and last-update time are the
        // same string.
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasSoftInfoDTO.setCreateUser(userId);
        inPaasSoftInfoDTO.setCreateTime(now);
        inPaasSoftInfoDTO.setLastUpdateUser(userId);
        inPaasSoftInfoDTO.setLastUpdateTime(now);
        int outputVo = getService().insert(inPaasSoftInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * Spring ranks the literal segment id ahead of the {softId} template, so GET .../info/id comes
     * here rather than to queryByPk. The service supplies the next soft id as a string.
     */
    @RequestMapping(value = "/api/paas/soft/info/id", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<String> queryNextSoftId() {
        String outputVo = getService().queryNextSoftId();
        return getResponseData(outputVo);
    }
}
