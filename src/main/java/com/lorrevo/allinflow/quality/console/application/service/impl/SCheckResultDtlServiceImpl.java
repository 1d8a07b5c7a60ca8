/*
 * Service for check result detail records. Besides the inherited operations, it adds a count of
 * failures, which it leaves to the repository.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckResultDtlRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDtlDO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDtlService;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring's default name for this class would keep its two leading capitals
 * (SCheckResultDtlServiceImpl), so lookups by name must use this lowercase form.
 */
@Service("sCheckResultDtlServiceImpl")
public class SCheckResultDtlServiceImpl extends BaseServiceImpl<SCheckResultDtlDTO, SCheckResultDtlDO, SCheckResultDtlRepository> implements SCheckResultDtlService {

    @Override
    public int queryFailNum(SCheckResultDtlDTO sCheckResultDtlDTO) {
        return getRepository().queryFailNum(toDo(sCheckResultDtlDTO));
    }
}
