package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketAppinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketAppinfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasMarketAppinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketAppinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;
import org.springframework.stereotype.Service;

@Service("paasMarketAppinfoServiceImpl")
public class PaasMarketAppinfoServiceImpl extends BaseServiceImpl<PaasMarketAppinfoDTO, PaasMarketAppinfoDO, PaasMarketAppinfoRepository> implements PaasMarketAppinfoService {

    public List<PaasMarketAppinfoDTO> queryAllForOpenApiByPage(PaasMarketAppinfoDTO param) {
        PaasMarketAppinfoDO paramDO = toDo(param);
        List<PaasMarketAppinfoDO> list = getRepository().queryAllForOpenApiByPage(paramDO);
        // The repository sets the total on paramDO, not on param, so the copy has to follow the
        // query. Callers read the total from the DTO they passed in.
        param.setTotal(paramDO.getTotal());
        return beansCopy(list, PaasMarketAppinfoDTO.class);
    }

    /**
     * Returns the repository's delete count unchanged.
     */
    public int deleteBySysCode(PaasMarketAppinfoDTO param) {
        return getRepository().deleteBySysCode(toDo(param));
    }
}
