/*
 * Serves CRUD endpoints for application integration property records keyed by recordKeyid,
 * delegating to PaasAppsPropertiesService through getService(). Update, insert and the save
 * endpoint all stamp createTime with the current date value and createUser with the login user id.
 * Inserts also generate a UUID key when none was sent. The save endpoint applies the same steps to
 * each list item and then stores the list in one batch insert.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsPropertiesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用的集成属性控制层
 *
 */
@RestController
@RequestMapping("/")
public class PaasAppsPropertiesController extends BaseController<PaasAppsPropertiesDTO, PaasAppsPropertiesService> {

    @RequestMapping(value = "/api/paas/apps/propertiess", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsPropertiesDTO>> queryPaasAppsPropertiesAll(PaasAppsPropertiesDTO vo) {
        List<PaasAppsPropertiesDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/properties/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsPropertiesDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        PaasAppsPropertiesDTO inVo = new PaasAppsPropertiesDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasAppsPropertiesDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/properties", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsPropertiesDTO inPaasAppsPropertiesVo) {
        int outputVo = getService().deleteByPk(inPaasAppsPropertiesVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/properties", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsPropertiesDTO inPaasAppsPropertiesVo) {
        // Update also overwrites createTime and createUser with the current time and user, so
        // after an update these fields describe that update.
        inPaasAppsPropertiesVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAppsPropertiesVo.setCreateUser(this.getUserInfo().getUserId());
        int outputVo = getService().updateByPk(inPaasAppsPropertiesVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/properties", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsProperties(@RequestBody PaasAppsPropertiesDTO inPaasAppsPropertiesVo) {
        // A key sent by the caller is kept; only a null, empty or whitespace-only key is replaced
        // by a generated UUID.
        if (StringUtils.isBlank(inPaasAppsPropertiesVo.getRecordKeyid())) {
            inPaasAppsPropertiesVo.setRecordKeyid(UUIDUtil.getUUID());
        }
        inPaasAppsPropertiesVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAppsPropertiesVo.setCreateUser(this.getUserInfo().getUserId());
        int outputVo = getService().insert(inPaasAppsPropertiesVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/apps/propertie/save", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> saveList(@RequestBody List<PaasAppsPropertiesDTO> list) {
        // A null or empty list returns 0 without calling the service, since
        // CollectionUtils.isNotEmpty is false for both.
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(prop -> {
                // Each item follows the same key and stamping rules as the single insert before
                // the whole list goes to one batch call.
                if (StringUtils.isBlank(prop.getRecordKeyid())) {
                    prop.setRecordKeyid(UUIDUtil.getUUID());
                }
                prop.setCreateTime(CurrentDateUtil.getTodayDateEx2());
                prop.setCreateUser(this.getUserInfo().getUserId());
            });
            // Returns the count the batch insert reports.
            int outputVo = getService().batchInsert(list);
            return getResponseData(outputVo);
        } else {
            return getResponseData(0);
        }
    }

}
