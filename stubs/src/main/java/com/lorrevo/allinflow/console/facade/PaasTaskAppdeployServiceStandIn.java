/*
 * Stand-in bean for PaasTaskAppdeployService, a facade of the allinpaas-db service that nothing in
 * this project implements: the app deploy tasks are kept in this program's memory, by task id,
 * in the order they were added; a list returns them all.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppdeployDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskAppdeployServiceStandIn implements PaasTaskAppdeployService {

    private final Map<String, PaasTaskAppdeployDTO> tasks = new LinkedHashMap<>();

    @Override
    public synchronized int insert(PaasTaskAppdeployDTO record) {
        return tasks.putIfAbsent(record.getTaskId(), record) == null ? 1 : 0;
    }

    @Override
    public int insertSingle(PaasTaskAppdeployDTO record) {
        return insert(record);
    }

    @Override
    public int batchInsert(List<PaasTaskAppdeployDTO> records) {
        int count = 0;
        for (PaasTaskAppdeployDTO record : records) {
            count += insert(record);
        }
        return count;
    }

    @Override
    public synchronized int deleteByPk(PaasTaskAppdeployDTO record) {
        return tasks.remove(record.getTaskId()) == null ? 0 : 1;
    }

    @Override
    public synchronized int updateByPk(PaasTaskAppdeployDTO record) {
        return tasks.replace(record.getTaskId(), record) == null ? 0 : 1;
    }

    @Override
    public synchronized PaasTaskAppdeployDTO queryByPk(PaasTaskAppdeployDTO record) {
        return tasks.get(record.getTaskId());
    }

    @Override
    public synchronized List<PaasTaskAppdeployDTO> queryList(PaasTaskAppdeployDTO record) {
        return new ArrayList<>(tasks.values());
    }

    @Override
    public List<PaasTaskAppdeployDTO> queryListByPage(PaasTaskAppdeployDTO record) {
        return queryList(record);
    }
}
