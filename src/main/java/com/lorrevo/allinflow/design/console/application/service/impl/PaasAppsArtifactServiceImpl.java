/*
 * Spring bean for the artifacts an app depends on, built on the generic BaseServiceImpl
 * operations. It adds a query whose DO results are copied back into DTOs with beansCopy, and a
 * conditional delete that passes the converted DO straight to the repository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsArtifactRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsArtifactDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsArtifactService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsArtifactDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasAppsArtifactServiceImpl")
public class PaasAppsArtifactServiceImpl extends BaseServiceImpl<PaasAppsArtifactDTO, PaasAppsArtifactDO, PaasAppsArtifactRepository> implements PaasAppsArtifactService {

    /**
     * Returns the repository's rows copied into DTOs, so callers never receive the DO instances.
     */
    public List<PaasAppsArtifactDTO> queryAppNameList(PaasAppsArtifactDTO param) {
        return beansCopy(getRepository().queryAppNameList(toDo(param)), PaasAppsArtifactDTO.class);
    }

    /**
     * The match conditions are whatever fields the repository reads from the converted DO, and the
     * result is its delete count.
     */
    public int deleteByCond(PaasAppsArtifactDTO param) {
        return getRepository().deleteByCond(toDo(param));
    }
}
