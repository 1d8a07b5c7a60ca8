/*
 * Adds a list query and a delete for artifact records to the generic repository. Both copy the
 * domain condition onto a new PaasAppsArtifactPO and pass it to the mapper; the query copies the
 * returned rows back into domain objects.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsArtifactRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsArtifactDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsArtifactMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsArtifactPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @description: 关联工件信息实现类
 **/
@Service("paasAppsArtifactRepositoryImpl")
public class PaasAppsArtifactRepositoryImpl extends BaseRepositoryImpl<PaasAppsArtifactDO, PaasAppsArtifactPO, PaasAppsArtifactMapper> implements PaasAppsArtifactRepository {


    /**
     * Each returned row is copied into a new PaasAppsArtifactDO, so the list has as many entries
     * as the mapper's result.
     */
    @Override
    public List<PaasAppsArtifactDO> queryAppNameList(PaasAppsArtifactDO param) {
        PaasAppsArtifactPO paasAppsArtifactPO = new PaasAppsArtifactPO();
        beanCopy(param, paasAppsArtifactPO);
        List<PaasAppsArtifactPO> list = getMapper().queryAppNameList(paasAppsArtifactPO);
        return beansCopy(list, PaasAppsArtifactDO.class);
    }

    @Override
    public int deleteByCond(PaasAppsArtifactDO param) {
        PaasAppsArtifactPO paasAppsArtifactPO = new PaasAppsArtifactPO();
        beanCopy(param, paasAppsArtifactPO);
        return getMapper().deleteByCond(paasAppsArtifactPO);
    }
}
