/*
 * Serves the history-work list at POST /api/hiswork/info/list: it binds an NWfUserHisDto from
 * request parameters and returns the service's list wrapped by getResponseData.
 */
package com.lorrevo.allinflow.flow.consolse.web.controller.api;

import com.lorrevo.allinflow.flow.console.facade.NWfUserHisService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserHisDto;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class NWfUserHisController extends BaseController<NWfUserHisDto, NWfUserHisService> {

    /**
     * 历史列表
     * */
    @RequestMapping(value = "/api/hiswork/info/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<NWfUserHisDto>> queryList(NWfUserHisDto dto) {
        // No service field is injected in this class, so the service comes from getService() in
        // BaseController and is queried with the DTO as the filter.
        List<NWfUserHisDto> outputVo = this.getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
}
