package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfCommentRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfCommentDo;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfCommentMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfCommentPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 *
 * 操作实体仓库实现
 */
@Service("nWfCommentRepositoryImpl")
public class NWfCommentRepositoryImpl extends BaseRepositoryImpl<NWfCommentDo,NWfCommentPO, NWfCommentMapper> implements NWfCommentRepository {

}
