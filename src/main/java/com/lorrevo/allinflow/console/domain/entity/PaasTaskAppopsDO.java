/*
 * Extends the common task record with script and server fields; every task field and accessor
 * comes from PaasTaskInfoDO.
 */
package com.lorrevo.allinflow.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskAppopsDO extends PaasTaskInfoDO {

    private static final long serialVersionUID = 1L;

    private String scriptId;
    private String scriptParam;
    private String ecsAccout;
    private String ecsId;
    private String appopsType;
    private String scriptName;
    private String appCategory;
}
