package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsSqlRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsSqlDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsSqlService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsSqlDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasAppsSqlServiceImpl")
public class PaasAppsSqlServiceImpl extends BaseServiceImpl<PaasAppsSqlDTO, PaasAppsSqlDO, PaasAppsSqlRepository> implements PaasAppsSqlService {

    /**
     * Returns the repository's delete count unchanged.
     */
    public int deleteByAppId(PaasAppsSqlDTO param) {
        return getRepository().deleteByAppId(toDo(param));
    }

    public List<PaasAppsSqlDTO> queryAllByAppId(String appId) {
        return beansCopy(getRepository().queryAllByAppId(appId), PaasAppsSqlDTO.class);
    }
}
