/*
 * Exposes REST endpoints for card-generation task records: a filtered list, a lookup by task id,
 * delete, update and insert on PaasTaskCardgenDTO through the service from BaseController. Update
 * and insert stamp audit user and time before calling the service. Both return the task id rather
 * than the service's row count, while delete returns the count.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasTaskCardgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskCardgenDTO;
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
public class PaasTaskCardgenController extends BaseController<PaasTaskCardgenDTO, PaasTaskCardgenService> {

    /**
      * 查询service列表
      *
      * @param paasTaskCardgenDTO 查询条件
      * @return 按条件查询出的数据
      */
    @RequestMapping(value = "/api/paas/task/cardgens", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskCardgenDTO>> queryPaasTaskCardgenAll(PaasTaskCardgenDTO paasTaskCardgenDTO) {
        // The DTO is bound from request parameters. A comma in taskType makes it a multi-value
        // filter: "A,B" becomes taskTypes [A, B] and taskType is cleared so both filters do not
        // apply at once. Values without a comma, or null, are left as is.
        if(StringUtils.contains(paasTaskCardgenDTO.getTaskType(),",")){
            // Empty tokens are dropped, so "A,,B" also yields [A, B].
            String[] taskTypes = StringUtils.split(paasTaskCardgenDTO.getTaskType(),",");
            paasTaskCardgenDTO.setTaskTypes(Arrays.asList(taskTypes));
            paasTaskCardgenDTO.setTaskType(null);
        }
        List<PaasTaskCardgenDTO> outputVo = getService().queryListByPage(paasTaskCardgenDTO);
        return getResponseData(outputVo);
    }

   /**
    * 根据主键属性查询service
    *
    * @param taskId 主键ID
    */
    @RequestMapping(value = "/api/paas/task/cardgen/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskCardgenDTO> queryByPk(@PathVariable("taskId")String taskId) {
        // Only the task id from the path is set on the lookup DTO.
        PaasTaskCardgenDTO inVo = new PaasTaskCardgenDTO();
    	inVo.setTaskId(taskId);
        PaasTaskCardgenDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
	
   /**
    * 根据主键属性删除service
    */
    @RequestMapping(value = "/api/paas/task/cardgen", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskCardgenDTO inPaasTaskCardgenDTO) {
    	// The delete count from the service is returned unchanged.
    	int outputVo = getService().deleteByPk(inPaasTaskCardgenDTO);
    	return getResponseData(outputVo);
    }
   /**
    * 根据主键属性更新service
    */
    @RequestMapping(value = "/api/paas/task/cardgen", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<String> updateByPk(@RequestBody PaasTaskCardgenDTO inPaasTaskCardgenDTO) {
        // Must run before getLoginUserId is read, so whatever it puts on the DTO is present when
        // lastUpdateUser is copied.
        this.setUserInfoToVO(inPaasTaskCardgenDTO);
        inPaasTaskCardgenDTO.setLastUpdateUser(inPaasTaskCardgenDTO.getLoginUserId());
        inPaasTaskCardgenDTO.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());		
    	// The service result is ignored. The caller receives the task id from the request body
    	// even if no row matched.
    	getService().updateByPk(inPaasTaskCardgenDTO);
    	return getResponseData(inPaasTaskCardgenDTO.getTaskId());
    }

   /**
    * 新增service
    */
   @RequestMapping(value = "/api/paas/task/cardgen", method = RequestMethod.POST)
   @ResponseBody
   public ResponseData<String> insertPaasTaskCardgen(@RequestBody PaasTaskCardgenDTO inPaasTaskCardgenDTO) {
       // User info is set before the login user id is copied into the create and update user
       // fields.
       this.setUserInfoToVO(inPaasTaskCardgenDTO);
       inPaasTaskCardgenDTO.setCreateUser(inPaasTaskCardgenDTO.getLoginUserId());
       inPaasTaskCardgenDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
       inPaasTaskCardgenDTO.setLastUpdateUser(inPaasTaskCardgenDTO.getLoginUserId());
       // Reuses createTime so a new record's two timestamps are equal.
       inPaasTaskCardgenDTO.setLastUpdateTime(inPaasTaskCardgenDTO.getCreateTime());
       // Only a null, empty or whitespace-only task id is replaced. A supplied id is stored and
       // returned as is.
       if (StringUtils.isBlank(inPaasTaskCardgenDTO.getTaskId())) {
           inPaasTaskCardgenDTO.setTaskId(UUIDUtil.getShortUUID());
       }
       getService().insert(inPaasTaskCardgenDTO);
       // Returns the id actually used, so callers learn the generated one when they sent none.
       return getResponseData(inPaasTaskCardgenDTO.getTaskId());
   }
}
