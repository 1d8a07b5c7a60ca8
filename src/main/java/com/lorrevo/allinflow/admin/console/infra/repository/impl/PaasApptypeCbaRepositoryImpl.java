/*
 * Spring repository implementing PaasApptypeCbaRepository on top of BaseRepositoryImpl, bound to
 * PaasApptypeCbaDO, PaasApptypeCbaPO and PaasApptypeCbaMapper.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasApptypeCbaRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasApptypeCbaDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasApptypeCbaMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasApptypeCbaPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasApptypeCbaRepositoryImpl extends BaseRepositoryImpl<PaasApptypeCbaDO, PaasApptypeCbaPO, PaasApptypeCbaMapper> implements PaasApptypeCbaRepository {

    /**
     * Needs no DO-to-PO copy because the only argument is a plain String; the mapper's int is
     * returned as is.
     */
    public int deleteByAppType(String appType) {
        return getMapper().deleteByAppType(appType);
    }
}
