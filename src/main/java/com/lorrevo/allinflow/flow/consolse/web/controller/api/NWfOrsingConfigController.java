/*
 * Maps REST endpoints under /api/orsign onto NWfOrsingConfigService and wraps each service result
 * with getResponseData from BaseController. The list, single-record and insert handlers reach the
 * service through getService(). The commit, queryLastNWNode, callBack and tackBack handlers use
 * the injected field instead. Insert fills the audit fields from the logged-in user before saving.
 * A WorkflowException thrown by commit, callBack or tackBack is not caught here and leaves the
 * handler as is.
 */
package com.lorrevo.allinflow.flow.consolse.web.controller.api;

import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultMessageDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCallbackDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFSubmitDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFTakebackDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class NWfOrsingConfigController extends BaseController<NWfOrsingConfigDto, NWfOrsingConfigService> {

    @Autowired
    private NWfOrsingConfigService nWfOrsingConfigService;

    @RequestMapping(value = "/api/orsign/config/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<NWfOrsingConfigDto>> queryList(NWfOrsingConfigDto dto) {
        List<NWfOrsingConfigDto> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/orsign/config/info/{nodeId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<NWfOrsingConfigDto> queryByPk(@PathVariable("nodeId") String nodeId) {
        // Builds a DTO that holds only the path nodeId, so the lookup is keyed by node id alone;
        // the service result is then cast back to NWfOrsingConfigDto.
        NWfOrsingConfigDto inVo = new NWfOrsingConfigDto();
        inVo.setNodeId(nodeId);
        NWfOrsingConfigDto outputVo = (NWfOrsingConfigDto) getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/orsign/config/info/insert", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowConfMaster(@RequestBody NWfOrsingConfigDto nWfOrsingConfigDto){
        // setUserInfoToVO must run first because the loginUserId read on the next lines comes from
        // it, and both the create user and the last-modify user are taken from that one value.
        this.setUserInfoToVO(nWfOrsingConfigDto);
        nWfOrsingConfigDto.setCreateUser(nWfOrsingConfigDto.getLoginUserId());
        nWfOrsingConfigDto.setCreateTime(CurrentDateUtil.getTodayDateEx2());

        nWfOrsingConfigDto.setLastModifyUser(nWfOrsingConfigDto.getLoginUserId());
        // Last modify time is copied from the create time just set, so a new record starts with
        // both timestamps equal.
        nWfOrsingConfigDto.setLastModifyTime(nWfOrsingConfigDto.getCreateTime());
        // The int returned by insert is sent back unchanged as the response payload.
        int outputVo = getService().insert(nWfOrsingConfigDto);
        return getResponseData(outputVo);
    }

    /**
     * 提交
     * */
    @RequestMapping(value = "/api/orsign/config/info/commit", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<ResultMessageDto>> commit(@RequestBody WFSubmitDto wFSubmitDto) throws WorkflowException {
        // The submit DTO is read from the JSON body and handed to commit unchanged, and the list
        // of ResultMessageDto it returns becomes the payload.
        List<ResultMessageDto> list =nWfOrsingConfigService.commit(wFSubmitDto);
        return getResponseData(list);
    }

    /**
     * 查询最后提交的节点
     * */
    @RequestMapping(value = "/api/orsign/nwnode/querylast", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<NWfNodeDto>> queryLastNWNode(@RequestBody WFCallbackDto callbackDto) {
        List<NWfNodeDto>  list=  nWfOrsingConfigService.queryLastNWNode(callbackDto);
        return getResponseData(list);
    }

    /**
     * 回调
     * */
    @RequestMapping(value = "/api/orsign/config/info/callBack", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<ResultMessageDto> callBack(@RequestBody WFCallbackDto callbackDto) throws WorkflowException {
        ResultMessageDto re = nWfOrsingConfigService.callBack(callbackDto);
        return getResponseData(re);
    }

    /**
     * 会签收回
     * */
    @RequestMapping(value = "/api/orsign/config/info/tackBack", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<ResultMessageDto> tackBack(@RequestBody WFTakebackDto wFTakebackDto) throws WorkflowException {
        ResultMessageDto re = nWfOrsingConfigService.tackBack(wFTakebackDto);
        return getResponseData(re);
    }
}
