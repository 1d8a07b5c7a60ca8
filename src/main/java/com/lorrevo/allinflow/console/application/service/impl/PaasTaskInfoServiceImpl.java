/*
 * Spring service for task records that adds one operation to those of BaseServiceImpl: running a
 * task synchronously. executeTask loads the task by id and stamps the calling user on it. It then
 * loads the template keyed by the task's type and reflectively builds the class that template
 * names, passing the task to its constructor.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskInfoRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskInfoDO;
import com.lorrevo.allinflow.console.facade.PaasTaskInfoService;
import com.lorrevo.allinflow.console.facade.PaasTaskTemplateService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;

import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PaasTaskInfoServiceImpl extends BaseServiceImpl<PaasTaskInfoDTO, PaasTaskInfoDO, PaasTaskInfoRepository> implements PaasTaskInfoService {

    @Autowired
    private PaasTaskTemplateService paasTaskTemplateService;

    /**
     * Runs the task on the caller's thread with the class its type's template names, as the user given:
     * 1 when it succeeds, 0 when it fails, -1 when there is no such task.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Integer executeTask(String taskId, String userId) {
        PaasTaskInfoDTO task = new PaasTaskInfoDTO();
        task.setTaskId(taskId);
        // A failure of this lookup happens outside the try, so it reaches the caller instead of
        // becoming 0.
        task = queryByPk(task);
        if (task == null) {
            return -1;
        }
        task.setLoginUserId(userId);
        PaasTaskTemplateDTO template = new PaasTaskTemplateDTO();
        template.setTaskType(task.getTaskType());
        template = paasTaskTemplateService.queryByPk(template);
        try {
            // The named class needs a public constructor taking PaasTaskInfoDTO and must implement
            // Callable; a missing template, an unknown class or a wrong type throws here and ends
            // as 0.
            Callable<ExecuteRtnInfo> runner = (Callable<ExecuteRtnInfo>) Class.forName(template.getTaskClass())
                    .getConstructor(PaasTaskInfoDTO.class).newInstance(task);
            ExecuteRtnInfo rtn = runner.call();
            // A null result counts as failure.
            return rtn != null && rtn.isSuccessFlag() ? 1 : 0;
        } catch (Exception e) {
            logger.error("执行任务异常 " + taskId + " " + e.getMessage(), e);
            return 0;
        }
    }
}
