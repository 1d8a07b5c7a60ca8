package com.lorrevo.allinflow.manager.console.infra.persistence.mapper;

import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocDirectoryPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 文档目录信息表查询类
 */
public interface PaasDocDirectoryMapper extends BaseMapper<PaasDocDirectoryPO> {

    /**
     * 查询文档目录最大排序
     * @param libId
     * @param dirAbvId
     */
    public Integer queryDirMaxOrder(@Param("libId") String libId,@Param("dirAbvId") String dirAbvId);
}
