package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of allinrdm_db.srv_model_info: a service model of an application, by catalog. */
@Getter
@Setter
public class SrvModelInfo extends BaseInfo {
    private String srvModelId;
    private String appId;
    private String srvModelCatalog;
    private String refDbAppid;
}
