/*
 * Data-access contract for PaasApptypeInfoDO, adding one list query that takes and returns
 * PaasApptypeInfoDO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用分类信息表数据仓库类
 */
public interface PaasApptypeInfoRepository extends BaseRepository<PaasApptypeInfoDO> {

    public abstract List<PaasApptypeInfoDO> queryListWithCountByPage(PaasApptypeInfoDO paasApptypeInfoDO);

}
