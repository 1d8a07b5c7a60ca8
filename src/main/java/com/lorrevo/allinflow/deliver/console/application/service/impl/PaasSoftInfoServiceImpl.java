/*
 * Software info service adding queryNextSoftId, which returns the repository's next soft id String
 * unchanged. Other operations come from BaseServiceImpl, typed to PaasSoftInfoDTO and
 * PaasSoftInfoDO.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasSoftInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasSoftInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasSoftInfoServiceImpl")
public class PaasSoftInfoServiceImpl extends BaseServiceImpl<PaasSoftInfoDTO, PaasSoftInfoDO, PaasSoftInfoRepository> implements PaasSoftInfoService {

    @Override
    public String queryNextSoftId() {
        return getRepository().queryNextSoftId();
    }
}
