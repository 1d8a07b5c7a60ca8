/*
 * Data-access contract for application records, extending BaseRepository<PaasAppsInfoDO>. Most
 * methods take a PaasAppsInfoDO as their criteria and return a list, an int or a single entity.
 * Two break that pattern: one reads PaasAppsInfoDBDO rows and one takes plain strings.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDBDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用信息数据仓库类
 */
public interface PaasAppsInfoRepository extends BaseRepository<PaasAppsInfoDO> {

    List<PaasAppsInfoDO> queryAllByFiltrate(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryAppCountByAppCategory(PaasAppsInfoDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryMarketPopPageData(PaasAppsInfoDO paasAppsInfoDO);

    /**
     * 按条件删除应用信息
     * @param paasAppsInfoDO
     * @return
     */
    public abstract int deleteByCond(PaasAppsInfoDO paasAppsInfoDO);

    /**
     * 按子系统编号修改应用信息
     * @param paasAppsInfoDO
     * @return
     */
    public abstract int updateBySubsCode(PaasAppsInfoDO paasAppsInfoDO);

    public abstract int updateByDbName(PaasAppsInfoDO paasAppsInfoDO);

    public abstract int updateRefDbAppByRefDbAppid(PaasAppsInfoDO paasAppsInfoDO);

    public abstract int updateAppTemplateIdByPk(PaasAppsInfoDO paasAppsInfoDO);

    /**
     * Returns one entity rather than a list.
     */
    public abstract PaasAppsInfoDO querySysCodeAppOrder(PaasAppsInfoDO paasAppsInfoDO);

    public abstract List<PaasAppsInfoDO> queryAllGroupByPage(PaasAppsInfoDO paasAppsInfoDO);

    /**
     * The only method here that takes plain strings instead of a DO.
     */
    public abstract String queryAppIdSeqWithPrefix(String prefix, String seqName);

    /**
     * Takes and returns PaasAppsInfoDBDO, a type other than the repository's entity.
     */
    public abstract List<PaasAppsInfoDBDO> queryDbAppListByPage(PaasAppsInfoDBDO paasAppsInfoDO);

    List<PaasAppsInfoDO> queryNotZAppListByPage(PaasAppsInfoDO paasAppsInfoDO);

}
