/*
 * Plain interface with no Feign mapping, whose two operations each take a PaasAppsInfoDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;

public interface TemplateGenAppCodeService {

    boolean copyTemplateProjectGen(PaasAppsInfoDTO inputDate);

    void execute(PaasAppsInfoDTO inputDate);
}
