/*
 * Spring service for subscription tool records that adds lookup and update by unique key to
 * BaseServiceImpl, copying each DTO into a PaasSubsToolDO with beanCopy before calling
 * PaasSubsToolRepository.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsToolRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsToolDO;
import com.lorrevo.allinflow.admin.console.facade.PaasSubsToolService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsToolDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasSubsToolServiceImpl extends BaseServiceImpl<PaasSubsToolDTO, PaasSubsToolDO, PaasSubsToolRepository> implements PaasSubsToolService {

    public PaasSubsToolDTO queryByUniqueKey(PaasSubsToolDTO dto) {
        PaasSubsToolDO found = getRepository().queryByUniqueKey(beanCopy(dto, PaasSubsToolDO.class));
        // A missing row arrives as null and is returned as null instead of being copied into an
        // empty DTO.
        return found == null ? null : beanCopy(found, PaasSubsToolDTO.class);
    }

    public int updateByUniqueKey(PaasSubsToolDTO dto) {
        return getRepository().updateByUniqueKey(beanCopy(dto, PaasSubsToolDO.class));
    }
}
