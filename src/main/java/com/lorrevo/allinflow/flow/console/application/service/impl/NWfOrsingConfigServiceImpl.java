package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.flow.WorkflowEngineInterface;
import com.lorrevo.allinflow.flow.console.acl.repository.NWfOrsingConfigRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfOrsingConfigDo;
import com.lorrevo.allinflow.flow.console.facade.NWfCommentService;
import com.lorrevo.allinflow.flow.console.facade.NWfInstanceService;
import com.lorrevo.allinflow.flow.console.facade.NWfNodeDoneService;
import com.lorrevo.allinflow.flow.console.facade.NWfNodeService;
import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.NWfUserDoneService;
import com.lorrevo.allinflow.flow.console.facade.NWfUserTodoService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDoneDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfNodeDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserTodoDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultMessageDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCallbackDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFSubmitDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFTakebackDto;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.allinflow.flow.util.WorkFlowUtil;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("nWfOrsingConfigServiceImpl")
public class NWfOrsingConfigServiceImpl extends BaseServiceImpl<NWfOrsingConfigDto, NWfOrsingConfigDo, NWfOrsingConfigRepository> implements NWfOrsingConfigService {
    @Autowired
    private NWfNodeService nWNodeService;
    @Autowired
    private NWfNodeDoneService nWfNodeDoneService;
    @Autowired
    private NWfInstanceService nWfInstanceService;
    @Autowired
    private NWfCommentService nWfCommentService;
    @Autowired
    private NWfUserTodoService nWfUserTodoService;
    @Autowired
    private NWfUserDoneService nWfUserDoneService;
    @Autowired
    private SUserService sUserService;
    /**
     * Notified through afterSubmit once the end path has finished its backups and deletes.
     */
    @Autowired
    private WorkflowEngineInterface workflowEngineInterface;

    /**
     * Reads instance, node, user and sign from the nested comment, so that comment must be
     * present. The org id and end flag come from the submit DTO itself.
     */
    public List<ResultMessageDto> commit(WFSubmitDto wFSubmitDto) throws WorkflowException {
        List<ResultMessageDto> re = new ArrayList<ResultMessageDto>();

        WFCommentDto comment = wFSubmitDto.getComment();
        String instanceId = comment.getInstanceId();
        String nodeId = comment.getNodeId();
        String userId = comment.getUserId();
        String commentSign = comment.getCommentSign();
        String orgId = wFSubmitDto.getOrgId();
        String end = wFSubmitDto.getEnd();

        logger.info("流程提交:[instanceId=" + instanceId + ";nodeId=" + nodeId + ";userId=" + userId + "]");

        // The instance record carries the acting user, node and org into end or
        // submitNextNodeMulti.
        ResultInstanceDto resultInstanceDto = nWfInstanceService.getInstanceInfo(instanceId, nodeId);
        resultInstanceDto.setCurrentUserId(userId); // 当前流程执行人Id
        resultInstanceDto.setCurrentNodeId(nodeId); // 当前节点Id
        resultInstanceDto.setOrgId(orgId);
        // Comment signs 1, 2 and 3 map to operation types O-12, O-1 and O-0. Any other sign leaves
        // the type as read until the opType choice below replaces it.
        if ("1".equals(commentSign)) {
            resultInstanceDto.setCurrentOpType("O-12"); // 当前流程状态 完成
        } else if ("2".equals(commentSign)) {
            resultInstanceDto.setCurrentOpType("O-1"); // 当前流程状态 待办

        } else if ("3".equals(commentSign)) {
            resultInstanceDto.setCurrentOpType("O-0"); // 当前流程状态 发起

        }

        // 2.1.获取流程节点信息
        NWfNodeDto nWfNodeDto = nWNodeService.selectInfo(instanceId, nodeId);
        // 2.2.校验意见类型有无
        if (WorkFlowUtil.isNullOrEmpty(comment.getCommentSign())) {
            // Only the comment is defaulted; the local commentSign keeps the original value.
            // Example: a null sign becomes O-12 on the comment, then flows into opType below.
            comment.setCommentSign("O-12");
        }

        // Example: sign 2 gives O-1 from the mapping above. An unmapped sign such as 7 is used as
        // the type unchanged.
        String opType = "1".equals(commentSign) || "2".equals(commentSign) || "3".equals(commentSign) ? resultInstanceDto.getCurrentOpType() : comment.getCommentSign();
        resultInstanceDto.setCurrentOpType(opType);
        ResultCommentDto resultCommentDto = this.beanCopy(comment, ResultCommentDto.class);
        resultInstanceDto.setComment(resultCommentDto);

        // 2.3.保存意见信息
        comment.setNodeName(nWfNodeDto.getNodeName());
        comment.setUserId(userId);
        nWfCommentService.saveComment(comment);

        // End flag 1 finishes the whole flow; any other value, including null, submits just the
        // current node.
        if ("1".equals(end)) {
            end(resultInstanceDto, nWfNodeDto, userId, orgId);
        } else {
            submitNextNodeMulti(resultInstanceDto, nWfNodeDto, re, userId, orgId);
        }
        return null;

    }

