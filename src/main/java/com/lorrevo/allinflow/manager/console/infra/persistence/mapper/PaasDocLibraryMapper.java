package com.lorrevo.allinflow.manager.console.infra.persistence.mapper;

import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocLibraryPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 文档库信息查询表查询类
 */
public interface PaasDocLibraryMapper extends BaseMapper<PaasDocLibraryPO> {

    /**
     * 查询文档库中最大的排序字段
     */
    public Integer queryLibMaxOrder();
}
