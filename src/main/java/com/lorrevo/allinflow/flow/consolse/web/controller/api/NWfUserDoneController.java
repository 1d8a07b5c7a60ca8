/*
 * Serves the done-work list: POST /api/donework/info/list binds an NWfUserDoneDto from request
 * parameters, passes it to queryAll on the injected NWfUserDoneService and wraps the returned list
 * with getResponseData.
 */
package com.lorrevo.allinflow.flow.consolse.web.controller.api;

import com.lorrevo.allinflow.flow.console.facade.NWfUserDoneService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class NWfUserDoneController extends BaseController<NWfUserDoneDto, NWfUserDoneService> {
    @Autowired private
    NWfUserDoneService nWfUserDoneService;

    /**
     * 查询已办列表
     * */
    @RequestMapping(value = "/api/donework/info/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<NWfUserDoneDto>> queryList(NWfUserDoneDto dto) {
        // This calls queryAll on the injected field, where the sibling list controllers call
        // queryListByPage.
        List<NWfUserDoneDto> outputVo = nWfUserDoneService.queryAll(dto);
        return getResponseData(outputVo);
    }
}
