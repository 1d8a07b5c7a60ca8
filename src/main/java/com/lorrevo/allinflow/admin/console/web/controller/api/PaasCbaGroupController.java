/*
 * Provides create, read, update and delete endpoints for business capability groups, each
 * identified by a single cbaGroupCode. Requests go straight to the service from getService() and
 * results are wrapped by getResponseData; the controller keeps no state. The plural /groups paths
 * serve the paged and unpaged queries. The singular /group path is reused for POST, PUT and
 * DELETE, so the HTTP method alone picks the operation.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasCbaGroupService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaGroupDTO;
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
 * @description: 业务能力分组信息
 **/
@RestController
@RequestMapping("/")
public class PaasCbaGroupController extends BaseController<PaasCbaGroupDTO,
        PaasCbaGroupService> {

    /**
     * 分页查询所有对象
     *
     * @param dto 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasCbaGroupDTO>> queryPaasCbaGroupAll(PaasCbaGroupDTO dto) {
        // dto is bound from request parameters, not from a JSON body, so filters and paging values
        // must be sent as query or form fields.
        List<PaasCbaGroupDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询所有对象
     *
     * @param dto 输入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/groups/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasCbaGroupDTO>> queryList(PaasCbaGroupDTO dto){
        // Takes the same parameters as the paged query but calls queryList instead of
        // queryListByPage.
        List<PaasCbaGroupDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     *
     * @param cbaGroupCode
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/group/{cbaGroupCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasCbaGroupDTO> queryByPk(@PathVariable("cbaGroupCode") String cbaGroupCode) {
        // A fresh DTO holding only cbaGroupCode from the path serves as the lookup key. Its other
        // fields stay at their defaults.
        PaasCbaGroupDTO inVo = new PaasCbaGroupDTO();
        inVo.setCbaGroupCode(cbaGroupCode);
        PaasCbaGroupDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除单条记录
     *
     * @param inPaasCbaGroupDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/group", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasCbaGroupDTO inPaasCbaGroupDTO) {
        // Unlike the lookup, deletion reads its key from the JSON body, so callers send
        // cbaGroupCode there rather than in the path.
        int outputVo = getService().deleteByPk(inPaasCbaGroupDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改单条记录
     *
     * @param inPaasCbaGroupDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/group", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasCbaGroupDTO inPaasCbaGroupDTO) {
        // The whole body DTO goes to updateByPk, and its int result is returned as is.
        int outputVo = getService().updateByPk(inPaasCbaGroupDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增单条记录
     *
     * @param inPaasCbaGroupDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/cba/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasCbaGroup(@RequestBody PaasCbaGroupDTO inPaasCbaGroupDTO) {
        // POST on /group creates a record, while POST on /groups runs the paged query. The two
        // paths differ only by the trailing s.
        int outputVo = getService().insert(inPaasCbaGroupDTO);
        return getResponseData(outputVo);
    }

}