    @Transactional(rollbackFor = Exception.class)
    public ResultMessageDto tackBack(WFTakebackDto wFTakebackDto) throws WorkflowException {
        ResultMessageDto re = new ResultMessageDto();

        return null;
    }


    public ResultMessageDto callBack(WFCallbackDto callbackDto) throws WorkflowException {
        ResultMessageDto re = new ResultMessageDto();
        logger.info("打回入参:" + callbackDto);

        // 保存意见信息
        WFCommentDto comment = callbackDto.getComment();
        // 流程打回基本信息 用户、任务、节点
        String batchId = callbackDto.getBabatchId();
        String instanceId = comment.getInstanceId();
        String nodeId = comment.getNodeId();
        String orgId = callbackDto.getOrgId();

        String userId = comment.getUserId();
        String completeTime = CurrentDateUtil.getTodayDateEx2();

        String callbackNodeId = callbackDto.getCallbackNodeId();  // 打回节点
        String callbackUserId = callbackDto.getCallbackUserId(); // 打回用户

        ResultInstanceDto nWfInstanceDto = nWfInstanceService.getInstanceInfo(instanceId, nodeId);
        nWfInstanceDto.setCurrentUserId(userId); // 当前流程执行人Id
        nWfInstanceDto.setCurrentOpType("0-1"); // 当前流程状态 在办

        // 1.一致性校验开始
        List<String> userList = WorkFlowUtil.isNullOrEmpty(callbackUserId) ? new ArrayList<String>() : Arrays.asList(callbackUserId.split(";"));
        if (userList.isEmpty()) {
            re.setCode("1");
            re.setTip("未获取到指定的打回用户,请检查");
            return re;
        }

        // 保存意见信息
        nWfCommentService.saveComment(comment);

        // 2.全会签变更任务状态
        userTodoBackup2Done(instanceId, nodeId, userId, completeTime);
        // The same state is stored on the archived current node and handed to addNodeTodo.
        String statue = "O-1";
        nodeBackup(instanceId, nodeId, completeTime, statue);
        deleteUserTodo(instanceId, nodeId);

        // 打回指令
        addUserTodo(instanceId, userId, callbackNodeId, userList, completeTime);
        addNodeTodo(batchId, orgId, statue, instanceId, nodeId, callbackNodeId, completeTime, userId);
        return null;
    }

    /**
     * Uses only the callback node id from the request and returns whatever nodes the node service
     * lists for it.
     */
    public List<NWfNodeDto> queryLastNWNode(WFCallbackDto callbackDto) {
        String callbackNodeId = callbackDto.getCallbackNodeId();
        List<NWfNodeDto> nWfNodeDto = nWNodeService.queryByNodeId(callbackNodeId);
        return nWfNodeDto;

    }

    // 操作后流程数据备份
    private void userTodoBackup2Done(String instanceId, String nodeId, String userId, String endTime) {
        // 1.获取用户待办任务
        NWfUserTodoDto userTodo = nWfUserTodoService.selectByCondition(instanceId, nodeId, userId);
        // 存在待办任务 保存至已办任务数据表
        if (null != userTodo) {
            NWfUserDoneDto userDone = new NWfUserDoneDto();
            // Spring copies the readable properties whose names and types match onto the done DTO.
            BeanUtils.copyProperties(userTodo, userDone);
            userDone.setEndTime(endTime);
            // 插入用户已办任务
            nWfUserDoneService.insertSelective(userDone);
        }
    }

    // 操作后流程数据备份
    private void instanceBackup(ResultInstanceDto instanceInfo, String endTime, String end) {
    }

