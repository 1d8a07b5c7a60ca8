/*
 * Links an application to a pipeline by cloning a template pipeline into a new instance and
 * recording the reference, and removes all of it again on delete. insert reads the template
 * batch's stages and tasks and takes a new batch ID from the sequence service. It then writes the
 * batch info and a git source record, the copied stages and tasks with remapped IDs, and finally
 * the reference row. The stage loop fills a map of old to new stage IDs that the task loop reads,
 * so stages must be processed first. deleteByPk removes stages, tasks, source and batch info for
 * the reference's batch ID, then the reference itself.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAppsBatrefRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsBatrefDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchInfoConfigService;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchSourceService;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchStageConfigService;
import com.lorrevo.allinflow.deliver.console.facade.BatTaskUnitConfigService;
import com.lorrevo.allinflow.deliver.console.facade.PaasAppsBatrefService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchSourceDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchStageConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatTaskUnitConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsBatrefDTO;
import com.lorrevo.allinflow.deliver.console.types.BatchMgrType;
import com.lorrevo.allinflow.deliver.console.types.BatchState;
import com.lorrevo.allinflow.deliver.console.types.YesOrNO;
import com.lorrevo.allinflow.executor.facade.PluginExecutorService;
import com.lorrevo.allinflow.executor.facade.dto.PluginExecutorDTO;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 应用服务流水线对应关系<br/>
 * 应用服务流水线对应关系表：paas_apps_batref
 */
@Service("paasAppsBatrefServiceImpl")
public class PaasAppsBatrefServiceImpl extends BaseServiceImpl<PaasAppsBatrefDTO, PaasAppsBatrefDO, PaasAppsBatrefRepository> implements PaasAppsBatrefService {

    @Autowired
    private PaasEnvInfoRepository paasEnvInfoRepository;

    @Autowired
    private BatBatchInfoConfigService batBatchInfoConfigService;
    @Autowired
    private BatBatchStageConfigService batBatchStageConfigService;

    @Autowired
    private BatTaskUnitConfigService batTaskUnitConfigService;

    @Autowired
    private BatBatchSourceService batBatchSourceService;

    @Autowired
    private PluginExecutorService pluginExecutorService;

    @Autowired
    private SeqInstInfoService seqService;

    @Override
    public Integer deleteByCond(PaasAppsBatrefDTO param){
        // Converts the DTO to a DO and returns the repository's count of removed rows.
        return getRepository().deleteByCond((PaasAppsBatrefDO) beanCopy(param, PaasAppsBatrefDO.class));
    }

