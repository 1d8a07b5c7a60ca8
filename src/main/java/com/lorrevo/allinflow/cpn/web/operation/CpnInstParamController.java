/*
 * Serves the /api/CpnTechParam endpoints, which read and write component instance parameters and
 * build navigation trees for the UI. queryFlowTree and queryProdTree join flow task nodes from
 * FlowConfNodeService with component nodes from CpnConfNodeService into FlowConfParamDTO trees.
 * Both skip any node whose plugin id or base component id is "start" or "end". queryByFlowParam
 * and queryBaseCpnParam return saved instance parameters; when none come back, they build one
 * default per configured component parameter and hand the batch to batchInfo before returning it.
 * The other endpoints pass their input to CpnInstParamService, and insert first loads the
 * component's configured parameters to pass along.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfParamService;
import com.lorrevo.allinflow.cpn.facade.operation.CpnInstParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.FlowConfParamDTO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class CpnInstParamController extends BaseController<CpnInstParamDTO, CpnInstParamService> {
    /**
     * Ids of the boundary nodes of a flow or component graph; nodes carrying either one are left
     * out of both trees.
     */
    private static final String START = "start";
    private static final String END = "end";

    @Autowired
    private CpnInstParamService cpnInstParamService;

    @Autowired
    private CpnConfParamService cpnConfParamService;
    @Autowired
    private FlowConfNodeService flowConfNodeService;

    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    @RequestMapping(value = "/api/CpnTechParam/queryFlowTree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<FlowConfParamDTO>> queryFlowTree(@RequestParam("batchId") String batchId,
                                                              @RequestParam("batchName") String batchName) {
        // The result always holds exactly one element, the root for the batch, which uses the
        // three-argument constructor with batchName twice; a batch with no nodes still yields this
        // root with no children.
        List<FlowConfParamDTO> taskTree = new ArrayList<FlowConfParamDTO>();
        FlowConfParamDTO root = new FlowConfParamDTO(batchId, batchName, batchName);
        taskTree.add(root);
        // Each flow node becomes a second-level child unless its plugin id is start or end, and
        // its own children are the component nodes of that plugin, giving a three-level tree of
        // batch, task and component.
        List<FlowConfNodeDTO> list = flowConfNodeService.queryByBatchId(batchId);
        for (FlowConfNodeDTO flowConfNodeDTO : list) {
            if (!(START.equals(flowConfNodeDTO.getPluginId()) || END.equals(flowConfNodeDTO.getPluginId()))) {
                // Arguments go in this order: batch id, task id, task name, plugin id, then task
                // name again.
                FlowConfParamDTO flowConfParamDTO = new FlowConfParamDTO(batchId, flowConfNodeDTO.getTaskId(), flowConfNodeDTO.getTaskName(), flowConfNodeDTO.getPluginId(), flowConfNodeDTO.getTaskName());
                // Component nodes are looked up by the task's plugin id, so two tasks using the
                // same plugin each get their own set of child objects built from the same lookup.
                List<CpnConfNodeDTO> cpnconfNodeList = cpnConfNodeService.queryByBizCpnId(flowConfNodeDTO.getPluginId());
                for (CpnConfNodeDTO cpnConfNodeDTO : cpnconfNodeList) {
                    // Filtering here is on base component id rather than plugin id. Example: a
                    // plugin whose nodes have base ids start, A, B and end gives its task exactly
                    // two children, A and B.
                    if (!(START.equals(cpnConfNodeDTO.getBaseCpnId()) || END.equals(cpnConfNodeDTO.getBaseCpnId()))) {
                        FlowConfParamDTO cpnParamDTO = new FlowConfParamDTO(batchId, cpnConfNodeDTO.getNodeId(), cpnConfNodeDTO.getNodeName(), cpnConfNodeDTO.getBaseCpnId(), cpnConfNodeDTO.getNodeName());
                        flowConfParamDTO.getChildren().add(cpnParamDTO);
                    }
                }
                // The task is attached only after its children are filled, and it is attached even
                // when every component was filtered out, in which case its child list is empty.
                root.getChildren().add(flowConfParamDTO);
            }

        }
        return getResponseData(taskTree);
    }

    @RequestMapping(value = "/api/CpnTechParam/queryProdTree", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<FlowConfParamDTO>> queryProdTree(@RequestParam("flowId") String flowId,
                                                              @RequestParam("nodeId") String nodeId,
                                                              @RequestParam("cpnId") String cpnId) {
        // Unlike queryFlowTree, the returned list stays empty when no flow node matches flowId,
        // nodeId and cpnId.
        List<FlowConfParamDTO> taskTree = new ArrayList<FlowConfParamDTO>();
        FlowConfNodeDTO flowConfNodeDTO = flowConfNodeService.queryProdTree(flowId, nodeId, cpnId);
        if (flowConfNodeDTO != null) {
            // The root here is the task itself, so the tree has two levels, task and components,
            // with no batch node above them.
            FlowConfParamDTO root = new FlowConfParamDTO(flowConfNodeDTO.getTaskId(), flowConfNodeDTO.getTaskName(), flowConfNodeDTO.getTaskName());
            taskTree.add(root);
            List<CpnConfNodeDTO> cpnconfNodeList = cpnConfNodeService.queryByBizCpnId(flowConfNodeDTO.getPluginId());
            for (CpnConfNodeDTO cpnConfNodeDTO : cpnconfNodeList) {
                if (!(START.equals(cpnConfNodeDTO.getBaseCpnId()) || END.equals(cpnConfNodeDTO.getBaseCpnId()))) {
                    // Children carry the request's flowId in the first position, where
                    // queryFlowTree puts the batch id.
                    FlowConfParamDTO cpnParamDTO = new FlowConfParamDTO(flowId, cpnConfNodeDTO.getNodeId(), cpnConfNodeDTO.getNodeName(), cpnConfNodeDTO.getBaseCpnId(), cpnConfNodeDTO.getNodeName());
                    root.getChildren().add(cpnParamDTO);
                }
            }
        }
        return getResponseData(taskTree);
    }

    /**
     * get cpn params
     *
     * @param taskId
     */
    @RequestMapping(value = "/api/CpnTechParam/queryCpnConfParam", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryCpnConfParam(@RequestParam("taskId") String taskId) {
        List<CpnInstParamDTO> output = cpnInstParamService.queryCpnConfParam(taskId);
        return getResponseData(output);
    }

    /**
     * get cpn params; if none exist yet, defaults are built from the cpn config params and saved
     */
    @RequestMapping(value = "/api/CpnTechParam/queryByFlowParam", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryByFlowParam(@RequestParam("flowId") String flowId,
                                                                @RequestParam("flowNodeId") String flowNodeId,
                                                                @RequestParam("cpnNodeId") String cpnNodeId) {
        // Saved instance parameters for this flow, flow node and component node; a null or empty
        // result leads to default generation below.
        List<CpnInstParamDTO> output = cpnInstParamService.queryByFlowParam(flowId, flowNodeId, cpnNodeId);
        if (CollectionUtils.isEmpty(output)) {
            // Defaults come from the configured parameters of the component with id cpnNodeId; if
            // none are configured, an empty list is returned and nothing is handed to batchInfo.
            List<CpnConfParamDTO> cpnConfParamDTOList = cpnConfParamService.queryByCpnId(cpnNodeId);
            if (CollectionUtils.isEmpty(cpnConfParamDTOList)) {
                output = new ArrayList<CpnInstParamDTO>();
            } else {
                output = new ArrayList<CpnInstParamDTO>();
                // One instance parameter is built per configured parameter, in the same order. The
                // name becomes the data input and the description its description, and the in/out
                // type and input evaluation method are turned into text with String.valueOf.
                for (int i = 0; i < cpnConfParamDTOList.size(); i++) {
                    CpnInstParamDTO cpnInstParamDTO = new CpnInstParamDTO();
                    cpnInstParamDTO.setFlowId(flowId);
                    cpnInstParamDTO.setFlowNodeId(flowNodeId);
                    cpnInstParamDTO.setCpnNodeId(cpnNodeId);
                    cpnInstParamDTO.setCpnDataInput(cpnConfParamDTOList.get(i).getParamName());
                    cpnInstParamDTO.setCpnDataInputDesc(cpnConfParamDTOList.get(i).getParamDesc());
                    cpnInstParamDTO.setParamInoutType(String.valueOf(cpnConfParamDTOList.get(i).getParamInoutType()));
                    cpnInstParamDTO.setCpnAdapType(String.valueOf(cpnConfParamDTOList.get(i).getInEvalMethod()));
                    // Every generated default uses "=" as its assignment operator.
                    cpnInstParamDTO.setCpnAssignOperate("=");

                    output.add(cpnInstParamDTO);
                }
                // The generated defaults go to batchInfo before the response is built, so the
                // caller gets back the same objects that were passed in; if batchInfo throws, no
                // list is returned.
                cpnInstParamService.batchInfo(output);
            }
        }

        return getResponseData(output);
    }

    /**
     * get cpn params; if none exist yet, defaults are built from the cpn config params and saved
     */
    @RequestMapping(value = "/api/CpnTechParam/queryBaseCpnParam", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryBaseCpnParam(@RequestParam("flowId") String flowId,
                                                                 @RequestParam("flowNodeId") String flowNodeId,
                                                                 @RequestParam("cpnNodeId") String cpnNodeId) {
        // Same fallback as queryByFlowParam; only the service query that looks for existing rows
        // differs.
        List<CpnInstParamDTO> output = cpnInstParamService.queryBaseCpnParam(flowId,flowNodeId,cpnNodeId);
        if(CollectionUtils.isEmpty(output)){
            List<CpnConfParamDTO> cpnConfParamDTOList = cpnConfParamService.queryByCpnId(cpnNodeId);
            if (CollectionUtils.isEmpty(cpnConfParamDTOList)){
                output = new ArrayList<CpnInstParamDTO>();
            }else{
                output = new ArrayList<CpnInstParamDTO>();
                for (int i = 0;i<cpnConfParamDTOList.size();i++){
                    CpnInstParamDTO cpnInstParamDTO=new CpnInstParamDTO();
                    cpnInstParamDTO.setFlowId(flowId);cpnInstParamDTO.setFlowNodeId(flowNodeId);cpnInstParamDTO.setCpnNodeId(cpnNodeId);
                    cpnInstParamDTO.setCpnDataInput(cpnConfParamDTOList.get(i).getParamName());cpnInstParamDTO.setCpnDataInputDesc(cpnConfParamDTOList.get(i).getParamDesc());
                    cpnInstParamDTO.setParamInoutType(String.valueOf(cpnConfParamDTOList.get(i).getParamInoutType()));cpnInstParamDTO.setCpnAdapType(String.valueOf(cpnConfParamDTOList.get(i).getInEvalMethod()));cpnInstParamDTO.setCpnAssignOperate("=");

                    output.add(cpnInstParamDTO);
                }
                cpnInstParamService.batchInfo(output);
            }
        }

        return getResponseData(output);
    }
    /**
     * get cpn params
     *
     * @param flowId
     * @param cpnId
     */
    @RequestMapping(value = "/api/CpnTechParam/queryByCpnId", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryByCpnId(@RequestParam("flowId") String flowId, @RequestParam("cpnId") String cpnId) {
        List<CpnInstParamDTO> output = cpnInstParamService.queryByCpnId(flowId, cpnId);
        return getResponseData(output);
    }

    /**
     * 查询列表信息
     *
     * @param input CpnInstParamDTO
     * @return ResponseData<List<CpnInstParamDTO>>
     */
    @RequestMapping(value = "/api/CpnTechParam/queryList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryList(CpnInstParamDTO input) {
        // With no @RequestBody, Spring binds input from request parameters or form fields, not
        // from a JSON body.
        List<CpnInstParamDTO> output = cpnInstParamService.queryCpnTechParamList(input);
        return getResponseData(output);
    }

    /**
     * 查询列表信息
     *
     * @param flowId
     * @param cpnId
     * @return ResponseData<List<CpnInstParamDTO>>
     */
    @RequestMapping(value = "/api/CpnTechParam/queryInfo", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<CpnInstParamDTO>> queryInfo(@RequestParam("flowId") String flowId, @RequestParam("cpnId") String cpnId) {
        List<CpnInstParamDTO> output = cpnInstParamService.queryInfo(flowId, cpnId);
        return getResponseData(output);
    }

    /**
     * @param input 入参CpnInstParamDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnTechParam/insert", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insert(@RequestBody CpnInstParamDTO input) {
        // The configured parameters for input's cpnId are loaded first and given to insertInfo
        // together with the input; the int it returns goes back unchanged.
        List<CpnConfParamDTO> list = cpnConfParamService.queryByCpnId(input.getCpnId());
        int output = cpnInstParamService.insertInfo(input, list);
        return getResponseData(output);
    }

    /**
     * @param input 入参List<CpnInstParamDTO>
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnTechParam/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> update(@RequestBody List<CpnInstParamDTO> input) {
        // The whole list arrives in one JSON body, and the single count from updateInfo is passed
        // back.
        int output = cpnInstParamService.updateInfo(input);
        return getResponseData(output);
    }

    /**
     * @param input 入参CpnInstParamDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/CpnTechParam/delete", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody CpnInstParamDTO input) {
        // This DELETE mapping reads the parameter to remove from a JSON request body.
        int outputVo = cpnInstParamService.deleteCpnTechParam(input);
        return getResponseData(outputVo);
    }
}
