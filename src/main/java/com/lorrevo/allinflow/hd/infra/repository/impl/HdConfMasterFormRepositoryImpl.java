package com.lorrevo.allinflow.hd.infra.repository.impl;

import com.lorrevo.allinflow.hd.acl.repository.HdConfMasterFormRepository;
import com.lorrevo.allinflow.hd.domain.entity.HdConfMasterFormDO;
import com.lorrevo.allinflow.hd.infra.persistence.mapper.HdConfMasterFormMapper;
import com.lorrevo.allinflow.hd.infra.persistence.po.HdConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * @description: 数据处理资源库实现层
 **/
@Service("hdConfMasterFormRepositoryImpl")
public class HdConfMasterFormRepositoryImpl extends BaseRepositoryImpl<HdConfMasterFormDO, HdConfMasterFormPO, HdConfMasterFormMapper> implements HdConfMasterFormRepository {

}
