/*
 * Adds the target ECS id and name, the soft id, code and name, the ops type and an account id to
 * the common task fields.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskSoftopsDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

    private String ecsId;
    private String ecsName;
    private String softId;
    private String softCode;
    private String softName;
    private String opsType;
    private String accountId;
}
