/*
 * Repository for application configuration properties. It inherits generic persistence from
 * BaseRepositoryImpl and adds one delete that goes through toPo to the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsPropertiesRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsPropertiesDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsPropertiesMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsPropertiesPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasAppsPropertiesRepositoryImpl")
public class PaasAppsPropertiesRepositoryImpl extends BaseRepositoryImpl<PaasAppsPropertiesDO, PaasAppsPropertiesPO, PaasAppsPropertiesMapper> implements PaasAppsPropertiesRepository {

    /**
     * Converts the domain object to a PaasAppsPropertiesPO and returns the mapper's deleteByAppId
     * result as is, so the meaning of the int, such as a row count, is whatever the mapper
     * reports.
     */
    public int deleteByAppId(PaasAppsPropertiesDO param) {
        return getMapper().deleteByAppId(toPo(param));
    }
}
