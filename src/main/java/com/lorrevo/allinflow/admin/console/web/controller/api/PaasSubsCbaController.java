/*
 * Serves HTTP endpoints for records that link a subs ID to a business capability code, using the
 * pair subsId and cbaCode as the key. Each handler forwards to the service from getService() and
 * wraps the outcome with getResponseData. Queries go through the plural /subs/cbas paths with
 * request-parameter binding. Writes for a single record share /subs/cba, take a JSON body and are
 * chosen by HTTP method.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasSubsCbaService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsCbaDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目关联业务能力域
 */
@RestController
@RequestMapping("/")
public class PaasSubsCbaController extends
        BaseController<PaasSubsCbaDTO, PaasSubsCbaService> {
	
	/**
     * 分页查询所有对象
     *
     * @param dto 传入参数
     * @return ResponseData
     */
	@RequestMapping(value = "/api/paas/subs/cbas", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<PaasSubsCbaDTO>> queryPaasSubsCbaAll(PaasSubsCbaDTO dto) {
		// With no @RequestBody, Spring fills dto from query or form parameters. These hold the
		// filters and the paging values that queryListByPage uses.
		List<PaasSubsCbaDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}
	
	/**
    * 查询所有对象
    * @param dto 输入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/cbas/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsCbaDTO>> queryAllList(PaasSubsCbaDTO dto){
        // Uses the same binding as the paged query; this one calls queryList instead.
        List<PaasSubsCbaDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }
	
	/**
    * 通过主键查询单条记录
    * @param subsId
    * @param cbaCode
    * @return ResponseData
    */
   @RequestMapping(value = "/api/paas/subs/cba/{subsId}/{cbaCode}", method = RequestMethod.GET)
   @ResponseBody
   public ResponseData<PaasSubsCbaDTO> queryByPk(@PathVariable("subsId") String subsId,@PathVariable("cbaCode") String cbaCode) {
       // Both halves of the key come from the path, subsId first and cbaCode second. For example,
       // /api/paas/subs/cba/S1/C01 gives subsId S1 and cbaCode C01; swapping the segments would
       // look up a different record.
       PaasSubsCbaDTO inVo = new PaasSubsCbaDTO();
       inVo.setSubsId(subsId);
inVo.setCbaCode(cbaCode);
       PaasSubsCbaDTO outputVo = getService().queryByPk(inVo);
       return getResponseData(outputVo);
   }
   
   /**
    * 通过主键删除单条记录
    * @param inPaasSubsCbaDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/cba", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsCbaDTO inPaasSubsCbaDTO) {
        // For deletion the composite key is read from the JSON body, so both subsId and cbaCode
        // are taken from there.
        int outputVo = getService().deleteByPk(inPaasSubsCbaDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 通过主键修改单条记录
    * @param inPaasSubsCbaDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/cba", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsCbaDTO inPaasSubsCbaDTO) {
        // updateByPk receives the full body DTO, and its int result is returned as is.
        int outputVo = getService().updateByPk(inPaasSubsCbaDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 新增单条记录
    * @param inPaasSubsCbaDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/subs/cba", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSubsCba(@RequestBody PaasSubsCbaDTO inPaasSubsCbaDTO) {
        // Inserts the body DTO, and the int returned by insert becomes the response data.
        int outputVo = getService().insert(inPaasSubsCbaDTO);
        return getResponseData(outputVo);
    }
	
}
