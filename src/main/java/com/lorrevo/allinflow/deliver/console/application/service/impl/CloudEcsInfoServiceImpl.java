/*
 * Wraps the inherited insert, update and delete of ECS records so that each call carries an audit
 * annotation keyed on the record's ecsId and typed by its ecsType. The annotation expressions read
 * fields of the first argument, so the DTO passed in must have those fields filled before the
 * call. Update also attaches the currently stored row as old data before delegating.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.CloudEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudEcsInfoDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * ECS 服务实现
 * <p>
 *
 */
@Service("cloudEcsInfoServiceImpl")
public class CloudEcsInfoServiceImpl extends BaseServiceImpl<CloudEcsInfoDTO, CloudEcsInfoDO, CloudEcsInfoRepository> implements CloudEcsInfoService {

    @Override
    @AuditOperate(
            action = AuditOperate.Action.Add, // 动作类型
            auditType = "${args[0].ecsType}", // 审计类型 EL 表达式
            bizKey = "${args[0].ecsId}", // 业务对象审计主键值 EL 表达式
            bizName = "${args[0].ecsName}(${args[0].ecsIp})", // 业务对象审计主键名称 EL 表达式
            text = "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', '', args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName}  ${args[0].ecsIp}" // 扩展内容 动作描述
    )
    public int insert(CloudEcsInfoDTO paramDTO){
        return super.insert(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Update, auditType = "${args[0].ecsType}", bizKey = "${args[0].ecsId}", bizName = "${args[0].ecsName}(${args[0].ecsIp})")
    public int updateByPk(CloudEcsInfoDTO paramDTO) {
        // 获取修改前的数据信息用于比较数据变化
        CloudEcsInfoDTO oldData = queryByPk(paramDTO);
        // The stored row is read before super.updateByPk writes, so oldData holds the pre-update
        // values rather than the new ones.
        paramDTO.setOldData(oldData);
        return super.updateByPk(paramDTO);
    }

    /**
     * Delete uses the same key, name and text expressions as insert, so both are logged from the
     * DTO passed in, not from the stored row.
     */
    @Override
    @AuditOperate(
            action = AuditOperate.Action.Delete,
            auditType = "${args[0].ecsType}",
            bizKey = "${args[0].ecsId}",
            bizName = "${args[0].ecsName}(${args[0].ecsIp})",
            text = "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', '', args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName} ${args[0].ecsIp}" // 扩展内容 动作描述
    )
    public int deleteByPk(CloudEcsInfoDTO paramDTO) {
        return super.deleteByPk(paramDTO);
    }
}
