/*
 * Service for user to-do records that converts between NWfUserTodoDto and NWfUserTodoDo and
 * forwards each call to NWfUserTodoRepository. Generic CRUD comes from BaseServiceImpl. The
 * methods here add lookups and changes keyed by instance, node and user, copying with beanCopy or
 * beansCopy on the way in and out.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserTodoRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserTodoDo;
import com.lorrevo.allinflow.flow.console.facade.NWfUserTodoService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserTodoDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户待办 服务类实现
 */

@Service("nWfUserTodoServiceImpl")
public class NWfUserTodoServiceImpl extends BaseServiceImpl<NWfUserTodoDto, NWfUserTodoDo, NWfUserTodoRepository> implements NWfUserTodoService {

    @Autowired
    private NWfUserTodoRepository nWfUserTodoRepository;

    @Override
    public NWfUserTodoDto selectByCondition(String instanceId, String nodeId,String userId) {

        // Looks up one to-do that matches instance, node and user together, then returns it as a
        // Dto.
        NWfUserTodoDo nWfUserTodoDo = nWfUserTodoRepository.selectByCondition(instanceId,nodeId,userId);

        return beanCopy(nWfUserTodoDo,NWfUserTodoDto.class);
    }

    @Override
    public int updateByPrimaryKeySelective(NWfUserTodoDto userTodo) {

        NWfUserTodoDo nWfUserTodoDo = beanCopy(userTodo,NWfUserTodoDo.class);

        // Returns the repository's update count unchanged.
        int m = nWfUserTodoRepository.updateByPrimaryKeySelective(nWfUserTodoDo);
        return m;
    }

    @Override
    public void deleteUserTodo(String instanceId, String nodeId) {
        // No user id is passed, so the removal is scoped by instance and node alone.
        nWfUserTodoRepository.deleteUserTodo(instanceId,nodeId);
    }

    /**
     * Returns every to-do that the repository's queryAll yields, converted element by element.
     */
    public List<NWfUserTodoDto> queryAll() {
        List<NWfUserTodoDo> list = nWfUserTodoRepository.queryAll();

        return beansCopy(list,NWfUserTodoDto.class);
    }
}
