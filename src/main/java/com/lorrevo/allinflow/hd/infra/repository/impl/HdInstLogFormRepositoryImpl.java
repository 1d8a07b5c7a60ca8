package com.lorrevo.allinflow.hd.infra.repository.impl;

import com.lorrevo.allinflow.hd.acl.repository.HdInstLogFormRepository;
import com.lorrevo.allinflow.hd.domain.entity.HdInstLogFormDO;
import com.lorrevo.allinflow.hd.infra.persistence.mapper.HdInstLogFormMapper;
import com.lorrevo.allinflow.hd.infra.persistence.po.HdInstLogFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * @description: 数据处理记录流水资源库实现层
 **/
@Service("hdInstLogFormRepositoryImpl")
public class HdInstLogFormRepositoryImpl extends BaseRepositoryImpl<HdInstLogFormDO, HdInstLogFormPO, HdInstLogFormMapper> implements HdInstLogFormRepository {

}
