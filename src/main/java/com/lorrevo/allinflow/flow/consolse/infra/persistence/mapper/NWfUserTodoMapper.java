/*
 * Declares MyBatis access to NWfUserTodo records: lookup by instance, node and user, selective
 * update by primary key, deletion by instance and node, and an unfiltered listing.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserTodoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问接口
 */
public interface NWfUserTodoMapper extends BaseMapper<NWfUserTodoPO> {

    NWfUserTodoPO selectByCondition(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId, @Param("userId") String userId);

    int updateByPrimaryKeySelective(NWfUserTodoPO po);

    /**
     * Returns void, so callers cannot learn how many rows were removed.
     */
    void deleteUserTodo(@Param("instanceId") String instanceId, @Param("nodeId") String nodeId);

    List<NWfUserTodoPO> queryAll();
}