    @Override
    public int insert(PaasAppsBatrefDTO paramDTO) {
        // 1. 先复制流水线等数据
        PaasEnvInfoDO envInfo = new PaasEnvInfoDO();
        envInfo.setEnvId(paramDTO.getEnvId());
        // The environment record must exist, because its name goes into the new batch name.
        envInfo = (PaasEnvInfoDO) this.paasEnvInfoRepository.queryByPk(envInfo);

        // 1.1 处理阶段数据
        BatBatchStageConfigDTO stageParam = new BatBatchStageConfigDTO();
        stageParam.setBatchId(paramDTO.getBatchId());
        // paramDTO's batch ID here is the template batch. The stage and task lists loaded from it
        // are edited in place and inserted as the new batch's rows, so the stored template rows
        // are left as they are.
        List<BatBatchStageConfigDTO> stageList = this.batBatchStageConfigService.queryList(stageParam);
        // 1.2 处理流水线任务
        BatTaskUnitConfigDTO taskParam = new BatTaskUnitConfigDTO();
        taskParam.setBatchId(paramDTO.getBatchId());
        List<BatTaskUnitConfigDTO> taskList = this.batTaskUnitConfigService.queryList(taskParam);

        // 生成新的流水线批次编号
        paramDTO.getBatchId();
        String subsId = paramDTO.getSubsId();
        String envId = paramDTO.getEnvId();
        // The sequence is scoped by the subscription and environment IDs joined with a comma; for
        // example, subsId "S1" and envId "E2" give "S1,E2".
        String newBatchId = seqService.nextSequence("PAAS-BATCH-ID", StringUtils.join(Arrays.asList(subsId, envId), ","));

        // 设置流水线信息
        BatBatchInfoConfigDTO batchInfo = (BatBatchInfoConfigDTO) beanCopy(paramDTO, BatBatchInfoConfigDTO.class);
        // The ID is upper-cased, and every later row (source, stages, tasks, reference) reads
        // batchInfo.getBatchId(), so all of them share this form.
        batchInfo.setBatchId(newBatchId.toUpperCase());
        batchInfo.setBatchName(String.format("%s-%s-流水线", paramDTO.getAppName(), envInfo.getEnvName()));
        batchInfo.setBatchMgrType(BatchMgrType.Instance.getCode());
        batchInfo.setBatchState(BatchState.Draft.getCode());
        batchInfo.setSubsId(paramDTO.getSubsId());
        batchInfo.setAppId(paramDTO.getAppId());
        batchInfo.setEnvId(paramDTO.getEnvId());
        batchInfo.setCbaCode(paramDTO.getCbaCode());
        batchInfo.setEcsId(paramDTO.getEcsId());
        batchInfo.setCreateUser(paramDTO.getLoginUserId());
        batchInfo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        batchInfo.setLastModifyUser(paramDTO.getLoginUserId());
        // The modify time copies the create time, so both fields hold the same instant.
        batchInfo.setLastModifyTime(batchInfo.getCreateTime());
        this.batBatchInfoConfigService.insert(batchInfo);

        // 设置流水线源代码配置
        BatBatchSourceDTO batSource = new BatBatchSourceDTO();
        batSource.setBatchId(batchInfo.getBatchId());
        batSource.setConfigType("A");
        batSource.setNeedRepo(YesOrNO.YES.getCode());
        batSource.setRepoType("git");
        batSource.setRepoUrl(paramDTO.getAppGitUrl());
        batSource.setUserName(paramDTO.getLoginUserId());
        this.batBatchSourceService.insert(batSource);

        // 复制阶段配置
        Map<String, String> stageMap = new HashMap<>();
        for(BatBatchStageConfigDTO stage : stageList){
            // 更换引用的SEQ ID
            String newStageId = StringUtils.substring(UUIDUtil.getUUID(), 8);
            stageMap.put(stage.getStageId(), newStageId);
            stage.setBatchId(batchInfo.getBatchId());
            stage.setStageId(newStageId);
        }
        this.batBatchStageConfigService.batchInsert(stageList);

        // 复制流水线任务配置
        for(BatTaskUnitConfigDTO task : taskList){
            // 更换引用的SEQ ID
            task.setBatchId(batchInfo.getBatchId());
            String oldTaskId = task.getTaskId();

            // Task IDs embed the batch ID, so the template's ID is swapped for the new one;
            // "B01-T3" with template "B01" and new batch "B77" becomes "B77-T3". previousTaskId
            // gets the same swap, so task chains point inside the new batch.
            task.setTaskId(StringUtils.replace(task.getTaskId(), paramDTO.getBatchId(), batchInfo.getBatchId()));
            // A task whose stage is not among the template's stages gets a null stage ID, since
            // the map has no entry for it.
            task.setStageId(stageMap.get(task.getStageId()));

            if(StringUtils.isNotBlank(task.getPreviousTaskId())){
                task.setPreviousTaskId(StringUtils.replace(task.getPreviousTaskId(), paramDTO.getBatchId(), batchInfo.getBatchId()));
            }

            // 复制插件的值，更新ID
            PluginExecutorDTO validateParam = new PluginExecutorDTO();
            validateParam.setBatchId(task.getBatchId());
            validateParam.setTaskId(oldTaskId);
            validateParam.setNewTaskId(task.getTaskId());
            validateParam.setPluginClass(task.getPluginClass());
            // Plugin settings are copied from the old task ID to the new one under the new batch
            // ID before the tasks themselves are inserted.
            this.pluginExecutorService.copyConfig(validateParam);
        }
        this.batTaskUnitConfigService.batchInsert(taskList);

        // 保存引用
        PaasAppsBatrefDO batref = (PaasAppsBatrefDO) beanCopy(paramDTO, PaasAppsBatrefDO.class);
        batref.setBatchId(batchInfo.getBatchId());
        // The reference stores the new batch ID, not the template's, so a later deleteByPk targets
        // the cloned pipeline.
        return getRepository().insert(batref);

    }

    @Override
    public int deleteByPk(PaasAppsBatrefDTO paramDTO) {
        // 1. 删除应用关联的流水线阶段信息
        BatBatchStageConfigDTO stageParam = new BatBatchStageConfigDTO();
        stageParam.setBatchId(paramDTO.getBatchId());
        // Child rows go first: stages, tasks and the source are removed before the batch info row,
        // and the reference row last.
        this.batBatchStageConfigService.deleteByBatchId(stageParam);

        //2. 删除应用关联的任务信息
        BatTaskUnitConfigDTO taskParam = new BatTaskUnitConfigDTO();
        taskParam.setBatchId(paramDTO.getBatchId());
        this.batTaskUnitConfigService.deleteByBatchId(taskParam);

        //3. 删除应用关联的代码信息
        BatBatchSourceDTO deleteSource = new BatBatchSourceDTO();
        deleteSource.setBatchId(paramDTO.getBatchId());
        this.batBatchSourceService.deleteByPk(deleteSource);

        //4. 删除应用关联的流水线信息
        BatBatchInfoConfigDTO oldData = new BatBatchInfoConfigDTO();
        oldData.setBatchId(paramDTO.getBatchId());
        // The stored batch record is loaded and passed to deleteByPk, so the delete receives all
        // its fields rather than only the ID.
        oldData = (BatBatchInfoConfigDTO) this.batBatchInfoConfigService.queryByPk(oldData);
        this.batBatchInfoConfigService.deleteByPk(oldData);


        //5.删除该应用引用关系
        return super.deleteByPk(paramDTO);
    }
}
