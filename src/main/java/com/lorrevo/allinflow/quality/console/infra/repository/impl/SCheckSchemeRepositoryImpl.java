/*
 * Registers the check-scheme repository as a Spring bean. It declares no members of its own, so
 * anything SCheckSchemeRepository needs is supplied by the inherited base repository over
 * SCheckSchemeMapper and SCheckSchemePO.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckSchemeRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckSchemeDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.SCheckSchemeMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckSchemePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("sCheckSchemeRepositoryImpl")
public class SCheckSchemeRepositoryImpl extends BaseRepositoryImpl<SCheckSchemeDO, SCheckSchemePO, SCheckSchemeMapper> implements SCheckSchemeRepository {



}
