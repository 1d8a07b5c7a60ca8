package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSummaryDTO;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Registered as paasTemplateInfoService, and this one instance serves both the template-info and
 * the template-info portal interfaces.
 */
@Service("paasTemplateInfoService")
public class PaasTemplateInfoServiceImpl extends BaseServiceImpl<PaasTemplateInfoDTO, PaasTemplateInfoDO, PaasTemplateInfoRepository> implements PaasTemplateInfoService, PaasTemplateInfoPortalService {

    public List<PaasTemplateInfoDTO> queryAllProdAppsByPage(PaasTemplateInfoDTO param) {
        PaasTemplateInfoDO paramDO = toDo(param);
        List<PaasTemplateInfoDO> list = getRepository().queryAllProdAppsByPage(paramDO);
        // The total only exists on paramDO after the repository call, so this copy must follow it.
        // The same order holds in the other two paged methods.
        param.setTotal(paramDO.getTotal());
        return beansCopy(list, PaasTemplateInfoDTO.class);
    }

    public List<PaasTemplateInfoDTO> queryAllComponentByPage(PaasTemplateInfoDTO param) {
        PaasTemplateInfoDO paramDO = toDo(param);
        List<PaasTemplateInfoDO> list = getRepository().queryAllComponentByPage(paramDO);
        param.setTotal(paramDO.getTotal());
        return beansCopy(list, PaasTemplateInfoDTO.class);
    }

    /**
     * The results are copied into PaasTemplateSummaryDTO rather than the class's own DTO type, and
     * no total is copied back.
     */
    public List<PaasTemplateSummaryDTO> queryTemplateSummary(PaasTemplateInfoDTO param) {
        return beansCopy(getRepository().queryTemplateSummary(toDo(param)), PaasTemplateSummaryDTO.class);
    }

    public List<PaasTemplateInfoDTO> queryListWithCountByPage(PaasTemplateInfoDTO param) {
        PaasTemplateInfoDO paramDO = toDo(param);
        List<PaasTemplateInfoDO> list = getRepository().queryListWithCountByPage(paramDO);
        // As in the other paged queries, without this line the caller's param would keep whatever
        // total it had before the call.
        param.setTotal(paramDO.getTotal());
        return beansCopy(list, PaasTemplateInfoDTO.class);
    }
}
