package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of allinrdm_db.srv_model_inout: an input or output parameter of a service model. */
@Getter
@Setter
public class SrvModelInout extends BaseInfo {
    private String recordKeyId;
    private String srvModelId;
    private String tableModelId;
    private String tableModelCode;
    private String tableModelName;
    private String ioType;
    private String listFlag;
}