    // 操作后流程数据备份
    private void nodeBackup(String instanceId, String nodeId, String endTime, String opType) {
        // 1.获取节点信息并转已办节点 若从已办转过来则不变 若从在办转过来则循环替换
        NWfNodeDto currentNWNodeDto = nWNodeService.selectInfo(instanceId, nodeId);
        // A missing node row makes the whole backup a no-op, so a call after the node is deleted
        // writes nothing.
        if (null != currentNWNodeDto) {
            NWfNodeDoneDto nWfNodeDoneDto = this.beanCopy(currentNWNodeDto, NWfNodeDoneDto.class);

            // 封装流程数据转入已办待办
            nWfNodeDoneDto.setEndTime(endTime);
            // When no opType is given, the node keeps its current state; callBack passes O-1, end
            // passes O-12, submit passes commit's choice.
            opType = WorkFlowUtil.isNullOrEmpty(opType) ? currentNWNodeDto.getNodeState() : opType;
            nWfNodeDoneDto.setNodeState(opType); // 根据操作类型设置节点状态，未传时沿用当前节点状态
            // Only when both the new state and the existing done row's state are 0-1 are the
            // existing next node and next user kept on the row being written.
            if ("0-1".equals(opType)) {
                NWfNodeDoneDto nodeDone = nWfNodeDoneService.selectInfo(instanceId, nodeId);
                if (null != nodeDone && "0-1".equals(nodeDone.getNodeState())) {
                    // 流程已完成类型仅设置下一任务和下一节点
                    nWfNodeDoneDto.setNextNodeId(nodeDone.getNextNodeId());
                    nWfNodeDoneDto.setNextUserId(nodeDone.getNextUserId());
                }
            }
            // 更新或新增已办任务
            int result = nWfNodeDoneService.updateSelective(nWfNodeDoneDto);
            // Update first and insert only when zero rows were affected, giving an upsert of the
            // completed-node row.
            if (0 == result) {
                nWfNodeDoneService.insertSelective(nWfNodeDoneDto);
            }
        }

    }

    // 删除待办用户任务
    private void deleteUserTodo(String instanceId, String nodeId) {
        // 1.移除用户待办中的数据信息
        nWfUserTodoService.deleteUserTodo(instanceId, nodeId);
    }

    // 生成待办用户任务信息
    private void addUserTodo(String instanceId, String currentUserId, String nextNodeId, List<String> nextUserIds, String completeTime) {

        NWfUserTodoDto userTodo = new NWfUserTodoDto();
        // 封装流程信息
        userTodo.setInstanceId(instanceId);
        userTodo.setLastUserId(currentUserId);
        userTodo.setLastUserName(currentUserId);
        userTodo.setNodeId(nextNodeId); // 下一节点Id
        userTodo.setStartTime(completeTime);
        // 3.新增&&更新待办任务信息
        for (int i = 0; i < nextUserIds.size(); i++) {
            // 需要单独设置的信息--用户id和用户名称
            userTodo.setUserId(nextUserIds.get(i));
            // Each user costs one lookup through the user service.
            userTodo.setUserName(getUserName(nextUserIds.get(i)));

            NWfUserTodoDto userTodoT = nWfUserTodoService.selectByCondition(instanceId, nextNodeId, nextUserIds.get(i));
            if (null == userTodoT) {
                nWfUserTodoService.insert(userTodo);
            } else {
                nWfUserTodoService.updateByPrimaryKeySelective(userTodo);
            }

        }

    }

    // 生成待办节点信息
    private void addNodeTodo(String babatchId, String orgId, String nodeState, String instanceId, String currentNodeId, String nextNodeId, String completeTime, String currentUserId) {
        NWfNodeDto nodeInfo = new NWfNodeDto();
        nodeInfo.setBatchId(babatchId);
        nodeInfo.setInstanceId(instanceId);
        nodeInfo.setNodeId(nextNodeId);
    }

