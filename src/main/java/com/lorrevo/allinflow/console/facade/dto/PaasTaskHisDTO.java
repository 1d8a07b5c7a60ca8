/*
 * Adds a history id, an action group and a list of app actions to the common task fields it
 * inherits from PaasTaskInfoDTO.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class PaasTaskHisDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

    private String taskHisId;
    private String actionGroup;
    private List<PaasAppsActionDTO> actionList;
}
