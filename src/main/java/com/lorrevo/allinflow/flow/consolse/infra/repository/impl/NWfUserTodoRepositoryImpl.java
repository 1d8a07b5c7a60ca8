/*
 * Repository for user to-do records. It reads one record by instance, node and user ids or reads
 * all records, updates by primary key, and deletes by instance and node ids. The inherited mapper
 * does the database work, and beanCopy and beansCopy convert between the persistence and domain
 * types in both directions.
 */
package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserTodoRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserTodoDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfUserTodoMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserTodoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * 用户待办任务表(查看在这里)仓库实现
 */
@Service("nWfUserTodoRepositoryImpl")
public class NWfUserTodoRepositoryImpl extends BaseRepositoryImpl<NWfUserTodoDo,NWfUserTodoPO, NWfUserTodoMapper> implements NWfUserTodoRepository {


    @Override
    public NWfUserTodoDo selectByCondition(String instanceId, String nodeId, String userId) {
        // The mapper returns a single persistence object for the three ids, and that object is
        // converted to the domain type.
        NWfUserTodoPO nWfUserTodoPO = getMapper().selectByCondition(instanceId,nodeId,userId);
        return (NWfUserTodoDo)beanCopy(nWfUserTodoPO,NWfUserTodoDo.class);
    }

    @Override
    public int updateByPrimaryKeySelective(NWfUserTodoDo nWfUserTodoDo) {

        // The conversion comes first because the mapper takes the persistence type, and the
        // mapper's count is returned unchanged.
        NWfUserTodoPO nWfUserTodoPO = (NWfUserTodoPO)beanCopy(nWfUserTodoDo,NWfUserTodoPO.class);
        int m = getMapper().updateByPrimaryKeySelective(nWfUserTodoPO);
        return m;
    }

    @Override
    public void deleteUserTodo(String instanceId, String nodeId) {
        // Unlike selectByCondition, no user id is passed here, and no count is returned.
        getMapper().deleteUserTodo(instanceId,nodeId);
    }

    @Override
    public List<NWfUserTodoDo> queryAll() {

        // Every record the mapper's queryAll yields is converted as one list.
        List<NWfUserTodoPO> list = getMapper().queryAll();
        return (List<NWfUserTodoDo>)beansCopy(list,NWfUserTodoDo.class);
    }
}
