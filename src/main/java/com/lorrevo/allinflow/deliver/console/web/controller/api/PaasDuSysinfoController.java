/*
 * Exposes REST endpoints for the subsystem records of a service deployment unit, each delegating
 * to PaasDuSysinfoService from BaseController. The api endpoints return their results wrapped in
 * ResponseData, whereas the /client deleteByCond endpoint returns the bare integer. Single records
 * are keyed by deployment unit id plus subsystem id. The bulk update takes a JSON array together
 * with the current user's id, and insert fills in the creator and creation time before saving.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasDuSysinfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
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
 * 服务部署单元子系统信息控制类
 */
@RestController
@RequestMapping("/")
public class PaasDuSysinfoController extends BaseController<PaasDuSysinfoDTO, PaasDuSysinfoService> {

    /**
     * <pre>
     * queryPaasDuSysinfoAll查询服务部署单元子系统信息列表信息
     * </pre>
     *
     * @param vo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasDuSysinfoDTO>> queryPaasDuSysinfoAll(PaasDuSysinfoDTO vo) {
        // vo has no @RequestBody, so Spring binds it from request parameters; list filtering and
        // paging are left to the service.
        List<PaasDuSysinfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * queryByPk获取服务部署单元子系统信息信息详情
     * </pre>
     *
     * @param paasDuId 服务部署单元ID
     * @param sysId    子系统编号
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfo/{paasDuId}/{sysId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasDuSysinfoDTO> queryByPk(@PathVariable("paasDuId") String paasDuId, @PathVariable("sysId") String sysId) {
        // The sysId path segment is stored in the DTO's subsId field, so the lookup key is
        // paasDuId plus subsId; for example, /api/paas/du/sysinfo/du01/s9 sets paasDuId du01 and
        // subsId s9.
        PaasDuSysinfoDTO inVo = new PaasDuSysinfoDTO();
        inVo.setPaasDuId(paasDuId);
        inVo.setSubsId(sysId);
        PaasDuSysinfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * delete删除服务部署单元子系统信息信息
     * </pre>
     *
     * @param inPaasDuSysinfoVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfo", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasDuSysinfoDTO inPaasDuSysinfoVo) {
        // The body goes to the service unchanged, with no user info attached before deletion.
        int outputVo = getService().deleteByPk(inPaasDuSysinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * update更新服务部署单元子系统信息信息
     * </pre>
     *
     * @param inPaasDuSysinfoVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfo", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasDuSysinfoDTO inPaasDuSysinfoVo) {
        int outputVo = getService().updateByPk(inPaasDuSysinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * insert新增服务部署单元子系统信息
     * </pre>
     *
     * @param inPaasDuSysinfoVo 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfo", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasDuSysinfo(@RequestBody PaasDuSysinfoDTO inPaasDuSysinfoVo) {
        // This call runs before the creator is set, because setCreateUser reads the login user id
        // from the same DTO.
        setUserInfoToVO(inPaasDuSysinfoVo);
        inPaasDuSysinfoVo.setCreateUser(inPaasDuSysinfoVo.getLoginUserId());
        // The creation time is taken on the server and replaces any value in the body.
        inPaasDuSysinfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().insert(inPaasDuSysinfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据前台传来的列表更新服务部署单元系统列表信息
     *
     * @param duSysInfoList 服务部署单元子系统信息列表
     * @return 输出VO
     */
    @RequestMapping(value = "/api/paas/du/sysinfos", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByList(@RequestBody List<PaasDuSysinfoDTO> duSysInfoList) {
        // The whole list goes to the service in one call, together with the current user's id from
        // getUserInfo. The same path with POST is the list query, so the HTTP method alone selects
        // between the two.
        int outputVo = getService().updateByList(duSysInfoList, getUserInfo().getUserId());
        return getResponseData(outputVo);
    }

    /**
     * <pre>
     * deleteByCond根据条件删除数据
     * </pre>
     *
     * @param param 输入VO
     * @return 输出VO
     */
    @RequestMapping(value = "/client/PaasDuSysinfoService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    public Integer deleteByCond(@RequestBody PaasDuSysinfoDTO param) {
        // Returns the raw Integer rather than ResponseData; because of @RestController, it is
        // still written straight into the response body.
        return getService().deleteByCond(param);
    }
}
