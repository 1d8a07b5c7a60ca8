/*
 * Records the outcome of a task run and makes sure the components an application template depends
 * on are imported. Subclasses are Callables that produce an ExecuteRtnInfo. updateMetaTask turns
 * that result into a task state, an elapsed time and a trimmed error message, saves the task row
 * and, when a result exists, copies it into a new history row. checkAndImportCom finds each
 * template component, reuses or creates a matching import task, then runs every collected task in
 * order. Services are fetched from the Spring context on each call, so the context must already be
 * started.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.facade.PaasTaskComimportService;
import com.lorrevo.allinflow.console.facade.PaasTaskHisService;
import com.lorrevo.allinflow.console.facade.PaasTaskInfoService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskComimportDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskHisDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateComService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateComDTO;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMetaTask implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(AbstractMetaTask.class);

    public static final ConcurrentMap<String, Boolean> taskDebounce = new ConcurrentHashMap<>();

    /**
     * 更新任务状态、耗时，并写入历史记录
     */
    public void updateMetaTask(PaasTaskInfoDTO taskInfo, ExecuteRtnInfo rtn) {
        PaasTaskInfoService  paasTaskInfoService = SpringContextUtils.getBean(PaasTaskInfoService.class);
        PaasTaskHisService paasTaskHisService = SpringContextUtils.getBean(PaasTaskHisService.class);
        // The end time is stamped first, so it is saved even when rtn is null and no elapsed time
        // is computed.
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
        // -- 更新任务状态
        if (rtn != null) {
            // A result gives state 6 on success and 7 otherwise; a null result gives 2 below. An
            // existing error message is replaced only when the result carries a non-blank reason.
            int state = rtn.isSuccessFlag() ? 6 : 7;
            taskInfo.setTaskState(String.valueOf(state));
            if (StringUtils.isNotBlank(rtn.getFailReason())) {
                taskInfo.setTaskErrorMsg(rtn.getFailReason());
            }

            // -- 计算任务执行耗时
            String startTime = taskInfo.getStartTime();
            String endTime = taskInfo.getEndTime();
            try {
                // Both stamps must match this pattern. If either fails to parse, the exception is
                // logged and the cost time stays as it was, while the state update still goes
                // ahead.
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                Date endData = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
                long costTime = endData.getTime() - startDate.getTime();
                // Milliseconds become seconds with two decimals, rounding half up: 1234 ms gives
                // 1.23 and 5005 ms gives 5.01.
                BigDecimal re = new BigDecimal(costTime).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
                taskInfo.setCostTime(re);
            } catch (Exception e) {
                logger.error("运行耗时计算异常 " + e.getMessage(), e);
            }

        }else {
            int state = 2;
            taskInfo.setTaskState(String.valueOf(state));
        }

        // 修正异常信息异常
        if (StringUtils.isNotBlank(taskInfo.getTaskErrorMsg()) && taskInfo.getTaskErrorMsg().length() > 300) {
            taskInfo.setTaskErrorMsg(StringUtils.substring(taskInfo.getTaskErrorMsg(), 0, 299));
        }

        // 更新任务表
        paasTaskInfoService.updateByPk(taskInfo);

        // 写入历史表
        if (rtn != null) {
            PaasTaskHisDTO history = new PaasTaskHisDTO();
            BeanUtility.beanCopy(taskInfo, history);
            history.setTaskHisId(UUIDUtil.getShortUUID());
            paasTaskHisService.insert(history);
        }

    }

    /**
     * For a null app nothing is imported. Otherwise each component linked to the app's template
     * becomes an import task, keyed by the copied component fields plus the app's id, code, name
     * and subsystem. Every task is then executed under the app's creating user.
     */
    public void checkAndImportCom(PaasAppsInfoDTO appInfo, String comId, String subsId) {
        if (appInfo == null) {
            logger.info("应用信息为空，跳过应用模板依赖组件检查导入");
            return;
        }
        PaasTemplateComService paasTemplateComService = SpringContextUtils.getBean(PaasTemplateComService.class);
        PaasTaskComimportService  paasTaskComimportService = SpringContextUtils.getBean(PaasTaskComimportService.class);
        PaasTaskInfoService paasTaskInfoService = SpringContextUtils.getBean(PaasTaskInfoService.class);
        //    组件仓库表  paas_temlate_com  取出 App 关联的组件
        PaasTemplateComDTO comParam = new PaasTemplateComDTO();
        comParam.setAppTemplateId(appInfo.getAppTemplateId());
        List<PaasTemplateComDTO> comList = paasTemplateComService.queryList(comParam);
        //    PaasTaskComimport 表判断组件是否已经导入,没有就进行实时导入
        List<PaasTaskComimportDTO> comImportTask = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(comList)) {
            for (PaasTemplateComDTO com1 : comList) {
                PaasTaskComimportDTO comImport = new PaasTaskComimportDTO();
                BeanUtility.beanCopy(com1, comImport, true);
                comImport.setTaskType("C01001");
                comImport.setAppId(appInfo.getAppId());
                comImport.setAppCode(appInfo.getAppCode());
                comImport.setAppName(appInfo.getAppName());
                comImport.setSubsId(appInfo.getSubsId());
                // The partly filled DTO doubles as the query filter. When a match exists, the
                // first stored task replaces it, so a component already imported is not inserted
                // again.
                List<PaasTaskComimportDTO> checkList = paasTaskComimportService.queryListByPage(comImport);
                if (CollectionUtils.isNotEmpty(checkList)) {
                    comImport = checkList.get(0);
               }else {
                    // A new task is named domain-group-component: component "user" in group "base"
                    // of domain "sys" gives "sys-base-user". Its audit fields come from the app's
                    // creator and creation time.
                    comImport.setTaskName(String.format("%s-%s-%s", com1.getComDomainName(), com1.getComGroupName(), com1.getComName()));
                    comImport.setTaskId(UUIDUtil.getShortUUID());

                    comImport.setComSubsId(com1.getSubsId());
                    comImport.setPackagePrefix("com.lorrevo");
                    comImport.setCreateUser(appInfo.getCreateUser());
                    comImport.setCreateTime(appInfo.getCreateTime());
                    comImport.setLastUpdateUser(appInfo.getCreateUser());
                    comImport.setLastUpdateTime(appInfo.getCreateTime());
                    paasTaskComimportService.insert(comImport);
                }
                comImportTask.add(comImport);
            }
        }
        //    组件git拉取，并执行组件导入
        for (PaasTaskComimportDTO task : comImportTask) {
            paasTaskInfoService.executeTask(task.getTaskId(), appInfo.getCreateUser());
        }

    }
}
