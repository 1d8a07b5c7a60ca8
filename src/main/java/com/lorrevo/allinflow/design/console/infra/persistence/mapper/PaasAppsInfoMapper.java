/*
 * Declares MyBatis data access for application info rows, adding deletes, targeted updates and
 * several list queries to the inherited BaseMapper operations. Most of these take a PaasAppsInfoPO
 * as their parameter object. queryAppIdSeqWithPrefix instead binds two named strings, and
 * queryDbAppListByPage uses a PaasAppsInfoDBPO. Each unannotated method runs the mapped statement
 * whose id matches its name, so renaming a method here breaks that binding.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoDBPO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 应用信息数据库访问类
 */
public interface PaasAppsInfoMapper extends BaseMapper<PaasAppsInfoPO> {
    /**
     * Returns the number of rows deleted, as MyBatis reports for delete statements.
     */
    public int deleteByCond(PaasAppsInfoPO paasAppsInfoPO);

    /**
     * Like the three update methods after it, returns MyBatis's affected-row count, where zero
     * means no row matched.
     */
    public int updateAppTemplateIdByPk(PaasAppsInfoPO paasAppsInfoPO);

    public int updateBySubsCode(PaasAppsInfoPO paasAppsInfoPO);

    /**
     * Takes the whole PO as its parameter object, so the statement reads whichever of its
     * properties it needs.
     */
    public int updateRefDbAppByRefDbAppid(PaasAppsInfoPO paasAppsInfoPO);

    public int updateByDbName(PaasAppsInfoPO paasAppsInfoPO);

    /**
     * Returns a single PaasAppsInfoPO, so the statement must yield at most one row, or MyBatis
     * throws TooManyResultsException; with no row, the result is null.
     */
    public PaasAppsInfoPO querySysCodeAppOrder(PaasAppsInfoPO paasAppsInfo);

    /**
     * 查询权限范围内的应用
     *
     * @param paasAppsInfo
     * @return
     */
    public List<PaasAppsInfoPO> queryAllByFiltrateByPage(PaasAppsInfoPO paasAppsInfo);

    /**
     * 按应用类型查询应用数量统计
     *
     * @param paasAppsInfo
     * @return
     */
    public List<PaasAppsInfoPO> queryAppCountByAppCategory(PaasAppsInfoPO paasAppsInfo);

    /**
     * 构建市场弹窗
     *
     * @param paasAppsInfo
     * @return
     */
    public List<PaasAppsInfoPO> queryMarketPopPageData(PaasAppsInfoPO paasAppsInfo);

    /**
     * 查询应用ID递增后的新编号
     *
     * @param subsId
     * @return
     */
    public String queryAppIdSeqWithPrefix(@Param("subsId") String subsId,@Param("prefix") String prefix);

    /**
     * 查询数据库应用列表(按ID分组）
     * @param paasAppsInfoDBPO
     * @return
     */
    public List<PaasAppsInfoDBPO> queryDbAppListByPage(PaasAppsInfoDBPO paasAppsInfoDBPO);

    /**
     * 根据条件分页查询应用列表信息 应用分组；
     * @param paasAppsInfo
     * @return
     */
    List<PaasAppsInfoPO> queryAllGroupByPage(PaasAppsInfoPO paasAppsInfo );

    /**
     * 查询除整装生成应用列表
     * @param paasAppsInfo
     * @return
     */
    List<PaasAppsInfoPO> queryNotZAppListByPage(PaasAppsInfoPO paasAppsInfo );
}
