package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import lombok.Getter;
import lombok.Setter;

/** 批次阶段配置(旧名): flow_conf_stage 的行, 同 FlowConfStage */
@Getter
@Setter
public class BatBatchStageConfig extends FlowConfStage {
}
