package com.lorrevo.allinflow.flow.consolse.web.controller.api;

import com.lorrevo.allinflow.flow.console.facade.NWfUserTodoService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserTodoDto;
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
public class NWfUserTodoController extends BaseController<NWfUserTodoDto, NWfUserTodoService> {

    @Autowired
    private NWfUserTodoService nWfUserTodoService;

    /**
     * 待办列表
     * */
    @RequestMapping(value = "/api/todowork/info/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<NWfUserTodoDto>> queryAll(NWfUserTodoDto dto) {
        // The handler is named queryAll, but the call is queryListByPage on the injected field,
        // not on getService().
        List<NWfUserTodoDto> outputVo = nWfUserTodoService.queryListByPage(dto);
        return getResponseData(outputVo);
    }
}
