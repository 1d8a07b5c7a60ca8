package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstMasterService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowRecordDTO;
import com.lorrevo.allinflow.deliver.console.types.ProcConcl;
import com.lorrevo.allinflow.deliver.console.types.YesOrNO;
import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SUserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SUserDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实例化待办表控制器
 *
 */
@RestController
@RequestMapping("/")
public class FlowInstTodoController extends BaseController<FlowInstTodoDTO, FlowInstTodoService> {

    /**
     * Used only by submitTodo, to load the flow master record by batch serial number before the
     * batch is resumed.
     */
    @Autowired
    FlowInstMasterService flowInstMasterService;
    /**
     * Node configuration keyed by batch id and node id. submitTodo reads its node type and
     * getNextUserId reads its comma-separated user ids.
     */
    @Autowired
    NWfOrsingConfigService nWfOrsingConfigService;

    /**
     * Looks up user details by actorno, so getNextUserId can return full user records instead of
     * bare ids.
     */
    @Autowired
    SUserService sUserService;

    /**
     * Done-task records, which getNextUserId queries on rejection to find who handled the previous
     * node.
     */
    @Autowired
    FlowInstDoneService flowInstDoneService;

    /**
     * 分页查询所有数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/api/flow/inst/todo/webs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstTodoDTO>> queryFlowInstTodoWebAll(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Fills the query DTO with the current user's information before the list query runs, so
        // the service sees who is asking.
        setUserInfoToVO(flowInstTodoDTO);
        // Calls the client endpoint method directly in-process, so both routes share one service
        // call.
        List<FlowInstTodoDTO> outputVo = queryListFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 分页查询所有数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/client/FlowInstTodoService/queryListByPage", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstTodoDTO> queryListFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Paging and filtering depend entirely on the fields set in the DTO, as read by the
        // service.
        return getService().queryListByPage(flowInstTodoDTO);
    }

    /**
     * 分页查询所有数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/api/flow/inst/todo/pools", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstTodoDTO>> pools(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        setUserInfoToVO(flowInstTodoDTO);
        List<FlowInstTodoDTO> outputVo = poolsFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 分页查询所有数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/client/FlowInstTodoService/pools", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstTodoDTO> poolsFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Returns the task pool list from the service, using the same DTO fields as filters.
        return getService().queryFlowInstTodoWebPools(flowInstTodoDTO);
    }

    /**
     * 全部任务查询(包括已办结的)
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/api/flow/inst/todo/qryAllTaskList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstTodoDTO>> qryAllTaskList(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        setUserInfoToVO(flowInstTodoDTO);
        List<FlowInstTodoDTO> outputVo = qryAllTaskListFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 全部任务查询(包括已办结的)
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowInstTodoDTO>
     */
    @RequestMapping(value = "/client/FlowInstTodoService/qryAllTaskList", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstTodoDTO> qryAllTaskListFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Unlike queryListByPage, this service query is documented as also covering finished
        // tasks.
        return getService().qryAllTaskList(flowInstTodoDTO);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param tskSeqNo tskSeqNo查询主键
     * @return FlowInstTodoDTO
     */
    @RequestMapping(value = "/api/flow/inst/todo/web/{tskSeqNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowInstTodoDTO> queryByPk(@PathVariable("tskSeqNo") String tskSeqNo) {
        // Builds a DTO that carries only the path key, so the lookup runs purely on tskSeqNo.
        FlowInstTodoDTO inVo = new FlowInstTodoDTO();
        inVo.setTskSeqNo(tskSeqNo);
        FlowInstTodoDTO outputVo = queryByPkFeignClient(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询主键
     * @return FlowInstTodoDTO
     */
    @RequestMapping(value = "/client/FlowInstTodoService/queryByPk", method = RequestMethod.GET)
    @ResponseBody
    public FlowInstTodoDTO queryByPkFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The DTO is read from the request body even though the mapping is a GET.
        return getService().queryByPk(flowInstTodoDTO);
    }

    /**
     * 通过主键删除数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO删除条件
     * @return 返回删除结果标记
     */
    @RequestMapping(value = "/api/flow/inst/todo/web", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // No user information is set here; the request body is passed to the service as received.
        int outputVo = deleteByPkFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO删除条件
     * @return 返回删除结果标记
     */
    @RequestMapping(value = "/client/FlowInstTodoService/deleteByPk", method = RequestMethod.POST)
    @ResponseBody
    public int deleteByPkFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        return getService().deleteByPk(flowInstTodoDTO);
    }

    /**
     * 通过主键修改数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/web", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Calls the service directly instead of updateByPkFeignClient, so the isNew flag is not
        // forced to NO on this PUT route, unlike the POST routes.
        int outputVo = getService().updateByPk(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateByPkPost(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        int outputVo = updateByPkFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/updateByPk", method = RequestMethod.POST)
    @ResponseBody
    public int updateByPkFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Marks the record as no longer new, using YesOrNO.NO's second code, before every update
        // made through this client route and through updateByPkPost.
        flowInstTodoDTO.setIsNew(YesOrNO.NO.getCode2());
        return getService().updateByPk(flowInstTodoDTO);
    }

    /**
     * 新增数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 新增结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/web", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowInstTodoWeb(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        int outputVo = insertFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 新增结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/insert", method = RequestMethod.POST)
    @ResponseBody
    public int insertFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        return getService().insert(flowInstTodoDTO);
    }

    /**
     * 新增数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 新增结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/manaRecOrder", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> manaRecOrder(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information is attached before the service's manaRecOrder call.
        setUserInfoToVO(flowInstTodoDTO);
        int outputVo = manaRecOrderFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 新增结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/manaRecOrder", method = RequestMethod.POST)
    @ResponseBody
    public int manaRecOrderFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        return getService().manaRecOrder(flowInstTodoDTO);
    }

    /**
     * 相同节点的任务转派
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 处理结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/batchAllocationTask", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> batchAllocationTask(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information is attached before the tasks at the node are reassigned.
        setUserInfoToVO(flowInstTodoDTO);
        // The service returns a text message rather than a count.
        String outputVo = batchAllocationTaskFeignClient(flowInstTodoDTO);
        // The data is always 1, and the message from the service goes in the message field; the
        // raw ResponseData type allows setMessage on the generic wrapper.
        ResponseData responseData = getResponseData(1);
        responseData.setMessage(outputVo);
        return responseData;
    }

    /**
     * 批量转派
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/batchAllocationTask", method = RequestMethod.POST)
    @ResponseBody
    public String batchAllocationTaskFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        return getService().batchAllocationTask(flowInstTodoDTO);
    }

    /**
     * 任务加急，更新紧急标识为加急任务
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 更新结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/updateUrgentFlagByTskSeqNo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateUrgentFlagByTskSeqNo(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information is attached before the urgent flag is updated.
        setUserInfoToVO(flowInstTodoDTO);
        int outputVo = updateUrgentFlagByTskSeqNoFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 加急任务标记
     *
     * @param flowInstTodoDTO 待办任务的DTO
     * @return 更新结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/updateUrgentFlagByTskSeqNo", method = RequestMethod.POST)
    @ResponseBody
    public int updateUrgentFlagByTskSeqNoFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The update itself is done entirely by the service, keyed by the task sequence number in
        // the DTO.
        return getService().updateUrgentFlagByTskSeqNo(flowInstTodoDTO);
    }


    /**
     * 任务置顶，更新任务置顶标识为置顶
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 更新结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/updateTopFlagByTskSeqNo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateTopFlagByTskSeqNo(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information is attached before the top flag is updated.
        setUserInfoToVO(flowInstTodoDTO);
        int outputVo = updateTopFlagByTskSeqNoFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 置顶任务标记
     *
     * @param flowInstTodoDTO 待办任务的DTO
     * @return 更新结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/updateTopFlagByTskSeqNo", method = RequestMethod.POST)
    @ResponseBody
    public int updateTopFlagByTskSeqNoFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        return getService().updateTopFlagByTskSeqNo(flowInstTodoDTO);
    }

    /**
     * 任务提交
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 提交结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/submitTodo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> submitTodo(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information must be set before submitting, because the same DTO is
        // also the source of batchId, nodeId, batchSerialNo and procConcl below.
        setUserInfoToVO(flowInstTodoDTO);
        // The task is submitted first, whatever the conclusion; the count it returns is what the
        // endpoint reports.
        int outputVo = submitTodoFeignClient(flowInstTodoDTO);
        // Decides whether the batch is resumed after a PASS. It starts true, so node types other
        // than O, D and J resume right away.
        boolean flag = true;
        // The node configuration is looked up by the batch id and node id of the submitted task.
        // Its node type is read below, so a configuration row is expected to exist.
        NWfOrsingConfigDto nWfOrsingConfigDto = new NWfOrsingConfigDto();
        nWfOrsingConfigDto.setBatchId(flowInstTodoDTO.getBatchId());
        nWfOrsingConfigDto.setNodeId(flowInstTodoDTO.getNodeId());
        nWfOrsingConfigDto = nWfOrsingConfigService.queryByPk(nWfOrsingConfigDto);
        //获取审批状态，判断是通过还是驳回
        if (ProcConcl.PASS.getCode().equals(flowInstTodoDTO.getProcConcl())) {
            //或签，将所有代办全部设为已办
            if ("O".equals(nWfOrsingConfigDto.getNodeType())) {
                // For an O-type node, every to-do still listed for this batch serial number and
                // node is submitted too, each with its own stored fields. The flag stays true, so
                // the batch then resumes.
                FlowInstTodoDTO orFlowinstTodoDTO = new FlowInstTodoDTO();
                orFlowinstTodoDTO.setBatchSerialNo(flowInstTodoDTO.getBatchSerialNo());
                orFlowinstTodoDTO.setNodeId(flowInstTodoDTO.getNodeId());
                List<FlowInstTodoDTO> list = getService().queryList(orFlowinstTodoDTO);
                for (FlowInstTodoDTO flowInstTodoDTO1 : list) {
                    submitTodoFeignClient(flowInstTodoDTO1);
                }
            }
            //排它网关，判断跳转网关是否有待办
            else if ("D".equals(nWfOrsingConfigDto.getNodeType()) || "J".equals(nWfOrsingConfigDto.getNodeType())) {
                // For a D or J node, the code checks whether any to-do remains at this node after
                // the submit above.
                FlowInstTodoDTO orFlowinstTodoDTO = new FlowInstTodoDTO();
                orFlowinstTodoDTO.setBatchSerialNo(flowInstTodoDTO.getBatchSerialNo());
                orFlowinstTodoDTO.setNodeId(flowInstTodoDTO.getNodeId());
                List<FlowInstTodoDTO> list = getService().queryList(orFlowinstTodoDTO);
                // With two to-dos still listed the flag becomes false and the batch waits. With
                // zero the flag stays true and the batch resumes.
                if (list.size() > 0) {
                    flag = false;
                }
            }

            // Resumption loads the flow master record by batch serial number and passes it to
            // FlowConfMasterController, which is fetched from the Spring context.
            if (flag) {
                FlowInstMasterDTO inVo = new FlowInstMasterDTO();
                inVo.setBatchSerialNo(flowInstTodoDTO.getBatchSerialNo());
                inVo = flowInstMasterService.queryByPk(inVo);
                //创建流程控制器
                FlowConfMasterController flowConfMasterController = SpringContextUtils.getBean(FlowConfMasterController.class);
                flowConfMasterController.resumeApproveBatchByPostJson(inVo);
            }
        } else if (ProcConcl.BACK.getCode().equals(flowInstTodoDTO.getProcConcl())) {
            //驳回时不做额外处理
        }
        // Only the count from the first submission is returned; the extra O-node submissions do
        // not change it.
        return getResponseData(outputVo);
    }

    /**
     * 任务提交
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/submitTodo", method = RequestMethod.POST)
    @ResponseBody
    public int submitTodoFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Every submission in this controller goes through here, including the sibling to-dos
        // handled by submitTodo.
        return getService().submitTodo(flowInstTodoDTO);
    }

    /**
     * 签收或取消签收
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 处理结果
     */
    @RequestMapping(value = "/api/flow/inst/todo/tranSubmit", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> tranSubmit(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The caller's user information is attached before the claim or cancel-claim runs in the
        // service.
        setUserInfoToVO(flowInstTodoDTO);
        int outputVo = tranSubmitFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 任务批注
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象
     * @return 修改结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/tranSubmit", method = RequestMethod.POST)
    @ResponseBody
    public int tranSubmitFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // The service's tranSubmit decides between claiming and cancelling from the DTO's fields.
        return getService().tranSubmit(flowInstTodoDTO);
    }

    /**
     * 全部的任务查看流程记录
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowRecordDTO>
     */
    @RequestMapping(value = "/api/flow/inst/todo/taskRecordList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowRecordDTO>> qryTaskRecordList(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        setUserInfoToVO(flowInstTodoDTO);
        // The caller's user information is attached before the flow records for the task are
        // queried.
        List<FlowRecordDTO> outputVo = qryTaskRecordListFeignClient(flowInstTodoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 批注记录查询查询，进行过批注的流程进行批注记录查询
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO查询实体
     * @return List<FlowRecordDTO>
     */
    @RequestMapping(value = "/client/FlowInstTodoService/taskRecordList", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowRecordDTO> qryTaskRecordListFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Returns the task's flow records as FlowRecordDTO rather than to-do DTOs.
        return getService().qryTaskRecordList(flowInstTodoDTO);
    }


    /**
     * 领取或退回任务
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 处理结果
     */
    @RequestMapping(value = "/client/FlowInstTodoService/tskCreated", method = RequestMethod.POST)
    @ResponseBody
    public int tskCreatedFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Has only a client route, with no /api wrapper in this controller.
        return getService().tskCreated(flowInstTodoDTO);
    }

    /**
     * 任务办理页面所需要的基本数据查询
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 任务详情
     */
    @RequestMapping(value = "/client/FlowInstTodoService/qryAllTaskDetails", method = RequestMethod.POST)
    @ResponseBody
    public FlowInstTodoDTO qryAllTaskDetailsFeignClient(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Returns the single DTO the service fills for the task handling page; there is no /api
        // wrapper either.
        return getService().qryAllTaskDetails(flowInstTodoDTO);
    }

    /**
     * 获取下一节点的用户ID
     *
     * @param flowInstTodoDTO inFlowInstTodoDTO实例对象页面传参
     * @return 用户列表
     */
    @RequestMapping(value = "/client/FlowInstTodoService/getNextUserId", method = RequestMethod.POST)
    @ResponseBody
    public List<SUserDTO> getNextUserId(@RequestBody FlowInstTodoDTO flowInstTodoDTO) {
        // Stays empty, and is returned empty, when the conclusion is neither PASS nor BACK.
        List<SUserDTO> userDTOList = new ArrayList<>();
        //获取审批状态
        String result = flowInstTodoDTO.getProcConcl();
        //查出待办信息
        flowInstTodoDTO = getService().queryByPk(flowInstTodoDTO);
        // procConcl was read from the request before the DTO was replaced by the stored to-do, so
        // the caller's conclusion chooses the branch. The stored record supplies the node and
        // batch fields.
        NWfOrsingConfigDto nWfOrsingConfigDto = new NWfOrsingConfigDto();
        if (ProcConcl.PASS.getCode().equals(result)){
            // On PASS, the configuration of the stored next node is read for the same batch id.
            nWfOrsingConfigDto.setNodeId(flowInstTodoDTO.getNextNodeId());
            nWfOrsingConfigDto.setBatchId(flowInstTodoDTO.getBatchId());
            nWfOrsingConfigDto = nWfOrsingConfigService.queryByPk(nWfOrsingConfigDto);
            // The configured ids are split on commas without trimming. For example, "u1,u2" gives
            // two lookups and two entries, in that order.
            String[] users = nWfOrsingConfigDto.getUserId().split(",");
            for (String userId : users){
                //查出用户信息
                SUserDTO sUserDTO = new SUserDTO();
                sUserDTO.setActorno(userId);
                // The result of each lookup is added as returned, so the list size always equals
                // the number of configured ids.
                sUserDTO = sUserService.queryByPk(sUserDTO);
                userDTOList.add(sUserDTO);
            }
        }else if (ProcConcl.BACK.getCode().equals(result)){
            // On BACK, the done records for this batch serial number at the to-do's previous node
            // are fetched.
            FlowInstDoneDTO lastTodo = new FlowInstDoneDTO();
            lastTodo.setBatchSerialNo(flowInstTodoDTO.getBatchSerialNo());
            lastTodo.setNodeId(flowInstTodoDTO.getPreTskNode());
            List<FlowInstDoneDTO> list = flowInstDoneService.queryList(lastTodo);
            for (FlowInstDoneDTO flowInstDoneDTO : list){
                SUserDTO sUserDTO = new SUserDTO();
                // Each done record's current node processor is taken as the actorno to look up.
                sUserDTO.setActorno(flowInstDoneDTO.getCurrNodeProcr());
                //查出单个用户信息
                sUserDTO = sUserService.queryByPk(sUserDTO);
                // One entry is added per done record, so a user who handled the previous node more
                // than once appears more than once.
                userDTOList.add(sUserDTO);
            }
        }
        // Returned raw, without a ResponseData wrapper, as the other client routes are.
        return userDTOList;
    }
}
