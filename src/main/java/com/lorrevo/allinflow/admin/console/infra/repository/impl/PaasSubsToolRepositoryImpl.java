/*
 * Spring repository implementing PaasSubsToolRepository, which sits between domain and persistence
 * types: each call copies the incoming DO into a PaasSubsToolPO with beanCopy, runs the mapper,
 * and copies any row found back into a DO.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsToolRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsToolDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasSubsToolMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsToolPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasSubsToolRepositoryImpl extends BaseRepositoryImpl<PaasSubsToolDO, PaasSubsToolPO, PaasSubsToolMapper> implements PaasSubsToolRepository {

    public PaasSubsToolDO queryByUniqueKey(PaasSubsToolDO record) {
        // Only the key fields set on the record matter to the mapper's unique-key query; the copy
        // is needed because the mapper accepts PO types only.
        PaasSubsToolPO found = getMapper().queryByUniqueKey(beanCopy(record, PaasSubsToolPO.class));
        // A null from the mapper is passed up as null, so the service can return null for a
        // missing tool.
        return found == null ? null : beanCopy(found, PaasSubsToolDO.class);
    }

    public int updateByUniqueKey(PaasSubsToolDO record) {
        return getMapper().updateByUniqueKey(beanCopy(record, PaasSubsToolPO.class));
    }
}
