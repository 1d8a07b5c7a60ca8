/*
 * Exposes HTTP endpoints for records that link an application type to business capability codes,
 * each keyed by the pair appType and cbaCode. Every handler passes its input to the service from
 * getService() and wraps the result with getResponseData, so the controller keeps no state of its
 * own. The queries use the plural /cbas paths. Create, update and delete for a single record share
 * the singular /cba path and differ only by HTTP method. The list-replace endpoint under /cba/list
 * removes an app type's rows before inserting new ones.
 */
package com.lorrevo.allinflow.admin.console.web.controller.api;

import com.lorrevo.allinflow.admin.console.facade.PaasApptypeCbaService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasApptypeCbaDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 应用类型- 业务能力查询
 **/
@RestController
@RequestMapping("/")
public class PaasApptypeCbaController extends
        BaseController<PaasApptypeCbaDTO, PaasApptypeCbaService> {

    /**
     * 分页查询所有对象
     *
     * @param dto 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cbas", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeCbaDTO>> queryPaasApptypeCbaAll(PaasApptypeCbaDTO dto) {
        // There is no @RequestBody, so Spring fills dto from query or form parameters. Those carry
        // both the filter fields and any paging values queryListByPage reads.
        List<PaasApptypeCbaDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 查询所有对象
     *
     * @param dto 输入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cbas/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasApptypeCbaDTO>> queryList(PaasApptypeCbaDTO dto){
        // Binds dto the same way as the paged query but calls queryList. Note that this path is
        // /cbas/list, which is separate from the bulk-replace path /cba/list.
        List<PaasApptypeCbaDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条记录
     *
     * @param appType
     * @param cbaCode
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cba/{appType}/{cbaCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasApptypeCbaDTO> queryByPk(@PathVariable("appType") String appType,@PathVariable("cbaCode") String cbaCode) {
        // Only the two key fields are set, taken from the path. For example, GET
        // /api/paas/apptype/cba/WEB/C01 looks up appType WEB and cbaCode C01.
        PaasApptypeCbaDTO inVo = new PaasApptypeCbaDTO();
        inVo.setAppType(appType);
        inVo.setCbaCode(cbaCode);
        PaasApptypeCbaDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除单条记录
     *
     * @param inPaasApptypeCbaDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cba", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasApptypeCbaDTO inPaasApptypeCbaDTO) {
        // For deletion the key is read from the JSON body, not from the path as in queryByPk. The
        // int from deleteByPk is returned unchanged.
        int outputVo = getService().deleteByPk(inPaasApptypeCbaDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改单条记录
     *
     * @param inPaasApptypeCbaDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cba", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasApptypeCbaDTO inPaasApptypeCbaDTO) {
        int outputVo = getService().updateByPk(inPaasApptypeCbaDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增单条记录
     *
     * @param inPaasApptypeCbaDTO 传入参数
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cba", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasApptypeCba(@RequestBody PaasApptypeCbaDTO inPaasApptypeCbaDTO) {
        int outputVo = getService().insert(inPaasApptypeCbaDTO);
        return getResponseData(outputVo);
    }

    /**
     * 批量创建：先删除该应用类型下的已有记录，再批量新增；新增失败时删除一并回滚
     *
     * @param appType 应用类型
     * @param list 待新增记录
     * @return ResponseData
     */
    @RequestMapping(value = "/api/paas/apptype/cba/list", method = RequestMethod.POST)
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public ResponseData<Integer> insertPaasApptypeCba(@RequestParam("appType") String appType, @RequestBody List<PaasApptypeCbaDTO> list) {
        // A null or empty list fails this check. In that case nothing is deleted and the response
        // carries 0, so an empty request never removes the app type's existing rows.
        if (CollectionUtils.isNotEmpty(list)) {
            // Existing rows for appType are deleted first so that the batch replaces them instead
            // of adding to them. The appType parameter only selects which rows are deleted; each
            // inserted row keeps the appType set in its own DTO. For appType WEB and three
            // entries, all WEB rows are removed, three are inserted, and the response holds
            // batchInsert's count.
            getService().deleteByAppType(appType);
            int outputVo = getService().batchInsert(list);
            return getResponseData(outputVo);
        }
        return getResponseData(0);
    }

}
