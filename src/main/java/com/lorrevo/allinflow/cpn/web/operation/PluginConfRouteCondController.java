/*
 * Serves the REST endpoints for the route conditions of a plugin. One GET builds a tree of
 * variables that conditions can use. The other endpoints pass their request bodies to
 * PluginConfRouteCondService and wrap its result with getResponseData. queryTree is the only
 * method with logic of its own: it asks FlowConfVariableService for two lists and hangs them under
 * fixed group nodes. No state is kept between requests, so the endpoints can be called in any
 * order.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteCondService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteTreeDto;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfVariableService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfVariableDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PluginConfRouteCondController extends BaseController<PluginConfRouteCondDTO, PluginConfRouteCondService> {

    /**
     * Injected separately from the service that BaseController holds, and used by every endpoint
     * except queryTree.
     */
    @Autowired
    private PluginConfRouteCondService pluginConfRouteCondService;

    /**
     * Supplies the variables that queryTree lists; both of its queries take the same pluginId and
     * taskId.
     */
    @Autowired
    private FlowConfVariableService flowConfVariableService;

    @RequestMapping(value = "/api/CpnConfRouteCond/queryTree",method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<List<PluginConfRouteTreeDto>> queryTree(@RequestParam("pluginId") String pluginId, @RequestParam("taskId") String taskId){
        // Builds a fixed skeleton: a root with id 0 whose children are group 1 for global
        // variables and group 2 for component variables. The returned list holds only that root.
        List<PluginConfRouteTreeDto> taskTree = new ArrayList<>();
        PluginConfRouteTreeDto root = new PluginConfRouteTreeDto("0", "流程变量", "流程变量");
        taskTree.add(root);
        PluginConfRouteTreeDto flowParamContext = new PluginConfRouteTreeDto("1", "全局变量", "全局变量");
        // Nodes are attached through getChildren(), so the tree only fills in if that call returns
        // the node's own list and that list accepts additions.
        root.getChildren().add(flowParamContext);
        PluginConfRouteTreeDto cpnParamContext = new PluginConfRouteTreeDto("2", "组件变量", "组件变量");
        root.getChildren().add(cpnParamContext);
        List<FlowConfVariableDTO> flowList = flowConfVariableService.queryFlowParam(pluginId, taskId);
        for (FlowConfVariableDTO flowConfVariableDTO : flowList) {
            // Each leaf passes the param code as its first value and shows the code and name
            // together. For example, code amt and name Amount give the label amt[Amount]. Leaves
            // appear in the order the service returns them.
            PluginConfRouteTreeDto pluginConfRouteTreeDto = new PluginConfRouteTreeDto(flowConfVariableDTO.getParamCode(), flowConfVariableDTO.getParamName(), flowConfVariableDTO.getParamCode() + "[" + flowConfVariableDTO.getParamName() + "]");
            flowParamContext.getChildren().add(pluginConfRouteTreeDto);
        }
        // Component params go under group 2 the same way. If either query returns an empty list,
        // its group node is still sent, just with no children.
        List<FlowConfVariableDTO> cpnList = flowConfVariableService.queryCpnParam(pluginId, taskId);
        for (FlowConfVariableDTO flowConfVariableDTO : cpnList) {
            PluginConfRouteTreeDto pluginConfRouteTreeDto = new PluginConfRouteTreeDto(flowConfVariableDTO.getParamCode(), flowConfVariableDTO.getParamName(), flowConfVariableDTO.getParamCode() + "[" + flowConfVariableDTO.getParamName() + "]");
            cpnParamContext.getChildren().add(pluginConfRouteTreeDto);
        }
        return getResponseData(taskTree);
    }

    /**
     * 自定义条件查询列表
     */
    @RequestMapping(value = "/api/CpnConfRouteCond/queryList",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PluginConfRouteCondDTO>> queryList(@RequestBody PluginConfRouteCondDTO input){
        List<PluginConfRouteCondDTO> output = pluginConfRouteCondService.queryByCondition(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfRouteCond/queryByInfo",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PluginConfRouteCondDTO> queryByInfo(@RequestBody PluginConfRouteCondDTO input){
        PluginConfRouteCondDTO output = pluginConfRouteCondService.queryByInfo(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfRouteCond/insert",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insert(@RequestBody PluginConfRouteCondDTO input){
        int output = pluginConfRouteCondService.insertInfo(input);
        return getResponseData(output);
    }

    @RequestMapping(value = "/api/CpnConfRouteCond/update",method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> update(@RequestBody List<PluginConfRouteCondDTO> input){
        int output = pluginConfRouteCondService.updateInfo(input);
        return getResponseData(output);
    }

    /**
     * 删除路由分支记录
     * @param input 路由条件VO
     * @return 返回删除影响的记录数
     */
    @RequestMapping(value="/api/CpnConfRouteCond/delete", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginConfRouteCondDTO input) {
        // Mapped to HTTP DELETE but still reads a JSON body, so clients must put the condition in
        // the body of the DELETE request.
        int outputVo = pluginConfRouteCondService.deleteCpnConfRouteBranch(input);
        return getResponseData(outputVo);
    }
}
