package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsSqlPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 应用SQL数据接口
 */
public interface PaasAppsSqlMapper extends BaseMapper<PaasAppsSqlPO> {

    /**
     * 根据应用ID删除应用SQL数据<br>
     *
     * @param paasAppsSqlPO 应用SQL实体
     * @return int 操作结果
     */
    int deleteByAppId(PaasAppsSqlPO paasAppsSqlPO);

    /**
     * 根据会应用模板ID查询应用SQL列表<br>
     *
     * @param appTemplateId 应用模板ID
     * @return List<PaasAppsSqlPO> 操作结果
     */
    List<PaasAppsSqlPO> queryAllByAppTemplateId(@Param("appTemplateId") String appTemplateId);
}
