/*
 * Starts check schemes in the background and reports their status, and also offers a synchronous
 * run path for client calls. The background path shares the static map
 * SCheckSchemeExecutor.taskDebounce with the executor. executeScheme stores the run's serial
 * number under "schemeNo-id" and a "start" status under "schemeNo-id-result", and
 * getExecuteSchemeResult reads that status back. A caller therefore invokes the run endpoint first
 * and then polls the result endpoint with the same schemeNo and id.
 */
package com.lorrevo.allinflow.quality.console.web.controller.api;

import com.lorrevo.allinflow.quality.console.application.service.check.scheme.executor.SCheckSchemeExecutor;
import com.lorrevo.allinflow.quality.console.facade.SCheckExecutorService;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckSchemeService;
import com.lorrevo.framework.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.framework.beans.core.util.TimeUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class SCheckExecutorController extends AbstractController {

    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;
    @Autowired
    private SCheckSchemeService sCheckSchemeService;
    @Autowired
    private SCheckExecutorService sCheckExecutorService;

    /**
     * A class-wide lock that makes the look-up-then-put on taskDebounce atomic across run
     * requests, so two concurrent calls for the same key cannot both start an executor.
     */
    private static final Object RUN_LOCK = new Object();

    @RequestMapping(value = "/api/s/check/scheme/run", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> executeScheme(@RequestParam("schemeNo") String schemeNo, @RequestParam("id") String id) {
        SCheckSchemeDTO inVo = new SCheckSchemeDTO();
        inVo.setSchemeNo(schemeNo);
        try {
            // Key example: schemeNo "S01" and id "7" give "S01-7", and the status entry for the
            // same pair is "S01-7-result".
            final String key = String.format("%s-%s", schemeNo, id);
            synchronized (RUN_LOCK) {
                String serialNo = SCheckSchemeExecutor.taskDebounce.get(key);
                // If a serial number is already stored for this key, it is returned at once and no
                // new executor is started.
                if (StringUtils.isNotBlank(serialNo)) {
                    return getResponseData(serialNo);
                }
                // Only schemeNo is set on inVo, so the scheme is loaded by that value alone; id is
                // used only in the map keys and passed to the executor.
                SCheckSchemeDTO checkScheme = sCheckSchemeService.queryByPk(inVo);
                String outputVo = null;
                if (Objects.nonNull(checkScheme)) {
                    SCheckSchemeDTO schemeParam = checkScheme;
                    // The logged-in user's id is set on the loaded scheme before the scheme is
                    // handed to the executor.
                    schemeParam.setLoginUserId(getUserInfo().getUserId());

                    // The serial number is a 17-digit timestamp running from year down to
                    // milliseconds, following the yyyyMMddHHmmssSSS pattern.
                    serialNo = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
                    SCheckSchemeExecutor executor = new SCheckSchemeExecutor(schemeParam, serialNo, id);
                    // Both entries are written before the task is queued, so a status poll made
                    // right after this call already sees "start", and a repeated run call already
                    // gets this serial number.
                    SCheckSchemeExecutor.taskDebounce.put(String.format("%s-%s-result", schemeNo, id), "start");
                    SCheckSchemeExecutor.taskDebounce.put(key, serialNo);
                    applicationThreadPool.add(executor);
                    outputVo = serialNo;
                } else {
                    // When no scheme matches, the response carries a null payload and nothing is
                    // written to taskDebounce.
                    logger.debug("当前查询结果为空!");
                    outputVo = null;
                }

                return getResponseData(outputVo);
            }
        } catch (Exception e) {
            // Any exception from the lookup, the map writes or the queuing produces a null
            // payload, with the exception's message set on the response.
            logger.error(e.getMessage(), e);
            ResponseData<String> resp = getResponseData(null);
            resp.setMessage(e.getMessage());
            return resp;
        }
    }

    @RequestMapping(value = "/api/s/check/scheme/run/result", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> getExecuteSchemeResult(@RequestParam("schemeNo") String schemeNo, @RequestParam("id") String id) {
        String result = SCheckSchemeExecutor.taskDebounce.get(String.format("%s-%s-result", schemeNo, id));
        // A missing status, for example when no run was started for this schemeNo and id, is
        // reported as an empty string rather than null.
        if (result == null) result = "";
        return getResponseData(result);
    }


    @RequestMapping(
            value = {"/client/SCheckSchemeService/executeSchemeSync"},
            method = {RequestMethod.POST}
    )
    @ResponseBody
    public List<String> executeSchemeSync(@RequestParam("schemeNo") String schemeNo, @RequestParam("id") String id, @RequestParam("userId") String userId) {
        // Returns the service's list directly, without a ResponseData wrapper, and passes on the
        // userId from the request parameters rather than the logged-in user.
        return sCheckExecutorService.executeSchemeSync(schemeNo, id, userId);
    }


}
