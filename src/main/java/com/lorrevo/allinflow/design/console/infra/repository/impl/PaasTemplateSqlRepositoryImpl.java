/*
 * Repository for application template SQL records. It inherits generic persistence and adds a
 * delete and a lookup by template id. Unlike PaasAppsSqlRepositoryImpl, the lookup sends its id
 * straight to a dedicated mapper query instead of wrapping it in a PO filter.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateSqlRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSqlDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateSqlMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateSqlPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import org.springframework.stereotype.Repository;

@Repository("paasTemplateSqlRepositoryImpl")
public class PaasTemplateSqlRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateSqlDO, PaasTemplateSqlPO, PaasTemplateSqlMapper> implements PaasTemplateSqlRepository {

    /**
     * Converts the domain object with toPo and returns the mapper's deleteByAppTemplateId result
     * as is.
     */
    public int deleteByAppTemplateId(PaasTemplateSqlDO param) {
        return getMapper().deleteByAppTemplateId(toPo(param));
    }

    /**
     * The id string goes to the mapper unchanged, null included, and each returned row is copied
     * into a PaasTemplateSqlDO.
     */
    public List<PaasTemplateSqlDO> queryAllByAppTemplateId(String appTemplateId) {
        return beansCopy(getMapper().queryAllByAppTemplateId(appTemplateId), PaasTemplateSqlDO.class);
    }
}
