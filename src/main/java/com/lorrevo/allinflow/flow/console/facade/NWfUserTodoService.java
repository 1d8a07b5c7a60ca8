/*
 * Feign client for user to-do items: find one by instance, node and user, update selectively by
 * primary key, delete by node, and list all.
 */
package com.lorrevo.allinflow.flow.console.facade;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserTodoDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console",contextId = "NWfUserTodoService", path = "/allinflow-console/")
public interface NWfUserTodoService extends BaseService<NWfUserTodoDto> {

    NWfUserTodoDto selectByCondition(String instanceId, String nodeId, String userId);

    int updateByPrimaryKeySelective(NWfUserTodoDto userUpdate);

    /**
     * Takes nodeId first, then instanceId, the reverse of selectByCondition's leading pair.
     */
    void deleteUserTodo(String nodeId, String instanceId);

    List<NWfUserTodoDto> queryAll();
}
