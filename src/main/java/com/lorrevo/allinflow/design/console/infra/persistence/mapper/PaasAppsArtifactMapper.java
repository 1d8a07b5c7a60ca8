package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsArtifactPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;

/**
 * 应用构建结果数据库持久层
 */
public interface PaasAppsArtifactMapper extends BaseMapper<PaasAppsArtifactPO> {

    /**
     * 列出应用名字ID列表<br>
     *
     * @param paasAppsArtifactPO 应用构建结果实体
     * @return List<PaasAppsArtifactPO> 操作结果
     */
    List<PaasAppsArtifactPO> queryAppNameList(PaasAppsArtifactPO paasAppsArtifactPO);

    /**
     * 根据应用ID删除应用构建结果列表<br>
     *
     * @param paasAppsArtifactPO 应用构建结果实体
     * @return int 操作结果
     */
    @Delete("delete from paas_apps_artifact where app_id = #{appId}")
    int deleteByCond(PaasAppsArtifactPO paasAppsArtifactPO);
}
