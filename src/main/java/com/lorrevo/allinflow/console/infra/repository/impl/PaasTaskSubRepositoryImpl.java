package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskInfoMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.lang.reflect.ParameterizedType;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A task of one kind keeps its common part in paas_task_info (where the task runner finds it) and
 * its own part in the kind's table: both are written, changed and removed together.
 */
public abstract class PaasTaskSubRepositoryImpl<D, P extends PaasTaskInfoPO, M extends BaseMapper<P>> extends BaseRepositoryImpl<D, P, M> {

    @Autowired
    private PaasTaskInfoMapper paasTaskInfoMapper;

    @Override
    @SuppressWarnings("unchecked")
    protected P toPo(D record) {
        Class<P> poClass = (Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        return record == null ? null : beanCopy(record, poClass);
    }

    @Override
    public int insert(D record) {
        paasTaskInfoMapper.insert(toPo(record));
        return super.insert(record);
    }

    @Override
    public int updateByPk(D record) {
        super.updateByPk(record);
        return paasTaskInfoMapper.updateByPk(toPo(record));
    }

    @Override
    public int deleteByPk(D record) {
        super.deleteByPk(record);
        return paasTaskInfoMapper.deleteByPk(toPo(record));
    }
}
