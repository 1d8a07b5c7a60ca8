/*
 * Maps HTTP requests for business capability records, keyed by cbaCode, onto the service from
 * getService() and returns every result through getResponseData. Reads use the plural /infos
 * paths, with parameters bound from the request. Writes for a single record use /info with a JSON
 * body, and the HTTP method decides which write runs.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasCbaInfoService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaInfoDTO;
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
 * 业务能力域
 */
@RestController
@RequestMapping("/")
public class PaasCbaInfoController extends
        BaseController<PaasCbaInfoDTO, PaasCbaInfoService> {
	
	/**
     * 分页查询所有对象
     *
     * @param dto 传入参数
     * @return ResponseData
     */
	@RequestMapping(value = "/api/paas/cba/infos", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<PaasCbaInfoDTO>> queryPaasCbaInfoAll(PaasCbaInfoDTO dto) {
		// Binds dto from query or form parameters because it has no @RequestBody. These carry both
		// the filter values and the paging values for queryListByPage.
		List<PaasCbaInfoDTO> outputVo = getService().queryListByPage(dto);
		return getResponseData(outputVo);
	}
	
	/**
    * 查询所有对象
    * @param dto 输入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/cba/infos/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasCbaInfoDTO>> queryAllList(PaasCbaInfoDTO dto){
        // Unpaged counterpart of the query above. It binds parameters the same way but calls
        // queryList.
        List<PaasCbaInfoDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }
	
	/**
    * 通过主键查询单条记录
    * @param cbaCode
    * @return ResponseData
    */
   @RequestMapping(value = "/api/paas/cba/info/{cbaCode}", method = RequestMethod.GET)
   @ResponseBody
   public ResponseData<PaasCbaInfoDTO> queryByPk(@PathVariable("cbaCode") String cbaCode) {
       // Only cbaCode is set, from the last path segment. For example, GET /api/paas/cba/info/C01
       // looks up cbaCode C01.
       PaasCbaInfoDTO inVo = new PaasCbaInfoDTO();
       inVo.setCbaCode(cbaCode);
       PaasCbaInfoDTO outputVo = getService().queryByPk(inVo);
       return getResponseData(outputVo);
   }
   
   /**
    * 通过主键删除单条记录
    * @param inPaasCbaInfoDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/cba/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasCbaInfoDTO inPaasCbaInfoDTO) {
        // Here the key is taken from the request body, not from the path as in queryByPk.
        int outputVo = getService().deleteByPk(inPaasCbaInfoDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 通过主键修改单条记录
    * @param inPaasCbaInfoDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/cba/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasCbaInfoDTO inPaasCbaInfoDTO) {
        // Passes the whole body DTO to updateByPk and returns its int result unchanged.
        int outputVo = getService().updateByPk(inPaasCbaInfoDTO);
        return getResponseData(outputVo);
    }
    
    /**
    * 新增单条记录
    * @param inPaasCbaInfoDTO 传入参数
    * @return ResponseData
    */
    @RequestMapping(value = "/api/paas/cba/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasCbaInfo(@RequestBody PaasCbaInfoDTO inPaasCbaInfoDTO) {
        // Sends the body DTO to insert, and the int the service returns becomes the response data.
        int outputVo = getService().insert(inPaasCbaInfoDTO);
        return getResponseData(outputVo);
    }
	
}
