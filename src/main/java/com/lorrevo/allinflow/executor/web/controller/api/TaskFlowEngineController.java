/*
 * Exposes manual task-flow operations over HTTP as POST endpoints under
 * /client/TaskFlowEngineService/, each taking a FlowInstTaskDTO JSON body. Every handler follows
 * the same order: it applies setUserInfoToVO from the base controller to the DTO, then checks the
 * required fields, and only if every check passes does it hand the DTO to the matching service
 * method and return that method's ResponseData. A RuntimeException during checking short-circuits
 * to a response with code 999999, the exception message and null data. The required fields differ
 * per operation, and for tskHandle and tskDetailsQry they also depend on other fields.
 */
package com.lorrevo.allinflow.executor.web.controller.api;

import com.lorrevo.allinflow.executor.facade.TaskFlowEngineService;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.allinflow.executor.facade.dto.FlowNodeUsrDTO;
import com.lorrevo.allinflow.executor.types.HandOpType;
import com.lorrevo.allinflow.executor.web.controller.util.CheckUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务流程引擎服务
 */
@RestController
@RequestMapping(value = "/")
public class TaskFlowEngineController extends AbstractController {

    /**
     * Shared service, reached only after a request passes its checks.
     */
    @Autowired
    private TaskFlowEngineService taskFlowEngineService;

    /**
     * 任务流操作处理服务[人工任务流入口]
     *
     * @param flowInstTaskDTO
     * @return FlowInstTaskDTO
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskHandle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowInstTaskDTO> tskHandle(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        // Runs before the checks, so validation sees the DTO as this call leaves it, including the
        // login user id checked below.
        setUserInfoToVO(flowInstTaskDTO);
        try {
            // All checks sit inside the try, so a RuntimeException from the first failing one ends
            // validation and its message becomes the error text.
            CheckUtil.check("操作类型必输", flowInstTaskDTO.getOpType());
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
            CheckUtil.check("任务流水号必输", flowInstTaskDTO.getTskSeqNo());
            // Extra requirements depend on the operation type: TOP or URGENT also need isFlag,
            // SUBMIT also needs the handling message and conclusion, and any other type needs only
            // the three base fields. Comparing from the enum code side keeps a null opType from
            // throwing here.
            if(HandOpType.TOP.getCode().equals(flowInstTaskDTO.getOpType())
                    || HandOpType.URGENT.getCode().equals(flowInstTaskDTO.getOpType())){
                CheckUtil.check("是否标识必输",flowInstTaskDTO.getIsFlag());
            }
            if(HandOpType.SUBMIT.getCode().equals(flowInstTaskDTO.getOpType())){
                CheckUtil.check("处理意见必输", flowInstTaskDTO.getHandMessage());
                CheckUtil.check("处理结论必输", flowInstTaskDTO.getProcConcl());
            }
        } catch (RuntimeException e) {
            // The error response carries null data, code 999999 and the failing check's message,
            // and the service is not called.
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.tskHandle(flowInstTaskDTO);
    }

    /**
     * 任务流操作处理服务[人工任务流入口]
     *
     * @param flowInstTaskDTO
     * @return FlowInstTaskDTO
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskAssRect", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowInstTaskDTO> tskAssRect(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        setUserInfoToVO(flowInstTaskDTO);
        try {
            CheckUtil.check("操作类型必输", flowInstTaskDTO.getOpType());
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
            CheckUtil.check("处理人必输", flowInstTaskDTO.getOprr());
            CheckUtil.check("处理人机构必输", flowInstTaskDTO.getOprrBelgOrg());
            // A null or empty tskInfo list is rejected with an explicit RuntimeException, which is
            // caught below like a failed check; the null test comes first so isEmpty is never
            // called on null.
            if(flowInstTaskDTO.getTskInfo() == null || flowInstTaskDTO.getTskInfo().isEmpty()){
                throw new RuntimeException("任务信息");
            }
            // Only the first entry's task serial number is checked here; for example, a two-entry
            // list whose second entry lacks one still passes.
            CheckUtil.check("任务流水号必输", flowInstTaskDTO.getTskInfo().get(0).getTskSeqNo());
        } catch (RuntimeException e) {
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.tskAssRect(flowInstTaskDTO);
    }

    /**
     * 任务列表查询服务
     *
     * @param flowInstTaskDTO
     * @return List<FlowInstTaskDTO>
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/qryTaskList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstTaskDTO>> qryTaskList(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        setUserInfoToVO(flowInstTaskDTO);
        try {
            // A list query needs only the query type and the login user id, and no other field is
            // required at this layer.
            CheckUtil.check("查询类型必输", flowInstTaskDTO.getQryType());
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
        } catch (RuntimeException e) {
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.qryTaskList(flowInstTaskDTO);
    }

    /**
     * 获取退回名单列表
     *
     * @param flowInstTaskDTO:tskSeqNo-任务流水号
     * @return List<FlowNodeUsrDTO>
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/qryRetInfoList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowNodeUsrDTO>> qryRetInfoList(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        setUserInfoToVO(flowInstTaskDTO);
        try {
            // The return-list lookup needs the task serial number and the login user id, and no
            // other field is required.
            CheckUtil.check("任务流水号", flowInstTaskDTO.getTskSeqNo());
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
        } catch (RuntimeException e) {
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.qryRetInfoList(flowInstTaskDTO);
    }

    /**
     * 任务创建服务
     *
     * @param flowInstTaskDTO
     * @return FlowInstTaskDTO
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskCreated", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowInstTaskDTO> tskCreated(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        setUserInfoToVO(flowInstTaskDTO);
        try {
            // All seven fields must be present before the service is called, and the first missing
            // one supplies the error message.
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
            CheckUtil.check("任务类型", flowInstTaskDTO.getTskTp());
            CheckUtil.check("业务流水号必输", flowInstTaskDTO.getBizSeqNo());
            CheckUtil.check("客户编号必输", flowInstTaskDTO.getCustNo());
            CheckUtil.check("客户名称必输", flowInstTaskDTO.getCustName());
            CheckUtil.check("产品编号必输", flowInstTaskDTO.getPrdCode());
            CheckUtil.check("产品名称必输", flowInstTaskDTO.getPrdName());
        } catch (RuntimeException e) {
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.tskCreated(flowInstTaskDTO);
    }

    /**
     * 任务流明细查询
     *
     * @param flowInstTaskDTO:tskSeqNo-: 任务流水:不输状态下，则任务类型和业务流水号必输
     * @return FlowInstTaskDTO
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskDetailsQry", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowInstTaskDTO> tskDetailsQry(@RequestBody FlowInstTaskDTO flowInstTaskDTO) {
        setUserInfoToVO(flowInstTaskDTO);
        try {
            CheckUtil.check("登录人ID必输", flowInstTaskDTO.getLoginUserId());
            // Lookup has two modes: with a non-blank tskSeqNo only the login user id is required,
            // but when tskSeqNo is null, empty or whitespace, the task type and business serial
            // number must both be supplied instead.
            if (StringUtils.isBlank(flowInstTaskDTO.getTskSeqNo())) {
                CheckUtil.check("任务类型必输", flowInstTaskDTO.getTskTp());
                CheckUtil.check("业务流水号必输", flowInstTaskDTO.getBizSeqNo());
            }
        } catch (RuntimeException e) {
            return ResponseData.create(null, "999999", e.getMessage(), true);
        }
        return taskFlowEngineService.tskDetailsQry(flowInstTaskDTO);
    }
}
