/*
 * Mapper over paas_subs_group rows, adding one annotated delete.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasSubsGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Delete;

/**
 * <p>功能描述:应用系统可以被授权的用户组</p>
 */
public interface PaasSubsGroupMapper extends BaseMapper<PaasSubsGroupPO> {

    /**
     * Deletes by subsId alone, ignoring groupId, and returns the row count; a null subsId matches
     * no rows.
     */
    @Delete("delete from paas_subs_group where subs_id = #{subsId}")
    int deleteByCond(PaasSubsGroupPO paasSubsGroupPO) ;
}
