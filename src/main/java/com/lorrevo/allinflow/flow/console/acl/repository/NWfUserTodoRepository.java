package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserTodoDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * Repository for NWfUserTodoDo records.
 */
public interface NWfUserTodoRepository extends BaseRepository<NWfUserTodoDo> {

    NWfUserTodoDo selectByCondition(String todoId, String instanceId, String userId);

    int updateByPrimaryKeySelective(NWfUserTodoDo userTodoDo);

    void deleteUserTodo(String todoId, String nodeId);

    List<NWfUserTodoDo> queryAll();
}
