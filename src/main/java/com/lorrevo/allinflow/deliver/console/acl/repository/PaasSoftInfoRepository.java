package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 安装工具组件信息数据仓库类
 */
public interface PaasSoftInfoRepository extends BaseRepository<PaasSoftInfoDO> {

    /**
     * 查询下一个安装工具编号
     * @return
     */
    public abstract String queryNextSoftId();

}
