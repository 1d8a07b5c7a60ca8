/*
 * Stand-in bean for PaasTaskAppdeployService, a facade of the allinpaas-db service that nothing in
 * this project implements: the app deploy tasks are kept in this program's memory, by task id,
 * in the order they were added. A list keeps the tasks whose fields equal the text fields given
 * (taskTypes: one of them) and pages when asked; an update sets the fields given.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppdeployDTO;
import com.lorrevo.framework.beans.core.base.PageInterceptor;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Service;

@Service
public class PaasTaskAppdeployServiceStandIn implements PaasTaskAppdeployService {

    /**
     * Tasks live only in this map, inside this bean, so they are lost when the program stops. The
     * database service behind the facade keeps them instead.
     */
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
        PaasTaskAppdeployDTO task = tasks.get(record.getTaskId());
        if (task == null) {
            return 0;
        }
        BeanWrapper given = new BeanWrapperImpl(record), stored = new BeanWrapperImpl(task);
        for (PropertyDescriptor pd : given.getPropertyDescriptors()) {
            Object value = pd.getWriteMethod() == null ? null : given.getPropertyValue(pd.getName());
            if (value != null) {
                stored.setPropertyValue(pd.getName(), value);
            }
        }
        return 1;
    }

    @Override
    public synchronized PaasTaskAppdeployDTO queryByPk(PaasTaskAppdeployDTO record) {
        return tasks.get(record.getTaskId());
    }

    @Override
    public synchronized List<PaasTaskAppdeployDTO> queryList(PaasTaskAppdeployDTO record) {
        return tasks.values().stream().filter(task -> matches(task, record)).collect(Collectors.toList());
    }

    @Override
    public List<PaasTaskAppdeployDTO> queryListByPage(PaasTaskAppdeployDTO record) {
        List<PaasTaskAppdeployDTO> rows = queryList(record);
        if (record.getSize() == null || record.getSize() <= 0) {
            return rows;
        }
        record.setTotal(rows.size());
        int from = Math.min(rows.size(), (Math.max(record.getPage() == null ? 1 : record.getPage(), 1) - 1) * record.getSize());
        return new PageInterceptor.PageList<>(rows.subList(from, Math.min(rows.size(), from + record.getSize())), rows.size());
    }

    private static boolean matches(PaasTaskAppdeployDTO task, PaasTaskAppdeployDTO query) {
        BeanWrapper given = new BeanWrapperImpl(query), stored = new BeanWrapperImpl(task);
        for (PropertyDescriptor pd : given.getPropertyDescriptors()) {
            if (pd.getPropertyType() != String.class || pd.getReadMethod() == null || pd.getReadMethod().getDeclaringClass() == BaseInfo.class) {
                continue;
            }
            Object value = given.getPropertyValue(pd.getName());
            if (StringUtils.isNotEmpty((String) value) && !value.equals(stored.getPropertyValue(pd.getName()))) {
                return false;
            }
        }
        return query.getTaskTypes() == null || query.getTaskTypes().contains(task.getTaskType());
    }
}
