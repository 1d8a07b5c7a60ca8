/*
 * Adds three list lookups to BaseRepository's CpnConfMasterFormDO operations. They are keyed by
 * cpnCode, cpnId or productId, and each takes a single String.
 */
package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterFormDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 插件配置表持久对象接口
 *
 */
public interface CpnConfMasterFormRepository extends BaseRepository<CpnConfMasterFormDO> {

    /**
     * 根据插件编号获取插件配置信息
     */
    List<CpnConfMasterFormDO> queryByCpnCode(String cpnCode);

    /**
     * 查询插件关联的插件信息
     */
    List<CpnConfMasterFormDO> queryCpnRelList(String cpnId);

    /**
     * Like queryCpnRelList, takes one String id and returns a list of CpnConfMasterFormDO, but the
     * id here is a productId.
     */
    List<CpnConfMasterFormDO> queryPrdRelList(String productId);
}
