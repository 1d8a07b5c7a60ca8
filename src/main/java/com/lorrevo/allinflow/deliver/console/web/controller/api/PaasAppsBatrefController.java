/*
 * Serves CRUD endpoints for PaasAppsBatref records through PaasAppsBatrefService. Before the paged
 * query, the list handler turns comma-separated filter values into list fields. Inserts assign a
 * UUID key when the client sends none and stamp user info from the base controller before saving.
 * The other handlers forward the DTO, or a DTO holding only the key, to the service and wrap the
 * result with getResponseData.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasAppsBatrefService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsBatrefDTO;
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
@RequestMapping(value = "/" )
public class PaasAppsBatrefController extends BaseController<PaasAppsBatrefDTO, PaasAppsBatrefService> {

    /**
     * 分页查询 PaasAppsBatref
     *
     * @param paasAppsBatrefDTO {@link PaasAppsBatrefDTO}
     * @return {@link ResponseData} < {@link java.util.List} <{@link PaasAppsBatrefDTO}>>
     */
    @RequestMapping(value = "/api/paas/apps/batrefs" , method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAppsBatrefDTO>> queryPaasAppsBatrefAll(PaasAppsBatrefDTO paasAppsBatrefDTO) {
        // A single value without a comma stays in appType. Only a list such as "web,batch" is
        // moved to appTypes as ["web","batch"] and appType is cleared, so the service never
        // receives both the single filter and the list filter at once.
        if (StringUtils.isNotBlank(paasAppsBatrefDTO.getAppType()) && paasAppsBatrefDTO.getAppType().contains(",")){
            // StringUtils.split drops empty tokens, so "a,,b" yields ["a","b"] and a bare ","
            // yields an empty list.
            String[] appTyps = StringUtils.split(paasAppsBatrefDTO.getAppType(), ",");
            paasAppsBatrefDTO.setAppTypes(Arrays.asList(appTyps));
            paasAppsBatrefDTO.setAppType(null);
        }
        // This is the same conversion for appCategory, filling appCategorys and clearing the
        // single value only when a comma is present.
        if (StringUtils.isNotBlank(paasAppsBatrefDTO.getAppCategory()) && paasAppsBatrefDTO.getAppCategory().contains(",")){
            String[] appCategorys = StringUtils.split(paasAppsBatrefDTO.getAppCategory(), ",");
            paasAppsBatrefDTO.setAppCategorys(Arrays.asList(appCategorys));
            paasAppsBatrefDTO.setAppCategory(null);
        }
        // StringUtils.contains returns false for a null appId, so this block needs no isNotBlank
        // guard like the two above; a value such as "x,y" becomes appIdList ["x","y"].
        if (StringUtils.contains(paasAppsBatrefDTO.getAppId(), ",")){
            paasAppsBatrefDTO.setAppIdList(Arrays.asList(StringUtils.split(paasAppsBatrefDTO.getAppId(), ",")));
            paasAppsBatrefDTO.setAppId(null);
        }
        List<PaasAppsBatrefDTO> outputVo = getService().queryListByPage(paasAppsBatrefDTO);
        return getResponseData(outputVo);
    }

    /**
     * 按主键查询 PaasAppsBatref
     *
     * @param recordKeyid {@link String}
     * @return {@link ResponseData} < {@link PaasAppsBatrefDTO}>>
     */
    @RequestMapping(value = "/api/paas/apps/batref/{recordKeyid}" , method = RequestMethod.GET)
    public @ResponseBody ResponseData<PaasAppsBatrefDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid){
        PaasAppsBatrefDTO inVo = new PaasAppsBatrefDTO();
        // recordKeyid is the only field set, so it alone selects the row.
        inVo.setRecordKeyid(recordKeyid);
        PaasAppsBatrefDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键删除 PaasAppsBatref
     *
     * @param inPaasAppsBatrefDTO {@link PaasAppsBatrefDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/apps/batref" , method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody PaasAppsBatrefDTO inPaasAppsBatrefDTO){
        int outputVo = getService().deleteByPk(inPaasAppsBatrefDTO);
        return getResponseData(outputVo);
    }

    /**
     * 按主键修改 PaasAppsBatref
     *
     * @param inPaasAppsBatrefDTO {@link PaasAppsBatrefDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/apps/batref" , method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody PaasAppsBatrefDTO inPaasAppsBatrefDTO) {
        int outputVo = getService().updateByPk(inPaasAppsBatrefDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入 PaasAppsBatref
     *
     * @param inPaasAppsBatrefDTO {@link PaasAppsBatrefDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/apps/batref" , method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertPaasAppsBatref(@RequestBody PaasAppsBatrefDTO inPaasAppsBatrefDTO) {
        // A key sent by the client is kept; only a null, empty or whitespace-only key is replaced
        // with UUIDUtil.getUUID().
        if (StringUtils.isBlank(inPaasAppsBatrefDTO.getRecordKeyid())){
            inPaasAppsBatrefDTO.setRecordKeyid(UUIDUtil.getUUID());
        }
        // This runs after the key is settled and before insert, so the saved record carries the
        // user info that BaseController supplies.
        this.setUserInfoToVO(inPaasAppsBatrefDTO);
        int outputVo = getService().insert(inPaasAppsBatrefDTO);
        return getResponseData(outputVo);
    }

}
