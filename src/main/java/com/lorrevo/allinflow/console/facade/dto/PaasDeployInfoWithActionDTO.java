/*
 * Extends the deploy info DTO with one extra field, a list of app actions, and inherits everything
 * else unchanged from its parent.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class PaasDeployInfoWithActionDTO extends PaasDeployInfoDTO {

    private static final long serialVersionUID = 1L;

    private List<PaasAppsActionDTO> actionList;
}
