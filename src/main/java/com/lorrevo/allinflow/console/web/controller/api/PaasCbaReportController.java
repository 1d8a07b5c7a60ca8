/*
 * Serves REST CRUD for CBA report records keyed by reportId. Each call goes to the
 * PaasCbaReportService from BaseController.getService(), and its result is returned inside
 * ResponseData. The list endpoint takes a filter DTO, while the other four endpoints act on one
 * record each.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.PaasCbaReportService;
import com.lorrevo.allinflow.console.facade.dto.PaasCbaReportDTO;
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
 * <p>
 * CBA报告表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class PaasCbaReportController extends BaseController<PaasCbaReportDTO, PaasCbaReportService> {

	/**
	 * 查询所有CBA报告表
	 * @param dto PaasCbaReportDTO对象
	 * @return 返回PaasCbaReportDTO对象列表
	 */
	@RequestMapping(value = "/api/paas/cba/reports", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<List<PaasCbaReportDTO>> queryPaasCbaReportAll(PaasCbaReportDTO dto){
        // The DTO lacks @RequestBody, so it is bound from request parameters rather than from a
        // JSON body, and those values are the filter passed to queryListByPage.
        List<PaasCbaReportDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
	}
	/**
	 * 根据ID查询CBA报告表
	 * @param reportId 报告ID
	 * @return 返回PaasCbaReportDTO对象信息
	 */
	@RequestMapping(value = "/api/paas/cba/report/{reportId}", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<PaasCbaReportDTO> queryByPk(@PathVariable("reportId") String reportId){
        // The path variable is the only field set on a new DTO, which then serves as the key for
        // queryByPk.
        PaasCbaReportDTO inVo = new PaasCbaReportDTO();
        inVo.setReportId(reportId);
        PaasCbaReportDTO outputVo = getService().queryByPk(inVo);
		return getResponseData(outputVo);
	}
	/**
	 * 根据主键删除 CBA报告表
	 * @param inPaasCbaReportDTO PaasCbaReportDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/cba/report", method = RequestMethod.DELETE)
	@ResponseBody
	public ResponseData<Integer> deleteByPk(@RequestBody PaasCbaReportDTO inPaasCbaReportDTO){
        // Delete, update and insert share one path and differ only in HTTP method, and each reads
        // its DTO from the JSON body.
        int outputVo = getService().deleteByPk(inPaasCbaReportDTO);
		return getResponseData(outputVo);
	}
	/**
	 * 根据主键更新 CBA报告表
	 * @param inPaasCbaReportDTO PaasCbaReportDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/cba/report", method = RequestMethod.PUT)
	@ResponseBody
	public ResponseData<Integer> updateByPk(@RequestBody PaasCbaReportDTO inPaasCbaReportDTO){
        // The integer from updateByPk is wrapped and returned as the affected-row count.
        int outputVo = getService().updateByPk(inPaasCbaReportDTO);
		return getResponseData(outputVo);
	}
	/**
	 * 新增 CBA报告表
	 * @param inPaasCbaReportDTO PaasCbaReportDTO对象
	 * @return 返回影响数据库的条数
	 */
	@RequestMapping(value = "/api/paas/cba/report", method = RequestMethod.POST)
	@ResponseBody
	public ResponseData<Integer> insertPaasCbaReport(@RequestBody PaasCbaReportDTO inPaasCbaReportDTO){
        // The row count from insert is returned the same way.
        int outputVo = getService().insert(inPaasCbaReportDTO);
		return getResponseData(outputVo);
	}

}
