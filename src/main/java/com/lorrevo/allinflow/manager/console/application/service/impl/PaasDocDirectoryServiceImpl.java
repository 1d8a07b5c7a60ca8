/*
 * Spring service on BaseServiceImpl that adds queryDirMaxOrder, which copies the DTO into a
 * PaasDocDirectoryDO with beanCopy and returns the repository's result for it.
 */
package com.lorrevo.allinflow.manager.console.application.service.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocDirectoryRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocDirectoryDO;
import com.lorrevo.allinflow.manager.console.facade.PaasDocDirectoryService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocDirectoryDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasDocDirectoryServiceImpl extends BaseServiceImpl<PaasDocDirectoryDTO, PaasDocDirectoryDO, PaasDocDirectoryRepository> implements PaasDocDirectoryService {

    /**
     * The DTO and DO declare identical fields, so every value set on the DTO can reach the
     * repository query.
     */
    public int queryDirMaxOrder(PaasDocDirectoryDTO paasDocDirectoryDTO) {
        return getRepository().queryDirMaxOrder(beanCopy(paasDocDirectoryDTO, PaasDocDirectoryDO.class));
    }
}
