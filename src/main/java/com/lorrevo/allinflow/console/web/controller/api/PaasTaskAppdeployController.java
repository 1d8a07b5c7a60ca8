/*
 * Exposes REST endpoints for app-deploy task records: a filtered list, a lookup by task id,
 * delete, update and insert. Each endpoint hands a PaasTaskAppdeployDTO to the service from
 * BaseController and wraps the result with getResponseData. Update and insert first stamp the
 * audit user and time on the DTO. Insert also supplies a short UUID when no task id arrives.
 * Delete, update and insert all return the service's integer result.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskAppdeployService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppdeployDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTaskAppdeployController extends BaseController<PaasTaskAppdeployDTO, PaasTaskAppdeployService> {

    /**
      * 查询service列表
      *
      * @param paasTaskAppdeployDTO 查询条件
      * @return 按条件查询出的数据
      */
    @RequestMapping(value = "/api/paas/task/appdeploys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskAppdeployDTO>> queryPaasTaskAppdeployAll(PaasTaskAppdeployDTO paasTaskAppdeployDTO) {
        // The DTO is bound from request parameters, not a JSON body. A comma in taskType turns it
        // into a multi-value filter: "A,B" becomes taskTypes [A, B], and taskType is cleared so
        // the single-value filter does not also apply. A null or comma-free value passes through
        // unchanged.
        if(StringUtils.contains(paasTaskAppdeployDTO.getTaskType(),",")){
            // StringUtils.split drops empty tokens, so "A,,B," yields just [A, B].
            String[] taskTypes = StringUtils.split(paasTaskAppdeployDTO.getTaskType(),",");
            paasTaskAppdeployDTO.setTaskTypes(Arrays.asList(taskTypes));
            paasTaskAppdeployDTO.setTaskType(null);
        }
        List<PaasTaskAppdeployDTO> outputVo = getService().queryListByPage(paasTaskAppdeployDTO);
        return getResponseData(outputVo);
    }

   /**
    * 根据主键属性查询service
    *
    * @param taskId 主键ID
    */
    @RequestMapping(value = "/api/paas/task/appdeploy/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskAppdeployDTO> queryByPk(@PathVariable("taskId")String taskId) {
        // Only the task id is set on the probe DTO, so the key is its sole populated field for the
        // lookup.
        PaasTaskAppdeployDTO inVo = new PaasTaskAppdeployDTO();
    	inVo.setTaskId(taskId);
        PaasTaskAppdeployDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
	
   /**
    * 根据主键属性删除service
    */
    @RequestMapping(value = "/api/paas/task/appdeploy", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskAppdeployDTO inPaasTaskAppdeployDTO) {
    	// The body only needs to carry the key fields; the integer the service returns is passed
    	// back to the caller as is.
    	int outputVo = getService().deleteByPk(inPaasTaskAppdeployDTO);
    	return getResponseData(outputVo);
    }
   /**
    * 根据主键属性更新service
    */
    @RequestMapping(value = "/api/paas/task/appdeploy", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTaskAppdeployDTO inPaasTaskAppdeployDTO) {
        // Runs before getLoginUserId is read, so whatever it puts on the DTO is in place when
        // lastUpdateUser is copied from it.
        this.setUserInfoToVO(inPaasTaskAppdeployDTO);
        inPaasTaskAppdeployDTO.setLastUpdateUser(inPaasTaskAppdeployDTO.getLoginUserId());
        inPaasTaskAppdeployDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());		
    	int outputVo = getService().updateByPk(inPaasTaskAppdeployDTO);
    	return getResponseData(outputVo);
    }

   /**
    * 新增service
    */
   @RequestMapping(value = "/api/paas/task/appdeploy", method = RequestMethod.POST)
   @ResponseBody
   public ResponseData<Integer> insertPaasTaskAppdeploy(@RequestBody PaasTaskAppdeployDTO inPaasTaskAppdeployDTO) {
       // Same ordering as in update: user info is set on the DTO before the login user id is
       // copied into both audit user fields.
       this.setUserInfoToVO(inPaasTaskAppdeployDTO);
       inPaasTaskAppdeployDTO.setCreateUser(inPaasTaskAppdeployDTO.getLoginUserId());
       inPaasTaskAppdeployDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
       inPaasTaskAppdeployDTO.setLastUpdateUser(inPaasTaskAppdeployDTO.getLoginUserId());
       // Copies createTime instead of reading the clock a second time, so a new row's create and
       // last-update times are identical.
       inPaasTaskAppdeployDTO.setLastUpdateTime(inPaasTaskAppdeployDTO.getCreateTime());
       // A caller-supplied task id is kept. Only a null, empty or whitespace-only id is replaced.
       if (StringUtils.isBlank(inPaasTaskAppdeployDTO.getTaskId())) {
           inPaasTaskAppdeployDTO.setTaskId(UUIDUtil.getShortUUID());
       }
       // The response carries the service's integer result, not the generated task id.
       int outputVo = getService().insert(inPaasTaskAppdeployDTO);
       return getResponseData(outputVo);
   }
}
