/*
 * Batch validation service whose two checks both delegate to the injected FlowConfValidateService
 * and return its boolean directly. validate also passes the acting user id, while validateStat
 * passes only the batch id. Inherited BaseServiceImpl operations cover BatBatchValidateRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchValidateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchValidateDO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchValidateService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfValidateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchValidateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("batBatchValidateServiceImpl")
public class BatBatchValidateServiceImpl extends BaseServiceImpl<BatBatchValidateDTO, BatBatchValidateDO, BatBatchValidateRepository> implements BatBatchValidateService {

    /**
     * Holds the actual validation logic; this class adds no checks of its own before or after
     * delegating.
     */
    @Autowired
    private FlowConfValidateService flowConfValidateService;

    public boolean validate(String batchId, String userId) {
        return flowConfValidateService.validate(batchId, userId);
    }

    public boolean validateStat(String batchId) {
        return flowConfValidateService.validateStat(batchId);
    }
}
