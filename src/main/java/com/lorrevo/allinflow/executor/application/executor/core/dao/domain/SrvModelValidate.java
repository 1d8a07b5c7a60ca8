package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of allinrdm_db.srv_model_validate: a validation rule of a service model. */
@Getter
@Setter
public class SrvModelValidate extends BaseInfo {
    private String srvModelId;
}
