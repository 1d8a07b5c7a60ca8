/*
 * Exposes endpoints for scheduled-job configuration records. Paged list, get by jobCode, delete,
 * update and insert go through the service from getService(), while the start, disable and enable
 * actions go to a separate SSrvsCronExecuteService. The CRUD handlers wrap service results with
 * getResponseData. The action handlers turn the boolean each execute-service call returns into a
 * response holding that flag plus a success or failure message. The list binds request parameters,
 * the GET takes jobCode from the path, and the rest read a JSON body.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.SSrvsCronConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SSrvsCronConfDTO;
import com.lorrevo.allinflow.executor.facade.SSrvsCronExecuteService;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定时任务配置信息表控制类
 */
@RestController
@RequestMapping("/")
public class SSrvsCronConfController extends BaseController<SSrvsCronConfDTO, SSrvsCronConfService> {

    /**
     * Injected by type. The three action endpoints call only this service and never getService().
     */
    @Autowired
    private SSrvsCronExecuteService sSrvsCronExecuteService;

	/**
     * @Description 分页查询定时任务配置信息表信息
     * @param dto
     */
    @RequestMapping(value = "/api/s/srvs/cron/confs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSrvsCronConfDTO>> querySSrvsCronConfAll(SSrvsCronConfDTO dto) {
        // Without @RequestBody the dto is bound from query or form parameters.
        List<SSrvsCronConfDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键查询定时任务配置信息表信息
     * @param jobCode
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf/{jobCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSrvsCronConfDTO> queryByPk(@PathVariable("jobCode") String jobCode) {
        SSrvsCronConfDTO inVo= new SSrvsCronConfDTO();
        // jobCode from the path is the only field set, so it alone identifies the record, and
        // /api/s/srvs/cron/conf/J1 queries with jobCode "J1".
        inVo.setJobCode(jobCode);
        SSrvsCronConfDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 根据主键删除定时任务配置信息表信息
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        // Delete, update and insert take the DTO as a JSON body, and the service's int result is
        // returned unchanged.
        int outputVo = getService().deleteByPk(inSSrvsCronConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * @Description 根据主键更新定时任务配置信息表信息
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        int outputVo = getService().updateByPk(inSSrvsCronConfDTO);
        return getResponseData(outputVo);
    }
    
    /**
     * @Description 插入定时任务配置信息表信息
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSrvsCronConf(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        int outputVo = getService().insert(inSSrvsCronConfDTO);
        return getResponseData(outputVo);
    }

    /**
     * @Description 手工启动任务
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf/do/start", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Boolean> startTask(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        ResponseData<Boolean> data = null;
        // The whole DTO goes to the execute service. A true result yields a response with true and
        // a success message, and a false result yields false and a failure message, so a failed
        // start is reported in the body rather than thrown here.
        if(sSrvsCronExecuteService.startTask(inSSrvsCronConfDTO)){
            data = getResponseData(true);
            data.setMessage("手工发起成功！");
        } else {
            data = getResponseData(false);
            data.setMessage("手工发起失败！");
        }
        return data;
    }

    /**
     * @Description 禁用定时任务
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf/do/false", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Boolean> doDisable(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        ResponseData<Boolean> data = null;
        // The /do/false path disables the job, and the boolean result picks between the disabled
        // and disable-failed messages.
        if(sSrvsCronExecuteService.doDisable(inSSrvsCronConfDTO)){
            data = getResponseData(true);
            data.setMessage("定时任务已禁用！");
        } else {
            data = getResponseData(false);
            data.setMessage("定时任务禁用失败！");
        }
        return data;
    }

    /**
     * @Description 启用定时任务
     * @param inSSrvsCronConfDTO
     */
    @RequestMapping(value = "/api/s/srvs/cron/conf/do/initial", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Boolean> doInitial(@RequestBody SSrvsCronConfDTO inSSrvsCronConfDTO) {
        ResponseData<Boolean> data = null;
        // The /do/initial path enables the job, and as with start and disable, the message follows
        // the boolean result.
        if(sSrvsCronExecuteService.doInitial(inSSrvsCronConfDTO)){
            data = getResponseData(true);
            data.setMessage("定时任务启用成功！");
        } else {
            data = getResponseData(false);
            data.setMessage("定时任务启用失败！");
        }
        return data;
    }

}
