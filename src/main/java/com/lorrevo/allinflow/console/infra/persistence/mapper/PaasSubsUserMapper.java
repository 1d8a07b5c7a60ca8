/*
 * Adds to BaseMapper one update, updateSubsId, taking subsId first and oldId second.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.PaasSubsUserPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

public interface PaasSubsUserMapper extends BaseMapper<PaasSubsUserPO> {

    int updateSubsId(@Param("subsId") String subsId, @Param("oldId") String oldId);
}
