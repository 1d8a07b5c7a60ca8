/*
 * Serves the drag-and-drop flow editor over HTTP. It builds palettes of issued components as
 * trees, validates and saves business and component flow sheets, checks and publishes them, and
 * renders sheets with run progress or relationship graphs. A sheet travels as JSON text that each
 * endpoint parses into FlowDocumentJson and checks with FlowSheetHandle. On a pass the raw text is
 * stored on the master record and the per-node rows are rebuilt, with previous and next links
 * taken from the edges. The publish checks re-verify the stored sheet and compare it with the
 * submitted one, so a sheet must be saved through its check-and-save endpoint before its publish
 * check can pass.
 */
package com.lorrevo.allinflow.flow.consolse.web.controller.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrevo.allinflow.console.types.FlowSheetNodeType;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfMasterFormService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteBranchService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterFormDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.allinflow.cpn.types.CpnCategoryEnum;
import com.lorrevo.allinflow.cpn.types.CpnStateEnum;
import com.lorrevo.allinflow.cpn.types.CpnTypeEnum;
import com.lorrevo.allinflow.cpn.types.NodeBackgroundEnum;
import com.lorrevo.allinflow.cpn.types.OwnerBizTypeEnum;
import com.lorrevo.allinflow.cpn.types.TaskUseAreaEnum;
import com.lorrevo.allinflow.cpn.types.TaskUseStateEnum;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfStageService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfStageDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeDTO;
import com.lorrevo.allinflow.deliver.console.types.BatchState;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.UUIDUtil;
import com.lorrevo.allinflow.flow.console.facade.dto.FlowSheetDTO;
import com.lorrevo.allinflow.flow.console.facade.dto.TreeCpnDTO;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowDocumentJson;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowNodeData;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowNodeJson;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.WorkflowEdgeJson;
import com.lorrevo.allinflow.flow.consolse.web.controller.util.FlowSheetHandle;
import com.lorrevo.framework.beans.core.base.FrameworkService;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.DateTool;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 流程图控制器
 */
@RestController
@RequestMapping("/")
public class FlowSheetController extends AbstractController implements FrameworkService {

    public static Logger logger = LoggerFactory.getLogger(FlowSheetController.class);

    /**
     * Read only by view, to fetch the run states of instance nodes for the progress overlays.
     */
    @Autowired
    private FlowInstNodeService flowInstNodeService;

    /**
     * Holds the per-node rows of component sheets; checkCpnSheetByPk replaces them by business
     * component id and delByNodeId clears the parameters of one node.
     */
    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    /**
     * Holds the per-node task rows of business sheets, deleted and reinserted by batch id on each
     * successful check-and-save.
     */
    @Autowired
    private FlowConfNodeService flowConfNodeService;

    /**
     * Component master records: palette queries, cpnSheet storage and the CPN_STATE_ISSUE state
     * that pushCpnByPk writes.
     */
    @Autowired
    private CpnConfMasterFormService cpnConfMasterFormService;

    /**
     * Business flow master records: flowSheet storage and the batch state that moves to Validated
     * and to Publish.
     */
    @Autowired
    private FlowConfMasterService flowConfMasterService;

    /**
     * Stage rows of a business flow are deleted by batch id on save, and the list passed back to
     * batchInsert receives no elements in this controller.
     */
    @Autowired
    private FlowConfStageService flowConfStageService;

    /**
     * Used only by lineChangeHandle, to record or remove a branch when a line is added or deleted
     * on the canvas.
     */
    @Autowired
    private PluginConfRouteBranchService pluginConfRouteBranchService;

    /**
     * @brief 拖拽组件生成树
     *
     */
    @RequestMapping(value = "/client/cpn/queryTreeByCpnCategory", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowSheetDTO> queryTreeByCpnCategory(@RequestBody FlowSheetDTO dto) {
        // Raw ResponseData is used throughout, so a validation failure returns with a message and
        // null data instead of throwing.
        ResponseData responseData = new ResponseData();
        // CollectionUtils.isEmpty also treats a null list as empty.
        if(CollectionUtils.isEmpty(dto.getCpnCategoryList())){
            responseData.setMessage("未传组件类别！");
            return responseData;
        }
        // All requested categories reach the service as one comma-joined value; for example, a
        // list [a, b] is sent as "a,b".
        String cpnCategorys = dto.getCpnCategoryList().stream().collect(Collectors.joining(","));
        CpnConfMasterFormDTO input = new CpnConfMasterFormDTO();
        input.setCpnCategory(cpnCategorys);
        // Only components in the CPN_STATE_ISSUE state, which pushCpnByPk sets, are offered in the
        // palette.
        input.setCpnState(CpnStateEnum.CPN_STATE_ISSUE.getCode());
        List<CpnConfMasterFormDTO> list = cpnConfMasterFormService.queryListNotPage(input);
        FlowSheetDTO r = new FlowSheetDTO();
          // The layout type picks the tree shape; any other value, null included, throws instead
          // of returning a message.
          if("busi".equals(dto.getLayoutType())){
                handBusiTreeMenu(r,list);
          }else if("appr".equals(dto.getLayoutType())){
              handApprTreeMenu(r,list);
          }else if("cpn".equals(dto.getLayoutType())){
              handCpnTreeMenu(r,list);
          }else{
              throw new RuntimeException("流程图编排类型不存在");
          }
        responseData.setData(r);
        return responseData;
    }

    /**
     * Lists issued components for one palette node type. FlowSheetNodeType derives the category
     * filter from the node type and layout type, and that filter replaces any category copied from
     * the request.
     */
    @RequestMapping(value = "/client/cpn/queryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowSheetDTO>> queryList(@RequestBody FlowSheetDTO dto) {
        CpnConfMasterFormDTO input = beanCopy(dto,new CpnConfMasterFormDTO(),true);

        input.setCpnCategory(FlowSheetNodeType.cpnCategoryByCodeLayoutType(dto.getNodeType(),dto.getLayoutType()));
        input.setCpnState(CpnStateEnum.CPN_STATE_ISSUE.getCode());
        List<CpnConfMasterFormDTO> list = cpnConfMasterFormService.queryList(input);
        List<FlowSheetDTO> repList = beansCopy(list,FlowSheetDTO.class);
        // Every returned row is stamped with the nodeType that was requested, so the client gets
        // the same type back on each item.
        repList.forEach(item -> item.setNodeType(dto.getNodeType()));
        return getResponseData(repList);
    }

    /**
     * @brief 校验并保存业务流程图
     *
     */
    @RequestMapping(value = "/client/cpn/checkFlowSheetByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> checkFlowSheetByPk(@RequestBody FlowSheetDTO dto) {
        // The login user id that is later stamped as last modifier is read from dto after this
        // call.
        setUserInfoToVO(dto);
        ResponseData responseData = new ResponseData();
        // Unlike the palette endpoints, errors here are returned in data; a null or blank data
        // value means the sheet was accepted.
        if(StringUtils.isBlank(dto.getBatchId())){
            responseData.setData("未传主键！");
            return responseData;
        }
        if(StringUtils.isBlank(dto.getFlowSheet())){
            responseData.setData("未传流程数据！");
            return responseData;
        }
        FlowDocumentJson flowDocumentJson = null;
        String checkResult = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            flowDocumentJson = objectMapper.readValue(dto.getFlowSheet(), FlowDocumentJson.class);
            // Structural verification runs first, and the component-setting check runs only when
            // it passes, so only the first non-blank message is reported.
            checkResult = FlowSheetHandle.analyzeAndVerify(flowDocumentJson);
            if(StringUtils.isBlank(checkResult)){
                checkResult = FlowSheetHandle.isSettingCpn(flowDocumentJson);
            }
        } catch (Exception e) {
            // Any exception, malformed JSON included, returns a generic message before anything
            // has been written.
            logger.error("流程图校验处理异常【{}】",dto.getBatchId(),e);
            responseData.setData("校验处理异常");
            return responseData;
        }
        // Each node keeps one predecessor and one successor. When a node has several outgoing
        // edges, put overwrites and the last edge in list order wins; for example, edges A→B then
        // A→C give next[A] = C.
        Map<String,String> pre = new HashMap<>();
        Map<String,String> next = new HashMap<>();
        for(WorkflowEdgeJson workflowEdgeJson : flowDocumentJson.getEdges()){
            pre.put(workflowEdgeJson.getTargetNodeID(),workflowEdgeJson.getSourceNodeID());
            next.put(workflowEdgeJson.getSourceNodeID(),workflowEdgeJson.getTargetNodeID());
        }
        // The raw JSON is written to the master record only after both checks pass; a failing
        // message returns before any stored data changes.
        if(StringUtils.isBlank(checkResult)){
            FlowConfMasterDTO inFlowConfMasterDTO = new FlowConfMasterDTO();
            inFlowConfMasterDTO.setBatchId(dto.getBatchId());
            inFlowConfMasterDTO.setLastModifyUser(dto.getLoginUserId());
            inFlowConfMasterDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
            inFlowConfMasterDTO.setFlowSheet(dto.getFlowSheet());
            flowConfMasterService.updateByPk(inFlowConfMasterDTO);
        }else{
            responseData.setData(checkResult);
            return responseData;
        }
        //1、删除对象
        FlowConfStageDTO flowConfStage = new FlowConfStageDTO();
        // Existing stage and node rows for the batch are deleted before regeneration, so the
        // rebuild replaces them instead of merging with them.
        flowConfStage.setBatchId(dto.getBatchId());
        flowConfStageService.deleteByBatchId(flowConfStage);
        FlowConfNodeDTO flowConfNode = new FlowConfNodeDTO();
        flowConfNode.setBatchId(dto.getBatchId());
        flowConfNodeService.deleteByBatchId(flowConfNode);
        //2、重新生成
        List<FlowConfStageDTO> batchList = new ArrayList<>();
        List<FlowConfNodeDTO> flowNodeList = new ArrayList<>();
        // Runs before the loop because an auto node's priority is read from data.nodeOrder; when
        // nodeOrder is null, taskPri stays unset.
        FlowSheetHandle.nodeToOrder(flowDocumentJson);
        for(FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()){
            FlowConfNodeDTO fcnd = new FlowConfNodeDTO();
            // The task id is the canvas node id, which is also the key of the edge-derived pre and
            // next maps.
            fcnd.setTaskId(flowNodeJson.getId());
            fcnd.setPreviousTaskId(pre.get(flowNodeJson.getId()));
            fcnd.setNextTaskId(next.get(flowNodeJson.getId()));
            fcnd.setBatchId(dto.getBatchId());
            // Start gets priority "0" and end gets the node count; for example, a five-node sheet
            // gives end "5". Both use fixed plugin ids instead of a component id.
            if("start".equals(flowNodeJson.getType())){
                fcnd.setTaskName("开始");//开始
                fcnd.setPluginId("start");
                fcnd.setTaskPri("0");//优先级
            }else if("end".equals(flowNodeJson.getType())){
                fcnd.setTaskName("结束");//结束
                fcnd.setPluginId("end");
                fcnd.setTaskPri(String.valueOf(flowDocumentJson.getNodes().size()));//优先级
            }else{
                fcnd.setTaskName(flowNodeJson.getData().getTitle());//自动节点
                fcnd.setPluginId(flowNodeJson.getData().getCpnId());
                if(flowNodeJson.getData().getNodeOrder() != null){
                    fcnd.setTaskPri(String.valueOf(flowNodeJson.getData().getNodeOrder()));
                }
            }
            fcnd.setTaskUseState(TaskUseStateEnum.TODO.getCode());
            fcnd.setTaskUseArea(TaskUseAreaEnum.FIRUN.getCode());
            // Plugin type defaults to the CPN_CATETORY_PRODUCT code for every node, start and end
            // included. It is overridden only for the ROUTE, SUBAPPR and RENGONG node types, with
            // codes R, S and M.
            fcnd.setPluginType(CpnCategoryEnum.CPN_CATETORY_PRODUCT.getCode());
            if(FlowSheetNodeType.ROUTE.getCode().equals(flowNodeJson.getType())){
                fcnd.setPluginType(CpnCategoryEnum.R.getCode());
            }else if(FlowSheetNodeType.SUBAPPR.getCode().equals(flowNodeJson.getType())){
                fcnd.setPluginType(CpnCategoryEnum.S.getCode());
            }else if(FlowSheetNodeType.RENGONG.getCode().equals(flowNodeJson.getType())){
                fcnd.setPluginType(CpnCategoryEnum.M.getCode());
            }
            // Run type and source type are both "1" for every node.
            fcnd.setTaskRunType("1");
            fcnd.setPluginSourceType("1");
            flowNodeList.add(fcnd);
        }
        // n sums the rows reported by both inserts; the stage list gets no elements in this
        // method.
        int n = flowConfStageService.batchInsert(batchList);
        n = n + flowConfNodeService.batchInsert(flowNodeList);
        // A non-positive total turns the response into a failure message, although the master
        // record has already been updated and the old rows deleted.
        if(n <= 0){
           checkResult = "节点保存处理失败";
        }
        responseData.setData(checkResult);
        return responseData;
    }

