/*
 * Adds one update to BaseRepository's PaasSubsUserDO operations. Its two String arguments are the
 * new subscription id first and the primary key second, and swapping them still compiles.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasSubsUserDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasSubsUserRepository extends BaseRepository<PaasSubsUserDO> {
    /***
     * 修改PAAS平台用户信息表,对象主键全量编号
     */
    int updateSubsId(String newSubsId, String primaryKey);
}
