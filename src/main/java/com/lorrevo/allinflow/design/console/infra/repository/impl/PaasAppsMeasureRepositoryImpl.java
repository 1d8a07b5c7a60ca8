/*
 * Registers a Spring repository for application measures that adds nothing of its own. Every
 * operation it offers comes from BaseRepositoryImpl, typed by its domain object, persistence
 * object and mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsMeasureRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsMeasureDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsMeasureMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsMeasurePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The explicit bean name lets other beans select this repository by name.
 */
@Repository("paasAppsMeasureRepositoryImpl")
public class PaasAppsMeasureRepositoryImpl extends BaseRepositoryImpl<PaasAppsMeasureDO, PaasAppsMeasurePO, PaasAppsMeasureMapper> implements PaasAppsMeasureRepository {
}