    /**
     * @brief 业务流程发布前校验
     *
     */
    @RequestMapping(value = "/client/cpn/pushCheckByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowConfMasterDTO> pushCheckByPk(@RequestBody FlowSheetDTO dto) {
        // Here the status text goes in message, and data carries the stored master record; a null
        // or blank message means the check passed.
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getBatchId())){
            responseData.setMessage("未传主键！");
            return responseData;
        }
        FlowConfMasterDTO qryDto = new FlowConfMasterDTO();
        qryDto.setBatchId(dto.getBatchId());
        // The stored record, not the submitted sheet, is the one verified first.
        FlowConfMasterDTO flowConfMasterDTO = flowConfMasterService.queryByPk(qryDto);
        if(flowConfMasterDTO == null){
            responseData.setMessage("主键【"+qryDto.getBatchId()+"】查询不到流程记录！");
            return responseData;
        }
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            FlowDocumentJson flowDocumentJson = objectMapper.readValue(flowConfMasterDTO.getFlowSheet(), FlowDocumentJson.class);
            // A stored sheet that fails verification is reported only as a request to validate
            // first; the detailed reason goes to the log.
            String checkResult = FlowSheetHandle.analyzeAndVerify(flowDocumentJson);
            if(StringUtils.isNotBlank(checkResult)){
                logger.info("发布失败！【{}】【{}】",dto.getBatchId(),checkResult);
                checkResult = "请先进行校验！";
            }
            if(StringUtils.isBlank(checkResult)){
                FlowDocumentJson newJson = objectMapper.readValue(dto.getFlowSheet(), FlowDocumentJson.class);
                // The submitted sheet must match the stored one; any difference reported by
                // newSheetVsOldSheet means the canvas differs from what was last saved.
                checkResult = FlowSheetHandle.newSheetVsOldSheet(newJson, flowDocumentJson);
                if(StringUtils.isNotBlank(checkResult)){
                    logger.info("流程图存在变更，请先进行校验！【{}】【{}】",dto.getBatchId(),checkResult);
                    checkResult = "流程图存在变更，请先进行校验！";
                }
            }
            // Only a sheet that passed both checks moves the batch to Validated.
            if(StringUtils.isBlank(checkResult)){
               FlowConfMasterDTO updateDto = new FlowConfMasterDTO();
               updateDto.setBatchId(dto.getBatchId());
               updateDto.setBatchState(BatchState.Validated.getCode());
               flowConfMasterService.updateByPk(updateDto);
            }
            responseData.setMessage(checkResult);
        } catch (Exception e) {
            logger.error("流程图校验处理异常【{}】：",dto.getBatchId(),e);
            // On exception, data holds a String despite the declared FlowConfMasterDTO type, which
            // the raw ResponseData allows; clients have to check which one they received.
            responseData.setData("校验处理异常");
            return responseData;
        }
        // The returned record was read before the Validated update, so its batchState shows the
        // earlier value.
        responseData.setData(flowConfMasterDTO);
        return responseData;
    }

    /**
     * @brief 校验并保存组件流程图
     *
     */
    @RequestMapping(value = "/client/cpn/checkCpnSheetByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> checkCpnSheetByPk(@RequestBody FlowSheetDTO dto) {
        setUserInfoToVO(dto);
        ResponseData responseData = new ResponseData();
        // As in checkFlowSheetByPk, errors are returned in data, and null or blank data means
        // success.
        if(StringUtils.isBlank(dto.getCpnId())){
            responseData.setData("未传主键！");
            return responseData;
        }
        if(StringUtils.isBlank(dto.getCpnSheet())){
            responseData.setData("未传流程数据！");
            return responseData;
        }
        FlowDocumentJson flowDocumentJson = null;
        String checkResult = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            flowDocumentJson = objectMapper.readValue(dto.getCpnSheet(), FlowDocumentJson.class);
            // Only structural verification applies to component sheets; the component-setting
            // check used for business sheets is not run.
            checkResult = FlowSheetHandle.analyzeAndVerify(flowDocumentJson);
        } catch (Exception e) {
            logger.error("流程图校验处理异常【{}】：",dto.getCpnId(),e);
            responseData.setData("校验处理异常！");
            return responseData;
        }
        if(StringUtils.isBlank(checkResult)){
            CpnConfMasterFormDTO input = new CpnConfMasterFormDTO();
            input.setCpnId(dto.getCpnId());
            input.setCpnSheet(dto.getCpnSheet());
            // The sheet is stored through openUpdateByPk on the component master before the node
            // rows are rebuilt.
            cpnConfMasterFormService.openUpdateByPk(input);
        }else{
            responseData.setData(checkResult);
            return responseData;
        }
        // Ordering runs before the loop, and node priority comes from data.nodeOrder as in the
        // business save.
        FlowSheetHandle.nodeToOrder(flowDocumentJson);
        Map<String,String> pre = new HashMap<>();
        Map<String,String> next = new HashMap<>();
        // Same single-predecessor, single-successor mapping as the business save, with the last
        // edge winning for a node that has several outgoing edges.
        for(WorkflowEdgeJson workflowEdgeJson : flowDocumentJson.getEdges()){
            pre.put(workflowEdgeJson.getTargetNodeID(),workflowEdgeJson.getSourceNodeID());
            next.put(workflowEdgeJson.getSourceNodeID(),workflowEdgeJson.getTargetNodeID());
        }
        List<CpnConfNodeDTO> batchList = new ArrayList<>();
        for(FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()){
            CpnConfNodeDTO cpnConfNodeDTO = new CpnConfNodeDTO();
            cpnConfNodeDTO.setNodeId(flowNodeJson.getId());
            cpnConfNodeDTO.setPreviousNodeId(pre.get(flowNodeJson.getId()));
            cpnConfNodeDTO.setNextNodeId(next.get(flowNodeJson.getId()));
            // Rows are tied to the component being saved through bizCpnId, which is also the key
            // used to delete its old rows.
            cpnConfNodeDTO.setBizCpnId(dto.getCpnId());
            if("start".equals(flowNodeJson.getType())){
                cpnConfNodeDTO.setNodeName("开始");
                cpnConfNodeDTO.setBaseCpnId("start");
                cpnConfNodeDTO.setNodePri("0");//优先级
            }else if("end".equals(flowNodeJson.getType())){
                cpnConfNodeDTO.setNodeName("结束");//结束
                cpnConfNodeDTO.setBaseCpnId("end");
                cpnConfNodeDTO.setNodePri(String.valueOf(flowDocumentJson.getNodes().size()));//优先级
            }else{
                cpnConfNodeDTO.setNodeName(flowNodeJson.getData().getTitle());//自动节点
                cpnConfNodeDTO.setBaseCpnId(flowNodeJson.getData().getCpnId());
                if(flowNodeJson.getData().getNodeOrder() != null){
                    cpnConfNodeDTO.setNodePri(String.valueOf(flowNodeJson.getData().getNodeOrder()));
                }
            }
            cpnConfNodeDTO.setNodeUseState(TaskUseStateEnum.TODO.getCode());
            cpnConfNodeDTO.setNodeUseArea(TaskUseAreaEnum.FIRUN.getCode());
            cpnConfNodeDTO.setNodeRunType("1");
            cpnConfNodeDTO.setPluginSourceType("1");
            // Base type defaults to the CPN_CATEGORY_BASIC code and is overridden for ROUTE,
            // SUBAPPR and RENGONG nodes with R, S and M.
            cpnConfNodeDTO.setBaseCpnType(CpnCategoryEnum.CPN_CATEGORY_BASIC.getCode());
            if(FlowSheetNodeType.ROUTE.getCode().equals(flowNodeJson.getType())){
                cpnConfNodeDTO.setBaseCpnType(CpnCategoryEnum.R.getCode());
            }else if(FlowSheetNodeType.SUBAPPR.getCode().equals(flowNodeJson.getType())){
                cpnConfNodeDTO.setBaseCpnType(CpnCategoryEnum.S.getCode());
            }else if(FlowSheetNodeType.RENGONG.getCode().equals(flowNodeJson.getType())){
                cpnConfNodeDTO.setBaseCpnType(CpnCategoryEnum.M.getCode());
            }
            batchList.add(cpnConfNodeDTO);
        }
        // Old rows are deleted only after the whole new list is built; the insert count is not
        // checked, so success is reported whatever it returns.
        cpnConfNodeService.deleteByBizCpnId(dto.getCpnId());
        cpnConfNodeService.batchInsert(batchList);
        responseData.setData(checkResult);
        return responseData;
    }

    /**
     * @brief 组件流程发布前校验
     *
     */
    @RequestMapping(value = "/client/cpn/pushCpnCheckByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowConfMasterDTO> pushCpnCheckByPk(@RequestBody FlowSheetDTO dto) {
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getCpnId())){
            responseData.setMessage("未传主键！");
            return responseData;
        }
        CpnConfMasterFormDTO qryDto = new CpnConfMasterFormDTO();
        qryDto.setCpnId(dto.getCpnId());
        // Runs the same two checks as pushCheckByPk against the stored cpnSheet, but a pass
        // changes no state; the component becomes issued only through pushCpnByPk.
        CpnConfMasterFormDTO flowConfMasterDTO = cpnConfMasterFormService.queryByPk(qryDto);
        if(flowConfMasterDTO == null){
            responseData.setMessage("主键【"+qryDto.getCpnId()+"】查询不到流程记录！");
            return responseData;
        }
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            FlowDocumentJson flowDocumentJson = objectMapper.readValue(flowConfMasterDTO.getCpnSheet(), FlowDocumentJson.class);
            String checkResult = FlowSheetHandle.analyzeAndVerify(flowDocumentJson);
            if(StringUtils.isNotBlank(checkResult)){
                logger.info("发布失败！【{}】【{}】",dto.getCpnId(),checkResult);
                checkResult = "请先进行校验！";
            }
            if(StringUtils.isBlank(checkResult)){
                FlowDocumentJson newJson = objectMapper.readValue(dto.getCpnSheet(), FlowDocumentJson.class);
                checkResult = FlowSheetHandle.newSheetVsOldSheet(newJson, flowDocumentJson);
                if(StringUtils.isNotBlank(checkResult)){
                    logger.info("流程图存在变更，请先进行校验！【{}】【{}】",dto.getCpnId(),checkResult);
                    checkResult = "流程图存在变更，请先进行校验！";
                }
            }
            responseData.setMessage(checkResult);
        } catch (Exception e) {
            logger.error("流程图校验处理异常【{}】：",dto.getCpnId(),e);
            // As in pushCheckByPk, data holds a String on exception instead of the component
            // record.
            responseData.setData("校验处理异常！");
            return responseData;
        }
        responseData.setData(flowConfMasterDTO);
        return responseData;
    }

    /**
     * Builds up to three top-level sections in a fixed order, for the CPN_CATEGORY_BASIC, R and M
     * categories; components of any other category are left out of this tree. Each section key is
     * a fixed prefix plus the category code, and every section built is listed in treeOpenKeys.
     */
    private void handCpnTreeMenu(FlowSheetDTO r,List<CpnConfMasterFormDTO> list){
        List<TreeCpnDTO> treeCpnDTOList = new ArrayList<>();
        Set<String> treeOpenKeys = new HashSet<>();
        // Collectors.groupingBy throws NullPointerException for a null key, so every component
        // must carry a category; the TreeMap is used here only for lookup by code.
        TreeMap<String, List<CpnConfMasterFormDTO>> collectCpnCategory = new TreeMap<>(list.stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getCpnCategory)));
        List<CpnConfMasterFormDTO> baseCpnList = collectCpnCategory.get(CpnCategoryEnum.CPN_CATEGORY_BASIC.getCode());
        if(CollectionUtils.isNotEmpty(baseCpnList)){
            TreeCpnDTO parent = new TreeCpnDTO();
            parent.setKey("BASE_"+CpnCategoryEnum.CPN_CATEGORY_BASIC.getCode());
            parent.setLabel(CpnCategoryEnum.CPN_CATEGORY_BASIC.getName());
            parent.setChildren(new ArrayList());
            //按业条分组
            Map<Boolean,List<CpnConfMasterFormDTO>> bizLinePartitioned = baseCpnList.stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getOwnerBizType())));
            // Components with a non-blank ownerBizType go into sub-nodes keyed by that code,
            // labelled through OwnerBizTypeEnum and visited in code order. Those with a blank one
            // are appended directly to the section after the groups; for example, types x, x and
            // blank give children [x with two leaves, one leaf].
            if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(false))){
                //按业条分组-Map分组
                TreeMap<String, List<CpnConfMasterFormDTO>> collectOwnerBizLine = new TreeMap<>(bizLinePartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getOwnerBizType)));
                for(Map.Entry<String,List<CpnConfMasterFormDTO>> m : collectOwnerBizLine.entrySet()){
                    TreeCpnDTO lineCpnDto = new TreeCpnDTO();
                    lineCpnDto.setKey(m.getKey());
                    lineCpnDto.setLabel(OwnerBizTypeEnum.nameByCode(m.getKey()));
                    lineCpnDto.setChildren(new ArrayList());
                    m.getValue().forEach(child -> {
                        TreeCpnDTO treeDto = cpnToTreeCpn(child);
                        lineCpnDto.getChildren().add(treeDto);
                    });
                    parent.getChildren().add(lineCpnDto);
                }
            }
            //按业条分组-直接业务组件
            if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(true))){
                bizLinePartitioned.get(true).forEach(prdDto->{
                    TreeCpnDTO treeCpnDTO = cpnToTreeCpn(prdDto);
                    parent.getChildren().add(treeCpnDTO);
                });
            }
            treeOpenKeys.add(parent.getKey());
            treeCpnDTOList.add(parent);
        }
        List<CpnConfMasterFormDTO> routeCpnList = collectCpnCategory.get(CpnCategoryEnum.R.getCode());
        if(CollectionUtils.isNotEmpty(routeCpnList)){
            TreeCpnDTO parent = new TreeCpnDTO();
            parent.setKey("ROUTE_"+CpnCategoryEnum.R.getCode());
            parent.setLabel(CpnCategoryEnum.R.getName());
            parent.setChildren(new ArrayList());
            //组件类型分组
            Map<Boolean,List<CpnConfMasterFormDTO>> cpnTypePartitioned = routeCpnList.stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getCpnType())));
            // Same layout as the basic section, keyed on cpnType and labelled through CpnTypeEnum.
            if(CollectionUtils.isNotEmpty(cpnTypePartitioned.get(false))){
                //组件类型分组-Map分组
                TreeMap<String, List<CpnConfMasterFormDTO>> collectCpnType = new TreeMap<>(cpnTypePartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getCpnType)));
                for(Map.Entry<String,List<CpnConfMasterFormDTO>> m : collectCpnType.entrySet()){
                    TreeCpnDTO typeCpnDto = new TreeCpnDTO();
                    typeCpnDto.setKey(m.getKey());
                    typeCpnDto.setLabel(CpnTypeEnum.nameByCode(m.getKey()));
                    typeCpnDto.setChildren(new ArrayList());
                    m.getValue().forEach(child -> {
                        TreeCpnDTO treeDto = cpnToTreeCpn(child);
                        typeCpnDto.getChildren().add(treeDto);
                    });
                    parent.getChildren().add(typeCpnDto);
                }
            }
            //组件类型分组-无类型的直接组件
            if(CollectionUtils.isNotEmpty(cpnTypePartitioned.get(true))){
                cpnTypePartitioned.get(true).forEach(cp->{
                    TreeCpnDTO treeCpnDTO = cpnToTreeCpn(cp);
                    parent.getChildren().add(treeCpnDTO);
                });
            }
            treeOpenKeys.add(parent.getKey());
            treeCpnDTOList.add(parent);
        }
        List<CpnConfMasterFormDTO> personCpnList = collectCpnCategory.get(CpnCategoryEnum.M.getCode());
        // The M section repeats the basic-section layout, grouping by ownerBizType.
        if(CollectionUtils.isNotEmpty(personCpnList)){
            TreeCpnDTO parent = new TreeCpnDTO();
            parent.setKey("PERSON_"+CpnCategoryEnum.M.getCode());
            parent.setLabel(CpnCategoryEnum.M.getName());
            parent.setChildren(new ArrayList());
            //按业条分组
            Map<Boolean,List<CpnConfMasterFormDTO>> bizLinePartitioned = personCpnList.stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getOwnerBizType())));
            //按业条分组-业务组件
            if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(false))){
                //按业条分组-Map分组
                TreeMap<String, List<CpnConfMasterFormDTO>> collectOwnerBizLine = new TreeMap<>(bizLinePartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getOwnerBizType)));
                for(Map.Entry<String,List<CpnConfMasterFormDTO>> m : collectOwnerBizLine.entrySet()){
                    TreeCpnDTO lineCpnDto = new TreeCpnDTO();
                    lineCpnDto.setKey(m.getKey());
                    lineCpnDto.setLabel(OwnerBizTypeEnum.nameByCode(m.getKey()));
                    lineCpnDto.setChildren(new ArrayList());
                    m.getValue().forEach(child -> {
                        TreeCpnDTO treeDto = cpnToTreeCpn(child);
                        lineCpnDto.getChildren().add(treeDto);
                    });
                    parent.getChildren().add(lineCpnDto);
                }
            }
            //按业条分组-直接业务组件
            if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(true))){
                bizLinePartitioned.get(true).forEach(prdDto->{
                    TreeCpnDTO treeCpnDTO = cpnToTreeCpn(prdDto);
                    parent.getChildren().add(treeCpnDTO);
                });
            }
            treeOpenKeys.add(parent.getKey());
            treeCpnDTOList.add(parent);
        }
        // The tree is written into r, the object the endpoint sends back, instead of being
        // returned.
        r.setTreeItems(treeCpnDTOList);
        r.setTreeOpenKeys(treeOpenKeys);
    }

    /**
     * Builds one root whose first child is a placeholder, "first", for components that have
     * neither a business line nor a product, plus one node per category other than
     * CPN_CATETORY_PRODUCT. Product-category components are arranged by business line and then by
     * product.
     */
    private void handBusiTreeMenu(FlowSheetDTO r,List<CpnConfMasterFormDTO> list){
        List<TreeCpnDTO> treeCpnDTOList = new ArrayList<>();
        Set<String> treeOpenKeys = new HashSet<>();
        TreeCpnDTO root = new TreeCpnDTO();
        root.setKey("root");
        root.setLabel("智慧信贷");
        root.setChildren(new ArrayList());
        TreeCpnDTO first = new TreeCpnDTO();
        first.setKey("first");
        first.setLabel("公共产品组件");
        first.setChildren(new ArrayList());
        // The placeholder must stay at index 0 until the end, because later steps reach it through
        // get(0).
        root.getChildren().add(first);
        treeOpenKeys.add("root");
        TreeMap<String, List<CpnConfMasterFormDTO>> collectCpnCategory = new TreeMap<>(list.stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getCpnCategory)));
        // TreeMap iteration visits categories in code order, which fixes the order of the root's
        // children.
        for(Map.Entry<String,List<CpnConfMasterFormDTO>> m1: collectCpnCategory.entrySet()){
            if(CpnCategoryEnum.CPN_CATETORY_PRODUCT.getCode().equals(m1.getKey())){
                if(CollectionUtils.isNotEmpty(m1.getValue())){
                    //按业条分组
                    Map<Boolean,List<CpnConfMasterFormDTO>> bizLinePartitioned = m1.getValue().stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getOwnerBizLine())));
                    // Business lines and products are grouped by their raw text, which also
                    // becomes the label. Group keys are fresh UUIDs that differ on every request,
                    // and only "root" is listed in treeOpenKeys.
                    if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(false))){
                        //按业条分组-Map分组
                        TreeMap<String, List<CpnConfMasterFormDTO>> collectOwnerBizLine = new TreeMap<>(bizLinePartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getOwnerBizLine)));
                        for(Map.Entry<String,List<CpnConfMasterFormDTO>> m : collectOwnerBizLine.entrySet()){
                            TreeCpnDTO lineCpnDto = new TreeCpnDTO();
                            lineCpnDto.setKey(UUIDUtil.getUUID());
                            lineCpnDto.setLabel(m.getKey());
                            lineCpnDto.setChildren(new ArrayList());
                            //按产品分组
                            Map<Boolean,List<CpnConfMasterFormDTO>> bizPrdPartitioned = m.getValue().stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getOwnerBizProduct())));
                            // Within a line, product groups come first, and components without a
                            // product follow as direct children of the line.
                            if(CollectionUtils.isNotEmpty(bizPrdPartitioned.get(false))){
                                //按产品分组-Map分组
                                TreeMap<String, List<CpnConfMasterFormDTO>> collectOwnerBizProduct = new TreeMap<>(bizPrdPartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getOwnerBizProduct)));
                                for(Map.Entry<String,List<CpnConfMasterFormDTO>> m2 : collectOwnerBizProduct.entrySet()){
                                    TreeCpnDTO bizPrdDto = new TreeCpnDTO();
                                    bizPrdDto.setKey(UUIDUtil.getUUID());
                                    bizPrdDto.setLabel(m2.getKey());
                                    bizPrdDto.setChildren(new ArrayList());
                                    m2.getValue().forEach(child -> {
                                        TreeCpnDTO treeDto = cpnToTreeCpn(child);
                                        bizPrdDto.getChildren().add(treeDto);
                                    });
                                    lineCpnDto.getChildren().add(bizPrdDto);
                                }
                            }
                            //按产品分组-直接组件
                            if(CollectionUtils.isNotEmpty(bizPrdPartitioned.get(true))){
                                bizPrdPartitioned.get(true).forEach(prdDto->{
                                    TreeCpnDTO treeCpnDTO = cpnToTreeCpn(prdDto);
                                    lineCpnDto.getChildren().add(treeCpnDTO);
                                });
                            }
                            root.getChildren().add(lineCpnDto);
                        }
                    }
                    //按业条分组-直接产品
                    if(CollectionUtils.isNotEmpty(bizLinePartitioned.get(true))){
                        //按产品分组
                        Map<Boolean,List<CpnConfMasterFormDTO>> bizPrdPartitioned = bizLinePartitioned.get(true).stream().collect(Collectors.partitioningBy(line -> StringUtils.isBlank(line.getOwnerBizProduct())));
                        // Components without a line go to the placeholder when they also lack a
                        // product; otherwise they go into UUID-keyed product groups directly under
                        // root.
                        if(CollectionUtils.isNotEmpty(bizPrdPartitioned.get(true))){
                            bizPrdPartitioned.get(true).forEach(prdDto->{
                                TreeCpnDTO treeCpnDTO = cpnToTreeCpn(prdDto);
                                root.getChildren().get(0).getChildren().add(treeCpnDTO);
                            });
                        }
                        if(CollectionUtils.isNotEmpty(bizPrdPartitioned.get(false))){
                            TreeMap<String, List<CpnConfMasterFormDTO>> collectOwnerBizProduct = new TreeMap<>(bizPrdPartitioned.get(false).stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getOwnerBizProduct)));
                            for(Map.Entry<String,List<CpnConfMasterFormDTO>> m : collectOwnerBizProduct.entrySet()){
                                TreeCpnDTO bizPrdDto = new TreeCpnDTO();
                                bizPrdDto.setKey(UUIDUtil.getUUID());
                                bizPrdDto.setLabel(m.getKey());
                                bizPrdDto.setChildren(new ArrayList());
                                m.getValue().forEach(child -> {
                                    TreeCpnDTO treeDto = cpnToTreeCpn(child);
                                    bizPrdDto.getChildren().add(treeDto);
                                });
                                root.getChildren().add(bizPrdDto);
                            }
                        }
                    }
                }
            }else{
                // Each other category becomes one child of the placeholder, keyed by its category
                // code and labelled through CpnCategoryEnum.nameByCode.
                TreeCpnDTO pubChilds = new TreeCpnDTO();
                pubChilds.setKey(m1.getKey());
                pubChilds.setLabel(CpnCategoryEnum.nameByCode(m1.getKey()));
                if(CollectionUtils.isNotEmpty(m1.getValue())) {
                    List<TreeCpnDTO> pubChildList = new ArrayList<>();
                    m1.getValue().forEach(pubDto -> {
                        TreeCpnDTO treeCpnDTO = cpnToTreeCpn(pubDto);
                        pubChildList.add(treeCpnDTO);
                    });
                    pubChilds.setChildren(pubChildList);
                    root.getChildren().get(0).getChildren().add(pubChilds);
                }
            }
        }
        // The placeholder is dropped when nothing landed in it; for example, if only product
        // components with lines exist, the root's children are just the line nodes.
        if(root.getChildren().get(0).getChildren().isEmpty()){
            root.getChildren().remove(0);
        }
        treeCpnDTOList.add(root);
        r.setTreeItems(treeCpnDTOList);
        r.setTreeOpenKeys(treeOpenKeys);
    }

    /**
     * Uses the same root and placeholder scheme as the business tree, but category A is the one
     * given special grouping, and every other category goes under the placeholder.
     */
    private void handApprTreeMenu(FlowSheetDTO r,List<CpnConfMasterFormDTO> list){
        List<TreeCpnDTO> treeCpnDTOList = new ArrayList<>();
        Set<String> treeOpenKeys = new HashSet<>();
        TreeCpnDTO root = new TreeCpnDTO();
        root.setKey("root");
        root.setLabel("智慧信贷");
        root.setChildren(new ArrayList());
        TreeCpnDTO first = new TreeCpnDTO();
        first.setKey("first");
        first.setLabel("公共审批组件");
        first.setChildren(new ArrayList());
        root.getChildren().add(first);
        treeOpenKeys.add("root");
        TreeMap<String, List<CpnConfMasterFormDTO>> collectCpnCategory = new TreeMap<>(list.stream().collect(Collectors.groupingBy(CpnConfMasterFormDTO::getCpnCategory)));
        for(Map.Entry<String,List<CpnConfMasterFormDTO>> m1: collectCpnCategory.entrySet()){
            if(CpnCategoryEnum.A.getCode().equals(m1.getKey())){
                // Category A components with a cpnType are grouped under UUID-keyed nodes labelled
                // through CpnTypeEnum. Those without one are added straight to root, after the
                // placeholder and before those groups.
                if(CollectionUtils.isNotEmpty(m1.getValue())){
                    //按组件类型
                    TreeMap<String, List<CpnConfMasterFormDTO>> collectCpnType = new TreeMap<>(m1.getValue().stream().filter(c -> StringUtils.isNotBlank(c.getCpnType())).collect(Collectors.groupingBy(CpnConfMasterFormDTO::getCpnType)));
                    m1.getValue().stream().filter(c -> StringUtils.isBlank(c.getCpnType())).forEach(c -> root.getChildren().add(cpnToTreeCpn(c)));
                    for(Map.Entry<String,List<CpnConfMasterFormDTO>> m2 : collectCpnType.entrySet()){
                        TreeCpnDTO cpnTypeDto = new TreeCpnDTO();
                        cpnTypeDto.setKey(UUIDUtil.getUUID());
                        cpnTypeDto.setLabel(CpnTypeEnum.nameByCode(m2.getKey()));
                        cpnTypeDto.setChildren(new ArrayList());
                        m2.getValue().forEach(child -> {
                            TreeCpnDTO treeDto = cpnToTreeCpn(child);
                            cpnTypeDto.getChildren().add(treeDto);
                        });
                        root.getChildren().add(cpnTypeDto);
                    }
                }
            }else{
                TreeCpnDTO pubChilds = new TreeCpnDTO();
                pubChilds.setKey(m1.getKey());
                pubChilds.setLabel(CpnCategoryEnum.nameByCode(m1.getKey()));
                if(CollectionUtils.isNotEmpty(m1.getValue())) {
                    List<TreeCpnDTO> pubChildList = new ArrayList<>();
                    m1.getValue().forEach(pubDto -> {
                        TreeCpnDTO treeCpnDTO = cpnToTreeCpn(pubDto);
                        pubChildList.add(treeCpnDTO);
                    });
                    pubChilds.setChildren(pubChildList);
                    root.getChildren().get(0).getChildren().add(pubChilds);
                }
            }
        }
        if(root.getChildren().get(0).getChildren().isEmpty()){
            root.getChildren().remove(0);
        }
        treeCpnDTOList.add(root);
        r.setTreeItems(treeCpnDTOList);
        r.setTreeOpenKeys(treeOpenKeys);
    }

    /**
     * Turns a component into a leaf keyed by cpnId. CPN_CATEGORY_BASIC and CPN_CATETORY_PRODUCT
     * give AUTO, R gives ROUTE, S gives SUBAPPR, M gives RENGONG and A gives APPR; any other
     * category leaves nodeType unset. The save endpoints map ROUTE, SUBAPPR and RENGONG back to R,
     * S and M.
     */
    private static TreeCpnDTO cpnToTreeCpn(CpnConfMasterFormDTO cpnDto) {
        TreeCpnDTO treeCpnDTO = new TreeCpnDTO();
        treeCpnDTO.setKey(cpnDto.getCpnId());
        treeCpnDTO.setCpnCode(cpnDto.getCpnCode());
        treeCpnDTO.setLabel(cpnDto.getCpnName());
        if (CpnCategoryEnum.CPN_CATEGORY_BASIC.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.AUTO.getCode());
        } else if (CpnCategoryEnum.R.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.ROUTE.getCode());
        } else if (CpnCategoryEnum.CPN_CATETORY_PRODUCT.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.AUTO.getCode());
        } else if (CpnCategoryEnum.S.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.SUBAPPR.getCode());
        } else if (CpnCategoryEnum.M.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.RENGONG.getCode());
        } else if (CpnCategoryEnum.A.getCode().equals(cpnDto.getCpnCategory())) {
            treeCpnDTO.setNodeType(FlowSheetNodeType.APPR.getCode());
        }
        return treeCpnDTO;
    }

    /**
     * @brief 发布业务流程
     *
     */
    @RequestMapping(value = "/client/cpn/pushByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> pushByPk(@RequestBody FlowSheetDTO dto) {
            // Writes Publish directly by batch id without reading the record or its current state;
            // a zero update count, such as for an unknown id, throws instead of returning a
            // message.
            ResponseData responseData = new ResponseData();
            if(StringUtils.isBlank(dto.getBatchId())){
                responseData.setMessage("未传主键！");
                return responseData;
            }
            FlowConfMasterDTO updateDto = new FlowConfMasterDTO();
            updateDto.setBatchId(dto.getBatchId());
            updateDto.setBatchState(BatchState.Publish.getCode());
            int n = flowConfMasterService.updateByPk(updateDto);
            if(n <= 0){
                throw new RuntimeException("业务流程发布异常");
            }
            responseData.setData(n);
            return responseData;
    }

    /**
     * @brief 发布组件流程
     *
     */
    @RequestMapping(value = "/client/cpn/pushCpnByPk", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> pushCpnByPk(@RequestBody FlowSheetDTO dto) {
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getCpnId())){
            responseData.setMessage("未传主键！");
            return responseData;
        }
        // Setting CPN_STATE_ISSUE makes the component appear in the palette queries above, which
        // filter on that state.
        CpnConfMasterFormDTO input = new CpnConfMasterFormDTO();
        input.setCpnId(dto.getCpnId());
        input.setCpnState(CpnStateEnum.CPN_STATE_ISSUE.getCode());
        int n = cpnConfMasterFormService.updateByPk(input);
        if(n <= 0){
            throw new RuntimeException("组件流程发布异常");
        }
        responseData.setData(n);
        return responseData;
    }

    /**
     * @brief 通过节点ID删除节点的全部参数
     *
     */
    @RequestMapping(value = "/client/cpn/delByNodeId", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> delByNodeId(@RequestBody FlowSheetDTO dto) {
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getNodeId())){
            responseData.setMessage("未传节点ID！");
            return responseData;
        }
        // The deleted count is returned as data, and zero is not treated as an error.
        int n = cpnConfNodeService.delAllParamsByNodeId(dto.getNodeId());
        responseData.setData(n);
        return responseData;
    }

    /**
     * @brief 查看通过业务流程主键或组件标识
     *
     */
    @RequestMapping(value = "/client/cpn/view", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowSheetDTO> view(@RequestBody FlowSheetDTO dto) {
        // viewType chooses the source: "cpn" and "busi" return the stored JSON as it is, the
        // progress types overlay run state from instance nodes, and any other value returns a
        // message.
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getFlowId())){
            responseData.setMessage("未传主键ID");
            return responseData;
        }
        if(StringUtils.isBlank(dto.getViewType())){
            responseData.setMessage("未传查询类型");
            return responseData;
        }
        FlowSheetDTO r = new FlowSheetDTO();
        if("cpn".equals(dto.getViewType())){
            CpnConfMasterFormDTO qryDto = new CpnConfMasterFormDTO();
            qryDto.setCpnId(dto.getFlowId());
            CpnConfMasterFormDTO flowConfMasterDTO = cpnConfMasterFormService.queryByPk(qryDto);
            if(flowConfMasterDTO == null){
                responseData.setMessage("主键【"+qryDto.getCpnId()+"】查询不到流程记录！");
                return responseData;
            }
            r.setFlowSheet(flowConfMasterDTO.getCpnSheet());
        }else if("busi".equals(dto.getViewType())){
            FlowConfMasterDTO qryDto = new FlowConfMasterDTO();
            qryDto.setBatchId(dto.getFlowId());
            FlowConfMasterDTO flowConfMasterDTO = flowConfMasterService.queryByPk(qryDto);
            if(flowConfMasterDTO == null){
                responseData.setMessage("主键【"+qryDto.getBatchId()+"】查询不到流程记录！");
                return responseData;
            }
            r.setFlowSheet(flowConfMasterDTO.getFlowSheet());
        }else if("busiProgress".equals(dto.getViewType()) || "aprProgress".equals(dto.getViewType())){
            // Instance nodes are looked up by batch id and serial number, then matched to canvas
            // nodes by task id, which the business save set to the canvas node id.
            FlowInstNodeDTO qryDto = new FlowInstNodeDTO();
            qryDto.setBatchId(dto.getFlowId());
            qryDto.setBatchSerialNo(dto.getSerialNo());
            List<FlowInstNodeDTO> flowInstNodeDTOList = flowInstNodeService.queryList(qryDto);
            FlowConfMasterDTO qryDto2 = new FlowConfMasterDTO();
            qryDto2.setBatchId(dto.getFlowId());
            FlowConfMasterDTO flowConfMasterDTO = flowConfMasterService.queryByPk(qryDto2);
            if(flowConfMasterDTO == null){
                responseData.setMessage("主键【"+qryDto2.getBatchId()+"】查询不到流程记录！");
                return responseData;
            }
            if(CollectionUtils.isNotEmpty(flowInstNodeDTOList)){
                // Maps task id to run state; if several instance rows share a task id, the last
                // one in the list wins.
                Map<String,String> stMap = new HashMap<>();
                for(FlowInstNodeDTO flowInstNodeDTO : flowInstNodeDTOList){
                    stMap.put(flowInstNodeDTO.getTaskId(),flowInstNodeDTO.getTaskRunState());
                }
                try {
                ObjectMapper objectMapper = new ObjectMapper();
                FlowDocumentJson flowDocumentJson = objectMapper.readValue(flowConfMasterDTO.getFlowSheet(), FlowDocumentJson.class);
                for(FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()){
                    // Start and end nodes are left untouched. Every other node gets its run state
                    // and a colour from NodeBackgroundEnum, and the state name is appended in 【】
                    // to its title when non-blank; a node with no instance row is looked up with a
                    // null state.
                    if(!"start".equals(flowNodeJson.getType()) && !"end".equals(flowNodeJson.getType())){
                        String color = NodeBackgroundEnum.colorByCode(stMap.get(flowNodeJson.getId()));
                        flowNodeJson.getData().setNodeRunState(stMap.get(flowNodeJson.getId()));
                        flowNodeJson.getData().setNodeBackground(color);
                        String name = NodeBackgroundEnum.nameByCode(stMap.get(flowNodeJson.getId()));
                        if(StringUtils.isNotBlank(name)){
                            flowNodeJson.getData().setTitle(flowNodeJson.getData().getTitle() + "【"+name+"】");
                        }
                    }
                }
                // The annotated document is serialised back to text for the response; the stored
                // record is not changed.
                r.setFlowSheet(objectMapper.writeValueAsString(flowDocumentJson));
           } catch (Exception e) {
                logger.error("流程图进度查看异常【{}】：",dto.getFlowId(),e);
                responseData.setData("流程图进度查看异常！");
                return responseData;
            }
          }else{
               // With no instance rows, the stored sheet is returned without annotation.
               r.setFlowSheet(flowConfMasterDTO.getFlowSheet());
          }
        }else if("cpnProgress".equals(dto.getViewType())){
            FlowInstNodeDTO qryDto = new FlowInstNodeDTO();
            // The component progress view queries instance nodes with the component id used as the
            // batch id.
            qryDto.setBatchId(dto.getFlowId());
            qryDto.setBatchSerialNo(dto.getSerialNo());
            List<FlowInstNodeDTO> flowInstNodeDTOList = flowInstNodeService.queryList(qryDto);
            CpnConfMasterFormDTO qryDto2 = new CpnConfMasterFormDTO();
            qryDto2.setCpnId(dto.getFlowId());
            CpnConfMasterFormDTO flowConfMasterDTO = cpnConfMasterFormService.queryByPk(qryDto2);
            if(flowConfMasterDTO == null){
                responseData.setMessage("主键【"+qryDto2.getCpnId()+"】查询不到流程记录！");
                return responseData;
            }
            if(CollectionUtils.isNotEmpty(flowInstNodeDTOList)){
                Map<String,String> stMap = new HashMap<>();
                for(FlowInstNodeDTO flowInstNodeDTO : flowInstNodeDTOList){
                    stMap.put(flowInstNodeDTO.getTaskId(),flowInstNodeDTO.getTaskRunState());
                }
                 try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    FlowDocumentJson flowDocumentJson = objectMapper.readValue(flowConfMasterDTO.getCpnSheet(), FlowDocumentJson.class);
                    for(FlowNodeJson flowNodeJson : flowDocumentJson.getNodes()){
                        if(!"start".equals(flowNodeJson.getType()) && !"end".equals(flowNodeJson.getType())){
                            String color = NodeBackgroundEnum.colorByCode(stMap.get(flowNodeJson.getId()));
                            flowNodeJson.getData().setNodeRunState(stMap.get(flowNodeJson.getId()));
                            flowNodeJson.getData().setNodeBackground(color);
                            String name = NodeBackgroundEnum.nameByCode(stMap.get(flowNodeJson.getId()));
                            if(StringUtils.isNotBlank(name)){
                                flowNodeJson.getData().setTitle(flowNodeJson.getData().getTitle() + "【"+name+"】");
                            }
                        }
                    }
                    r.setFlowSheet(objectMapper.writeValueAsString(flowDocumentJson));
                } catch (Exception e) {
                    logger.error("流程图进度查看异常【{}】：",dto.getFlowId(),e);
                    responseData.setData("流程图进度查看异常！");
                    return responseData;
                }
            }else{
                r.setFlowSheet(flowConfMasterDTO.getCpnSheet());
            }
        }else{
            responseData.setMessage("不存在的预览类型！");
            return responseData;
        }

        responseData.setData(r);
        return responseData;
    }

    /**
     * @brief 生成路由子节点
     *
     */
    @RequestMapping(value = "/client/cpn/getRouteChilds", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowSheetDTO> getRouteChilds(@RequestBody FlowSheetDTO dto) {
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getFlowId())){
            responseData.setMessage("未传主键ID");
            return responseData;
        }
        // Child ids are flowId, an underscore, the first 16 characters of the current timestamp
        // and a suffix 1 to 3, so the three ids differ only in the suffix.
        String dateTime = DateTool.getCurrentDateTimeSSS().substring(0,16);
        String id1 = dto.getFlowId()+"_"+dateTime+"1";
        String id2 = dto.getFlowId()+"_"+dateTime+"2";
        String id3 = dto.getFlowId()+"_"+dateTime+"3";
        //路由子节点
        List<FlowNodeJson> routeChilds = new ArrayList<>();
        FlowNodeJson f1 = new FlowNodeJson();
        f1.setId(id1);
        f1.setType("auto");//改为自动节点
        f1.setData(new FlowNodeData("路由自动子节点1","先请选择组件"));
        Map<String,Object> meta1 = new HashMap<>();
        Map<String,Double> position1 = new HashMap<>();
        // Children sit 438 to the right of the route node and 162 apart vertically, centred on it;
        // a route node at (100, 200) gives children at (538, 38), (538, 200) and (538, 362).
        position1.put("x",dto.getX()+438d);
        position1.put("y",dto.getY()-162d);
        meta1.put("position",position1);
        f1.setMeta(meta1);
        FlowNodeJson f2 = new FlowNodeJson();
        f2.setId(id2);
        f2.setType("auto");//改为自动节点
        f2.setData(new FlowNodeData("路由自动子节点2","先请选择组件"));
        Map<String,Object> meta2 = new HashMap<>();
        Map<String,Double> position2 = new HashMap<>();
        position2.put("x",dto.getX()+438d);
        position2.put("y",dto.getY());
        meta2.put("position",position2);
        f2.setMeta(meta2);
        FlowNodeJson f3 = new FlowNodeJson();
        f3.setId(id3);
        f3.setType("auto");//改为自动节点
        f3.setData(new FlowNodeData("路由自动子节点3","先请选择组件"));
        Map<String,Object> meta3 = new HashMap<>();
        Map<String,Double> position3 = new HashMap<>();
        position3.put("x",dto.getX()+438d);
        position3.put("y",dto.getY()+162d);
        meta3.put("position",position3);
        f3.setMeta(meta3);
        routeChilds.add(f1);
        routeChilds.add(f2);
        routeChilds.add(f3);
        //路由节点到各子节点的连线
        WorkflowEdgeJson w1 = new WorkflowEdgeJson(dto.getNodeId(),id1);
        // One edge runs from the node given by nodeId to each child; nothing is saved here, and
        // the nodes and edges are only returned.
        WorkflowEdgeJson w2 = new WorkflowEdgeJson(dto.getNodeId(),id2);
        WorkflowEdgeJson w3 = new WorkflowEdgeJson(dto.getNodeId(),id3);
        List<WorkflowEdgeJson> routeChildEdges  = new ArrayList<>();
        routeChildEdges.add(w1);
        routeChildEdges.add(w2);
        routeChildEdges.add(w3);
        FlowSheetDTO r = new FlowSheetDTO();
        r.setRouteChilds(routeChilds);
        r.setRouteChildEdges(routeChildEdges);
        responseData.setData(r);
        return responseData;
    }

    /**
     * @brief 连接线变化
     *
     */
    @RequestMapping(value = "/client/flow/lineChangeHandle", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowSheetDTO> lineChangeHandle(@RequestBody FlowSheetDTO dto) {
        ResponseData responseData = new ResponseData();
        // The same record serves both insert and delete. The target node id fills flowNodeId,
        // nodeId and targetNodeId, and both source and target nodes must be present because they
        // are dereferenced without null checks.
        PluginConfRouteBranchDTO inOrDel = new PluginConfRouteBranchDTO();
        inOrDel.setFlowId(dto.getFlowId());
        // A fresh UUID branch id is generated on every call, the delete case included.
        inOrDel.setBranchId(UUIDUtil.getUUID());
        inOrDel.setFlowNodeId(dto.getTargetNode().getId());
        inOrDel.setNodeId(dto.getTargetNode().getId());
        inOrDel.setTargetNodeId(dto.getTargetNode().getId());
        inOrDel.setSourceNodeId(dto.getSourceNode().getId());
        if(dto.getTargetNode().getData() != null){
            inOrDel.setCpnNodeId(dto.getTargetNode().getData().getCpnId());
        }
        // ADD_LINE inserts and DELETE_LINE deletes, and a zero count throws; any other type
        // changes nothing and still returns an empty result.
        if("ADD_LINE".equals(dto.getType())){
            int n = pluginConfRouteBranchService.insertInfo(inOrDel);
            if(n <= 0){
                throw new RuntimeException("保存连线变化异常");
            }
        }
        if("DELETE_LINE".equals(dto.getType())){
            int n = pluginConfRouteBranchService.deleteByFlowInfo(inOrDel);
            if(n <= 0){
                throw new RuntimeException("删除连线变化异常");
            }
        }
        FlowSheetDTO r = new FlowSheetDTO();
        responseData.setData(r);
        return responseData;
    }

    @RequestMapping(value = "/client/cpn/viewRel", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<FlowSheetDTO> viewRel(@RequestBody FlowSheetDTO dto) {
        // Builds a star-shaped graph around one component placed at (0, 0) and returns it as sheet
        // JSON; nothing is stored.
        ResponseData responseData = new ResponseData();
        if(StringUtils.isBlank(dto.getFlowId())){
            responseData.setMessage("未传产品组件标识");
            return responseData;
        }
        FlowDocumentJson flowDocumentJson = new FlowDocumentJson();
        List<FlowNodeJson> nodes = new ArrayList<>();
        List<WorkflowEdgeJson> edges = new ArrayList<>();
        Map<String,Object> metaOwn = new HashMap<>();
        CpnConfMasterFormDTO cpnConfMasterFormDTO = new CpnConfMasterFormDTO();
        cpnConfMasterFormDTO.setCpnId(dto.getFlowId());
        CpnConfMasterFormDTO ownOutput = cpnConfMasterFormService.queryByPk(cpnConfMasterFormDTO);
        if(ownOutput == null){
            responseData.setMessage("主键【"+cpnConfMasterFormDTO.getCpnId()+"】查询不到流程记录！");
            return responseData;
        }
        FlowNodeJson ownJson = new FlowNodeJson();
        ownJson.setId(ownOutput.getCpnId());
        ownJson.setType("auto");
        Map<String,Double> positionOwn = new HashMap<>();
        positionOwn.put("x",0d);
        positionOwn.put("y",0d);
        metaOwn.put("position",positionOwn);
        ownJson.setMeta(metaOwn);
        FlowNodeData flowNodeData = new FlowNodeData();
        flowNodeData.setKey(ownOutput.getCpnId());
        flowNodeData.setTitle(ownOutput.getCpnName());
        flowNodeData.setCpnId(ownOutput.getCpnId());
        flowNodeData.setContent("组件编号："+ownOutput.getCpnCode());
        ownJson.setData(flowNodeData);
        nodes.add(ownJson);
        // For "prd", business flows from queryCpnRelList go in a left column with edges into the
        // component, and related components go in a right column with edges out of it. For a type
        // other than "prd" or "cpn", only the centre node is returned.
        if("prd".equals(dto.getViewType())){
            //所有上游流程
            List<FlowConfMasterDTO> upstreamList = flowConfMasterService.queryCpnRelList(dto.getFlowId());
            if(CollectionUtils.isNotEmpty(upstreamList)){
                Double x = -518d;
                // Nodes are spaced 162 apart and centred on y = 0. For an even count n, the first
                // y is -162n/2 + 81, so n = 2 gives -81 and 81, and n = 4 gives -243, -81, 81 and
                // 243. For an odd n it is -162(n-1)/2, so n = 3 gives -162, 0 and 162.
                Double first =  Double.valueOf((-162 * upstreamList.size())/2) + 81d;
                if(upstreamList.size()%2!=0){
                    first = Double.valueOf(-162*(upstreamList.size()-1)/2) ;
                }
                for(FlowConfMasterDTO flowConfObj : upstreamList){
                    FlowNodeJson flowJson = new FlowNodeJson();
                    // A business flow node uses its batch id both as its node id and as cpnId.
                    flowJson.setId(flowConfObj.getBatchId());
                    flowJson.setType("auto");
                    FlowNodeData flowConfData = new FlowNodeData();
                    flowConfData.setTitle(flowConfObj.getBatchName());
                    flowConfData.setContent("业务流程编号："+flowConfObj.getBatchId());
                    flowConfData.setCpnId(flowConfObj.getBatchId());
                    flowJson.setData(flowConfData);
                    Map<String,Double> positionUp = new HashMap<>();
                    positionUp.put("x",x);
                    positionUp.put("y",first);
                    Map<String,Object> metaUp = new HashMap<>();
                    metaUp.put("position",positionUp);
                    flowJson.setMeta(metaUp);
                    nodes.add(flowJson);
                    WorkflowEdgeJson flowEdge = new WorkflowEdgeJson();
                    flowEdge.setSourceNodeID(flowConfObj.getBatchId());
                    flowEdge.setTargetNodeID(ownJson.getId());
                    edges.add(flowEdge);
                    first = first +  162d;
                }
            }

            //所有下游节点
            List<CpnConfMasterFormDTO> downstreamList = cpnConfMasterFormService.queryCpnRelList(dto.getFlowId());
            if(CollectionUtils.isNotEmpty(downstreamList)){
                Double x = 518d;
                // Same centring formula as the left column, applied to the right column at x =
                // 518.
                Double first =  Double.valueOf((-162 * downstreamList.size())/2)  + 81d;
                if(downstreamList.size()%2!=0){
                    first = Double.valueOf(-162*(downstreamList.size()-1)/2) ;
                }
                for(CpnConfMasterFormDTO cpnConfObj : downstreamList){
                    FlowNodeJson cpnJson = new FlowNodeJson();
                    cpnJson.setId(cpnConfObj.getCpnId());
                    cpnJson.setType("auto");
                    FlowNodeData cpnConfData = new FlowNodeData();
                    cpnConfData.setTitle(cpnConfObj.getCpnName());
                    cpnConfData.setContent("组件编号："+cpnConfObj.getCpnCode());
                    cpnConfData.setCpnId(cpnConfObj.getCpnId());
                    Map<String,Double> positionDo = new HashMap<>();
                    positionDo.put("x",x);
                    positionDo.put("y",first);
                    Map<String,Object> metaUp = new HashMap<>();
                    metaUp.put("position",positionDo);
                    cpnJson.setMeta(metaUp);
                    cpnJson.setData(cpnConfData);
                    nodes.add(cpnJson);
                    WorkflowEdgeJson cpnEdge = new WorkflowEdgeJson();
                    cpnEdge.setSourceNodeID(ownJson.getId());
                    cpnEdge.setTargetNodeID(cpnJson.getId());
                    edges.add(cpnEdge);
                    first = first + 162d;
                }
            }
        }

        // For "cpn", products from queryPrdRelList are placed in a left column at x = -518 with
        // edges into the centre node, using the same spacing.
        if("cpn".equals(dto.getViewType())){
            //所有经办产品
            List<CpnConfMasterFormDTO> downstreamList = cpnConfMasterFormService.queryPrdRelList(dto.getFlowId());
            if(CollectionUtils.isNotEmpty(downstreamList)){
                Double x = -518d;
                Double first =  Double.valueOf((-162 * downstreamList.size())/2)  + 81d;
                if(downstreamList.size()%2!=0){
                    first = Double.valueOf(-162*(downstreamList.size()-1)/2) ;
                }
                for(CpnConfMasterFormDTO cpnConfObj : downstreamList){
                    FlowNodeJson cpnJson = new FlowNodeJson();
                    cpnJson.setId(cpnConfObj.getCpnId());
                    cpnJson.setType("auto");
                    FlowNodeData cpnConfData = new FlowNodeData();
                    cpnConfData.setTitle(cpnConfObj.getCpnName());
                    cpnConfData.setCpnId(cpnConfObj.getCpnId());
                    cpnConfData.setContent("组件编号："+cpnConfObj.getCpnCode());
                    Map<String,Double> positionDo = new HashMap<>();
                    positionDo.put("x",x);
                    positionDo.put("y",first);
                    Map<String,Object> metaUp = new HashMap<>();
                    metaUp.put("position",positionDo);
                    cpnJson.setMeta(metaUp);
                    cpnJson.setData(cpnConfData);
                    nodes.add(cpnJson);
                    WorkflowEdgeJson cpnEdge = new WorkflowEdgeJson();
                    cpnEdge.setSourceNodeID(cpnJson.getId());
                    cpnEdge.setTargetNodeID(ownJson.getId());
                    edges.add(cpnEdge);
                    first = first + 162d;
                }
            }
        }
        FlowSheetDTO r = new FlowSheetDTO();
        flowDocumentJson.setNodes(nodes);
        flowDocumentJson.setEdges(edges);
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            r.setFlowSheet(objectMapper.writeValueAsString(flowDocumentJson));
            responseData.setData(r);
            return responseData;
        } catch (Exception e) {
            logger.error("关系处理异常",e);
            // Unlike the other endpoints, a serialisation failure is rethrown wrapped in a
            // RuntimeException instead of being returned as a message.
            throw new RuntimeException(e);
        }
    }

}
