/*
 * Holds an environment's id, name and mode plus the all field, every one a String with Lombok
 * accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEnvConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String envId;
    private String envName;
    private String envMode;
    private String all;
}
