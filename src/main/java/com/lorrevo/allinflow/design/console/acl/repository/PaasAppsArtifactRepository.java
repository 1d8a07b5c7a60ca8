/*
 * Data-access contract for PaasAppsArtifactDO adding a list query and a conditional delete, both
 * taking the DO as criteria.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsArtifactDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用组件信息数据仓库类
 */
public interface PaasAppsArtifactRepository extends BaseRepository<PaasAppsArtifactDO> {

    /**
     * Returns entities of the repository's own type.
     */
    List<PaasAppsArtifactDO> queryAppNameList(PaasAppsArtifactDO paasAppsArtifactDO);

    /**
     * 按条件删除组件信息
     * @param paasAppsArtifactDO
     * @return
     */
    public abstract int deleteByCond(PaasAppsArtifactDO paasAppsArtifactDO);

}
