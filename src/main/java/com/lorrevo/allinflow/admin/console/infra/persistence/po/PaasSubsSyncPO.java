/*
 * Persistence object for one environment's sync entry: environment and subscription identity, the
 * address to probe, and the last result.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSubsSyncPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String envId;
    private String envName;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String syncUrl;
    /**
     * PaasSubsSyncServiceImpl writes S when the address answered below 400 and F otherwise.
     */
    private String syncState;
    private String syncTime;
}
