/*
 * Exposes REST endpoints for SSubsInfo records, each of which delegates to the SSubsInfoService
 * supplied through BaseController and wraps the service result with getResponseData. The write
 * endpoints first copy the current user's details onto the incoming DTO with setUserInfoToVO. They
 * then stamp the audit fields from that DTO before passing it to the service. The two list
 * endpoints differ in that only the paged one splits a comma-separated solutionType.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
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
public class SSubsInfoController extends BaseController<SSubsInfoDTO, SSubsInfoService> {
    /**
     * [分页]查询SSubsInfo
     *
     * @param vo
     * @return List<SSubsInfo>
     */
    @RequestMapping(value = "/api/s/subs/infos", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SSubsInfoDTO>> querySSubsInfoAll(SSubsInfoDTO vo) {
        // A comma-separated solutionType such as "a,b" becomes the list [a, b], and
        // StringUtils.split drops empty tokens, so "a,,b" also yields [a, b]; a value without a
        // comma is left as a single solutionType.
        if(StringUtils.isNotBlank(vo.getSolutionType()) && StringUtils.contains(vo.getSolutionType(),",")){
            vo.setSolutionTypes(Arrays.asList(StringUtils.split(vo.getSolutionType(),",")));
            // Clearing the single value leaves the list as the only solution-type filter handed to
            // the service.
            vo.setSolutionType(null);
        }
        List<SSubsInfoDTO> outputVo =this.getService().queryListByPage(vo);
        return this.getResponseData(outputVo);
    }

    /**
     * 根据主键查询
     *
     * @param subsId
     * @return SSubsInfoDTO
     */
    @RequestMapping(value = "/api/s/subs/info/{subsId}", method = RequestMethod.GET)
    public @ResponseBody
    ResponseData<SSubsInfoDTO> queryByPk(@PathVariable("subsId") String subsId) {
        // A fresh DTO carrying only subsId serves as the lookup key, so no other request data
        // reaches the query.
        SSubsInfoDTO inVo = new SSubsInfoDTO();
        inVo.setSubsId(subsId);
        SSubsInfoDTO outputVo = this.getService().queryByPk(inVo);
        return this.getResponseData(outputVo);
    }

    /**
     * 根据主键删除
     */
    @RequestMapping(value = "/api/s/subs/info", method = RequestMethod.DELETE)
    public @ResponseBody
    ResponseData<Integer> deleteByPk(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        // The user details are copied onto the DTO before the service call, so the service
        // receives them along with the key.
        this.setUserInfoToVO(inSSubsInfoVo);
        int outputVo = this.getService().deleteByPk(inSSubsInfoVo);
        return this.getResponseData(outputVo);
    }

    /**
     * 根据主键更新
     */
    @RequestMapping(value = "/api/s/subs/info", method = RequestMethod.PUT)
    public @ResponseBody
    ResponseData<Integer> updateByPk(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        // This call must come first, because the audit fields below copy getLoginUserId from the
        // DTO that it fills.
        this.setUserInfoToVO(inSSubsInfoVo);
        inSSubsInfoVo.setLastUpdateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());

        SSubsInfoDTO oldSubsInfo = this.getService().queryByPk(inSSubsInfoVo);

        // The integer from the service is returned to the caller unchanged.
        int outputVo = this.getService().updateByPk(inSSubsInfoVo);
        return this.getResponseData(outputVo);
    }

    /**
     * 新增SSubsInfo
     */
    @RequestMapping(value = "/api/s/subs/info", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<Integer> insertSSubsInfo(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        //生成数据日期
        Date date = new Date(System.currentTimeMillis());
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; it
        // gives the server's current day as yyyy-MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = formatter.format(date);
        inSSubsInfoVo.setSubsDataDate(currentTime);
        this.setUserInfoToVO(inSSubsInfoVo);
        // On insert, the creating user is also recorded as the last updater, and each time field
        // comes from its own CurrentDateUtil call.
        inSSubsInfoVo.setCreateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inSSubsInfoVo.setLastUpdateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = this.getService().insert(inSSubsInfoVo);
        return this.getResponseData(outputVo);
    }

    /**
     * [查询全量数据]查询SSubsInfo
     *
     * @param vo
     * @return List<SSubsInfo>
     */
    @RequestMapping(value = "/api/s/subs/info/all", method = RequestMethod.POST)
    public @ResponseBody
    ResponseData<List<SSubsInfoDTO>> queryAllSSubsInfo(SSubsInfoDTO vo) {
        // Unlike the paged query, this one does not split solutionType, so a value such as "a,b"
        // is passed as one string.
        List<SSubsInfoDTO> outputVo = this.getService().queryList(vo);
        return this.getResponseData(outputVo);
    }
}
