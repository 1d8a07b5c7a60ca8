/*
 * Repository for application SQL records. It inherits generic persistence and adds a delete,
 * passed through toPo to the mapper, and a lookup by application id. The lookup builds its filter
 * itself and reuses the mapper's general queryList rather than a dedicated query.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsSqlRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsSqlDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsSqlMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsSqlPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasAppsSqlRepositoryImpl")
public class PaasAppsSqlRepositoryImpl extends BaseRepositoryImpl<PaasAppsSqlDO, PaasAppsSqlPO, PaasAppsSqlMapper> implements PaasAppsSqlRepository {

    /**
     * Returns the mapper's deleteByAppId result unchanged after converting the domain object with
     * toPo.
     */
    public int deleteByAppId(PaasAppsSqlDO param) {
        return getMapper().deleteByAppId(toPo(param));
    }

    /**
     * Builds a fresh PO whose only field set here is appId and passes it as the filter to
     * queryList, then copies each row into a PaasAppsSqlDO; a null appId is passed through as is.
     */
    public List<PaasAppsSqlDO> queryAllByAppId(String appId) {
        PaasAppsSqlPO param = new PaasAppsSqlPO();
        param.setAppId(appId);
        return beansCopy(getMapper().queryList(param), PaasAppsSqlDO.class);
    }
}
