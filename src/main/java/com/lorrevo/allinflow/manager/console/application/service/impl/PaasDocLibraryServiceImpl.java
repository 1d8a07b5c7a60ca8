/*
 * Spring service on BaseServiceImpl that adds queryLibMaxOrder, which copies the DTO into a
 * PaasDocLibraryDO with beanCopy and returns the repository's result for it.
 */
package com.lorrevo.allinflow.manager.console.application.service.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocLibraryRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocLibraryDO;
import com.lorrevo.allinflow.manager.console.facade.PaasDocLibraryService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocLibraryDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasDocLibraryServiceImpl extends BaseServiceImpl<PaasDocLibraryDTO, PaasDocLibraryDO, PaasDocLibraryRepository> implements PaasDocLibraryService {

    /**
     * Both types declare only libId and libOrder beyond what BaseInfo carries, so those are the
     * fields this query adds.
     */
    public int queryLibMaxOrder(PaasDocLibraryDTO paasDocLibraryDTO) {
        return getRepository().queryLibMaxOrder(beanCopy(paasDocLibraryDTO, PaasDocLibraryDO.class));
    }
}
