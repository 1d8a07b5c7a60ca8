/*
 * Exposes endpoints for environment sync records keyed by envId and subsId, plus endpoints that
 * start a sync run and report its state. All work goes to the service from getService(). The /api
 * handlers wrap results with getResponseData, while the /client handler returns the service's raw
 * String. The CRUD paths use plural paths for queries and singular paths for writes. The two sync
 * triggers differ in who chooses the run type.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsSyncService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsSyncDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 环境同步记录
 */
@RestController
@RequestMapping("/")
public class PaasSubsSyncController extends
        BaseController<PaasSubsSyncDTO, PaasSubsSyncService> {
	
	/**
     * 分页查询所有对象
     *
     * @param dto 传入参数
     * @return ResponseData
     */
	@RequestMapping(value = "/api/paas/subs/syncs", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<PaasSubsSyncDTO>> queryPaasSubsSyncAll(PaasSubsSyncDTO dto) {
		// dto is bound from query or form parameters because it has no @RequestBody, so filters
		// and paging values arrive that way.
		List<PaasSubsSyncDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}
	
	/**
    * 通过主键查询单条记录
    * @param envId
    * @param subsId
    * @return ResponseData
    */
   @RequestMapping(value = "/api/paas/subs/sync/{envId}/{subsId}", method = RequestMethod.GET)
   @ResponseBody
   public ResponseData<PaasSubsSyncDTO> queryByPk(@PathVariable("envId") String envId,@PathVariable("subsId") String subsId) {
       // The lookup key is built from both path segments, envId first. For example,
       // /api/paas/subs/sync/DEV/S1 gives envId DEV and subsId S1.
       PaasSubsSyncDTO inVo = new PaasSubsSyncDTO();
       inVo.setEnvId(envId);
inVo.setSubsId(subsId);
       PaasSubsSyncDTO outputVo = getService().queryByPk(inVo);
       return getResponseData(outputVo);
   }
   
   /**
    * 通过主键删除单条记录
    * @param inPaasSubsSyncDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/sync", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsSyncDTO inPaasSubsSyncDTO) {
        // Here the key pair is read from the JSON body rather than the path.
        int outputVo = getService().deleteByPk(inPaasSubsSyncDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 通过主键修改单条记录
    * @param inPaasSubsSyncDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/sync", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsSyncDTO inPaasSubsSyncDTO) {
        // The full body DTO goes to updateByPk, and its int result is returned unchanged.
        int outputVo = getService().updateByPk(inPaasSubsSyncDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 新增单条记录
    * @param inPaasSubsSyncDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/sync", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSubsSync(@RequestBody PaasSubsSyncDTO inPaasSubsSyncDTO) {
        int outputVo = getService().insert(inPaasSubsSyncDTO);
        return getResponseData(outputVo);
    }

    /**
     * A GET on this path starts a sync run. The run type is fixed to local, so the caller cannot
     * choose it.
     */
    @RequestMapping(value = "/api/paas/subs/sync/exec",method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> execSync() {
        String outVo = getService().execSync("local");
        return getResponseData(outVo);
    }

    /**
     * fetchExecSyncState takes no arguments, so this endpoint needs no run type or IDs from the
     * caller.
     */
    @RequestMapping(value = "/api/paas/subs/sync/exec/state",method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> fetchExecSyncState() {
        String outVo = getService().fetchExecSyncState();
        return getResponseData(outVo);
    }

    @RequestMapping(value = "/client/PaasSubsSyncService/execSync", method = RequestMethod.POST)
    public String execSync_client(@RequestParam("runType") String runType) {
        String result = getService().execSync(runType);
        return result;
    }

}
