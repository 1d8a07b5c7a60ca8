package com.lorrevo.allinflow.manager.console.infra.persistence.mapper;

import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 文档模板信息表查询类
 */
public interface PaasDocTemplateMapper extends BaseMapper<PaasDocTemplatePO> {

    /**
     * 查询某个目录下的排序字段的最大值
     * @param dirId
     */
    public Integer queryDirMaxOrder(@Param("dirId") String dirId);
}
