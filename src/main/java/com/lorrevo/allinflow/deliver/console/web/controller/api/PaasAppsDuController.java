/*
 * Manages the links between applications and deployment units (PaasAppsDuDTO) per environment. It
 * offers several paged list variants, each calling its own PaasAppsDuService query, plus key-based
 * read, update, delete and insert. All query handlers bind the DTO from request parameters and
 * return the service list unchanged through getResponseData. Write handlers take a JSON body, copy
 * the login user set by setUserInfoToVO into the audit fields with a timestamp from
 * CurrentDateUtil, and insert first calls deleteByAppId.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasAppsDuService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsDuDTO;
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

@RestController
@RequestMapping( "/" )
public class PaasAppsDuController extends BaseController<PaasAppsDuDTO, PaasAppsDuService> {


    /**
     * 分页查询 Paas应用与服务器关系
     *
     * @param vo {@link PaasAppsDuDTO}
     * @return {@link ResponseData} < {@link java.util.List} <{@link PaasAppsDuDTO}>>
     */
    @RequestMapping( value = "/api/paas/apps/dus", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> queryPaasAppsDuAll(PaasAppsDuDTO vo) {
        // Without @RequestBody the filters arrive as form or query parameters; the same holds for
        // every list handler in this class.
        List<PaasAppsDuDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询维护信息内与应用关联的DU,通过法人 业务板块 环境， 支持单独按照 app,环境，物理服务器查询
     */
    @RequestMapping( value="/api/paas/apps/dus/subs/apps", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> querySubsInfoDuAllByPage(PaasAppsDuDTO vo) {
        // The list endpoints below differ only in which service query they call; the bound DTO is
        // forwarded as is, so all filtering logic lives in the service.
        List<PaasAppsDuDTO> outputVo = getService().querySubsInfoDuAllByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询法人业务板块环境下单应用部署的数量
     * @param vo {@link PaasAppsDuDTO}
     * @return {@link ResponseData} < {@link java.util.List} <{@link PaasAppsDuDTO}>>
     */
    @RequestMapping( value="/api/paas/apps/dus/subs/deploynum", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> querySubsAppDeployNum(PaasAppsDuDTO vo) {
        List<PaasAppsDuDTO> outputVo = getService().querySubsAppDeployNum(vo);
        return getResponseData(outputVo);
    }
    /**
     * 查询法人业务板块下维护了du资料的物理机，支持指定环境，app 查询
     */
    @RequestMapping( value="/api/paas/apps/dus/subs", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> queryDistinctDuAllByPage(PaasAppsDuDTO vo) {
        List<PaasAppsDuDTO> outputVo = getService().queryDistinctDuAllByPage(vo);
        return getResponseData(outputVo);
    }


    /**
     * 查询法人业务板块下所有物理机、ECS，支持指定环境，app 查询
     */
    @RequestMapping( value="/api/paas/apps/dus/subs/ecs", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> queryDuEcsAllByPage(PaasAppsDuDTO vo) {
        List<PaasAppsDuDTO> outputVo = getService().queryDuEcsAllByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询法人业务板块下所有du数据
     */
    @RequestMapping( value="/api/paas/apps/dus/group", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsDuDTO>> querySubsAllDu(PaasAppsDuDTO vo) {
        List<PaasAppsDuDTO> outputVo = getService().querySubsAllDu(vo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键查询 Paas应用与服务器关系
     *
     * @param appId {@link String}
     * @param paasDuId {@link String}
     * @param envId {@link String}
     * @return {@link ResponseData} < {@link PaasAppsDuDTO}>>
     */
    @RequestMapping( value = "/api/paas/apps/du/{appId}/{paasDuId}/{envId}", method = RequestMethod.GET)
    public @ResponseBody ResponseData<PaasAppsDuDTO> queryByPk(@PathVariable("appId") String appId, @PathVariable("paasDuId") String paasDuId, @PathVariable("envId") String envId){
        // A record is identified by appId, paasDuId and envId together, all taken from the path;
        // the route only matches when all three segments are present.
        PaasAppsDuDTO inVo = new PaasAppsDuDTO();
        inVo.setAppId(appId);
        inVo.setPaasDuId(paasDuId);
        inVo.setEnvId(envId);
        PaasAppsDuDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键删除 Paas应用与服务器关系
     *
     * @param inPaasAppsDuVo {@link PaasAppsDuDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping( value = "/api/paas/apps/du", method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody PaasAppsDuDTO inPaasAppsDuVo){
        int outputVo = getService().deleteByPk(inPaasAppsDuVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键修改 Paas应用与服务器关系
     *
     * @param inPaasAppsDuVo {@link PaasAppsDuDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping( value = "/api/paas/apps/du", method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody PaasAppsDuDTO inPaasAppsDuVo) {
        // setUserInfoToVO must run first, because the next line reads getLoginUserId from the same
        // DTO to fill lastUpdateUser.
        setUserInfoToVO(inPaasAppsDuVo);
        inPaasAppsDuVo.setLastUpdateUser(inPaasAppsDuVo.getLoginUserId());
        // Only the last-update fields are stamped on update; createUser and createTime are left as
        // sent in the body.
        inPaasAppsDuVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inPaasAppsDuVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入 Paas应用与服务器关系
     *
     * @param inPaasAppsDuVo {@link PaasAppsDuDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping( value = "/api/paas/apps/du", method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertPaasAppsDu(@RequestBody PaasAppsDuDTO inPaasAppsDuVo) {
        setUserInfoToVO(inPaasAppsDuVo);
        // The service's deleteByAppId is called with this same DTO before the insert, so the
        // insert acts as a replace for the app's rows; the delete and the insert are two separate
        // service calls made from this handler.
        getService().deleteByAppId(inPaasAppsDuVo);
        inPaasAppsDuVo.setCreateUser(inPaasAppsDuVo.getLoginUserId());
        inPaasAppsDuVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAppsDuVo.setLastUpdateUser(inPaasAppsDuVo.getLoginUserId());
        // lastUpdateTime reuses createTime instead of reading the clock again, so a new record
        // starts with both timestamps equal.
        inPaasAppsDuVo.setLastUpdateTime(inPaasAppsDuVo.getCreateTime());
        int outputVo = getService().insert(inPaasAppsDuVo);
        return getResponseData(outputVo);
    }

}
