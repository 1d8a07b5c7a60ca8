package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateSqlPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 应用模板SQL-数据访问接口
 */
public interface PaasTemplateSqlMapper extends BaseMapper<PaasTemplateSqlPO> {

    /**
     * 根据应用模板删除应用模板SQL<br>
     *
     * @param paasTemplateSqlPO 应用模板SQL实体
     * @return int 操作结果
     */
    int deleteByAppTemplateId(PaasTemplateSqlPO paasTemplateSqlPO);

    /**
     * 根据会应用模板ID查询应用SQL列表<br>
     *
     * @param appTemplateId 应用模板ID
     * @return List<PaasTemplateSqlPO> 操作结果
     */
    List<PaasTemplateSqlPO> queryAllByAppTemplateId(@Param("appTemplateId") String appTemplateId);
}
