/*
 * Exposes REST endpoints for component-import task records: a list query, a lookup by task id,
 * delete, update and insert on PaasTaskComimportDTO through the service from BaseController.
 * Unlike the other task list endpoints, the list query passes the DTO through with no taskType
 * splitting. Update and insert stamp audit fields before the service call. Delete, update and
 * insert return the service's integer result.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskComimportService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskComimportDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTaskComimportController extends BaseController<PaasTaskComimportDTO, PaasTaskComimportService> {

    /**
      * 查询service列表
      *
      * @param paasTaskComimportDTO 查询条件
      * @return 按条件查询出的数据
      */
    @RequestMapping(value = "/api/paas/task/comimports", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskComimportDTO>> queryPaasTaskComimportAll(PaasTaskComimportDTO paasTaskComimportDTO) {
        // The DTO is bound from request parameters and passed to the service unchanged. A
        // comma-separated taskType is not split here.
        List<PaasTaskComimportDTO> outputVo = getService().queryListByPage(paasTaskComimportDTO);
        return getResponseData(outputVo);
    }

   /**
    * 根据主键属性查询service
    *
    * @param taskId 主键ID
    */
    @RequestMapping(value = "/api/paas/task/comimport/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskComimportDTO> queryByPk(@PathVariable("taskId")String taskId) {
        // The lookup DTO carries only the path task id.
        PaasTaskComimportDTO inVo = new PaasTaskComimportDTO();
    	inVo.setTaskId(taskId);
        PaasTaskComimportDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
	
   /**
    * 根据主键属性删除service
    */
    @RequestMapping(value = "/api/paas/task/comimport", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskComimportDTO inPaasTaskComimportDTO) {
    	// The service's delete count is returned directly.
    	int outputVo = getService().deleteByPk(inPaasTaskComimportDTO);
    	return getResponseData(outputVo);
    }
   /**
    * 根据主键属性更新service
    */
    @RequestMapping(value = "/api/paas/task/comimport", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTaskComimportDTO inPaasTaskComimportDTO) {
        // Runs before getLoginUserId is read, so whatever it sets on the DTO is available for
        // lastUpdateUser.
        this.setUserInfoToVO(inPaasTaskComimportDTO);
        inPaasTaskComimportDTO.setLastUpdateUser(inPaasTaskComimportDTO.getLoginUserId());
        inPaasTaskComimportDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());		
    	// The integer from the service is returned rather than the task id.
    	int outputVo = getService().updateByPk(inPaasTaskComimportDTO);
    	return getResponseData(outputVo);
    }

   /**
    * 新增service
    */
    @RequestMapping(value = "/api/paas/task/comimport", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasTaskComimport(@RequestBody PaasTaskComimportDTO inPaasTaskComimportDTO) {
        // User info goes on the DTO before both audit user fields are copied from the login user
        // id.
        this.setUserInfoToVO(inPaasTaskComimportDTO);
        inPaasTaskComimportDTO.setCreateUser(inPaasTaskComimportDTO.getLoginUserId());
        inPaasTaskComimportDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTaskComimportDTO.setLastUpdateUser(inPaasTaskComimportDTO.getLoginUserId());
        // Copies createTime so the new record's create and last-update times match.
        inPaasTaskComimportDTO.setLastUpdateTime(inPaasTaskComimportDTO.getCreateTime());
        // The check comes after the audit fields are set, but the exception means nothing reaches
        // the service when the list is non-empty.
        if(CollectionUtils.isNotEmpty(inPaasTaskComimportDTO.getComBaseInfoList())){
            // requests carrying a component list are rejected
            throw new RuntimeException("fixme");
        }
        // Always overwritten with a new short UUID, so any task id in the request body is
        // discarded.
        inPaasTaskComimportDTO.setTaskId(UUIDUtil.getShortUUID());
        // The service's integer result is returned, so the caller does not receive the generated
        // task id.
        int outputVo = getService().insert(inPaasTaskComimportDTO);
        return getResponseData(outputVo);
    }
}