    /**
     * 提交当前节点：备份用户待办与节点信息后删除当前待办及节点
     *
     * @param instanceInfo
     */
    private void submitNextNodeMulti(ResultInstanceDto instanceInfo, NWfNodeDto nodeInfoDtos, List<ResultMessageDto> msg, String currentUserId, String orgId) throws WorkflowException {

        List<NWfNodeDoneDto> nodeDoneList = new ArrayList<NWfNodeDoneDto>();
        // 当前时间
        String completeTime = CurrentDateUtil.getTodayDateEx2();
        String endTime = CurrentDateUtil.getTodayDateEx2();
        // 备份及流程结束操作
        String instanceId = instanceInfo.getInstanceId();
        String nodeId = instanceInfo.getCurrentNodeId();
        // An empty operation type defaults to O-12 before it becomes the archived node state.
        String opType = WorkFlowUtil.isNullOrEmpty(instanceInfo.getCurrentOpType()) ? "O-12" : instanceInfo.getCurrentOpType();
        String nodeState = "O-12";
        String nodeName = "结束";

        // The instance is marked O-14 after opType was read, so the archived node still gets the
        // type commit chose.
        instanceInfo.setCurrentOpType("O-14");
        // 1.流程信息备份
        instanceBackup(instanceInfo, endTime, "E");

        // 2.用户待办任务备份[待办=>已办]
        userTodoBackup2Done(instanceId, nodeId, currentUserId, completeTime);

        // 3.节点任务处理
        nodeBackup(instanceId, nodeId, completeTime, opType);
        nWfUserTodoService.deleteUserTodo(instanceId, nodeId);
        nWNodeService.deleteNodeInfo(instanceId, nodeId);

    }

    // 流程结束
    private ResultMessageDto end(ResultInstanceDto resultInstanceDto, NWfNodeDto nWfNodeDto, String userId, String orgId) {
        // The node is archived as O-12, flow state E goes to the instance backup, and the result
        // reports code E with this end node name.
        String nodeState = "O-12";
        String nodeName = "结束";
        String flowState = "E";
        // 当前时间
        String endTime = CurrentDateUtil.getTodayDateEx2();
        String batchId = resultInstanceDto.getBatchId();
        String instanceId = resultInstanceDto.getInstanceId();
        // Taken from the record's own node field, not the current node id that commit sets.
        String nodeId = resultInstanceDto.getNodeId();

        // 备份及流程结束操作
        // 1.流程信息备份
        instanceBackup(resultInstanceDto, endTime, flowState);

        // 2.节点信息备份
        nodeBackup(instanceId, nodeId, endTime, nodeState);

        // 3.节点待办任务备份[待办=>已办]
        transNodeDone2End(batchId);

        // 4.节点待办 删除任务
        deleteAllNode(instanceId);

        // 5.用户待办任务备份[待办=>已办]
        userTodoBackup2Done(instanceId, nodeId, userId, endTime);

        // 6.用户已办任务备份[已办=>结束用户已办]
        transUSerDone2End(batchId);

        // 7.用户待办任务 删除任务
        nWfUserTodoService.deleteUserTodo(instanceId, nodeId);

        // 8.流程结束后回调
        workflowEngineInterface.afterSubmit(resultInstanceDto);
        ResultMessageDto result = new ResultMessageDto();
        result.setNodeName(nodeName);
        result.setTip("正常结束！");
        result.setCode("E");

        return result;
    }

    /**
     * 流程节点：待办转已办
     *
     * @param batchId
     */
    public int transNodeDone2End(String batchId) {
        // Copies the batch's completed nodes into history when there are any, then deletes them in
        // either case. The return value is the delete count reported by the service.
        List<NWfNodeDoneDto> nWfNodeDoneDtoList = nWfNodeDoneService.selectList(batchId);
        if (!nWfNodeDoneDtoList.isEmpty()) {
            nWfNodeDoneService.insertNodeHisBatch(nWfNodeDoneDtoList);
        }
        return nWfNodeDoneService.deleteAllNodeDone(batchId);
    }

    /**
     * 删除流程节点
     *
     * @param batchId
     */
    public int deleteAllNode(String batchId) {

        // Returns the count reported by the node service for this id.
        return nWNodeService.deleteAllNode(batchId);
    }


    /**
     * 流程用户：已办转结束
     *
     * @param batchId
     */
    public int transUSerDone2End(String batchId) {
        // Same move as for nodes: the batch's user done rows go to history when non-empty, then
        // all are deleted and the delete count is returned.
        List<NWfUserDoneDto> userDones = nWfUserDoneService.selectList(batchId);
        if (!userDones.isEmpty()) {
            nWfUserDoneService.insertUserHisBatch(userDones);
        }
        return nWfUserDoneService.deleteAllUserDone(batchId);
    }


    /**
     * Builds a query DTO with only actorno set to the given id and returns the actorname of the
     * user found by primary key.
     */
    public String getUserName(String userId) {
        SUserDTO userParam = new SUserDTO();
        userParam.setActorno(userId);
        SUserDTO inchargeUser = sUserService.queryByPk(userParam);
        String userName = inchargeUser.getActorname();
        return userName;
    }
}
