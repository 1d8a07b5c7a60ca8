/*
 * Serves create, read, update, delete and paged listing of application SQL definition records
 * keyed by recordKeyid. Each handler builds or receives a DTO, calls the matching method on the
 * inherited service and wraps the result with getResponseData. Insert is the only place a key is
 * generated. The paged list is the only place the request is enriched with current-user data
 * before querying.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsSqlService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsSqlDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用sql定义表-控制层
 */
@RestController
@RequestMapping(value = "/")
public class PaasAppsSqlController extends BaseController<PaasAppsSqlDTO, PaasAppsSqlService> {

    /**
     * 功能描述：新增应用sql定义（主键自动生成）
     *
     * @param inPaasAppsSqlVo
     * @return 返回所影响记录：1或0
     */
    @PostMapping(value = "/api/paas/apps/sql")
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsSql(@RequestBody PaasAppsSqlDTO inPaasAppsSqlVo) {
        // A fresh UUID replaces whatever recordKeyid the client sent, so any key in the body is
        // ignored and each insert gets its own key.
        inPaasAppsSqlVo.setRecordKeyid(UUIDUtil.getUUID());
        int outputVo = getService().insert(inPaasAppsSqlVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键删除应用sql定义
     *
     * @param inPaasAppsSqlVo
     * @return 返回所影响记录：1或0
     */
    @DeleteMapping(value = "/api/paas/apps/sql")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsSqlDTO inPaasAppsSqlVo) {
        // The body must already carry recordKeyid, because the controller adds nothing before
        // forwarding it; the same holds for update.
        int outputVo = getService().deleteByPk(inPaasAppsSqlVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键修改应用sql定义
     *
     * @param inPaasAppsSqlVo
     * @return 返回所影响记录：1或0
     */
    @PutMapping(value = "/api/paas/apps/sql")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsSqlDTO inPaasAppsSqlVo) {
        int outputVo = getService().updateByPk(inPaasAppsSqlVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述：按主键查询应用sql定义
     *
     * @param recordKeyid
     * @return 返回单个应用sql定义VO
     */
    @GetMapping(value = "/api/paas/apps/sql/{recordKeyid}")
    @ResponseBody
    public ResponseData<PaasAppsSqlDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        // Only recordKeyid is set on the new DTO, so the lookup rests on that one field.
        PaasAppsSqlDTO inVo = new PaasAppsSqlDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasAppsSqlDTO queryVo = getService().queryByPk(inVo);
        return getResponseData(queryVo);
    }

    /**
     * 功能描述：分页查询应用sql定义
     *
     * @param vo 查询条件，会补充当前用户信息
     * @return
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @RequestMapping(value = "/api/paas/apps/sqls", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsSqlDTO>> queryPaasAppsSqlAll(PaasAppsSqlDTO vo) {
        List<PaasAppsSqlDTO> outputVo = null;
        // This must run before the query so that the user data it writes into vo is part of the
        // criteria. The vo itself is bound from request parameters, not a JSON body.
        setUserInfoToVO(vo);
        outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }
}
