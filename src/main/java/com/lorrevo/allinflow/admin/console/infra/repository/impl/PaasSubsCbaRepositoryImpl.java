/*
 * Spring repository implementing PaasSubsCbaRepository on BaseRepositoryImpl, bound to
 * PaasSubsCbaDO, PaasSubsCbaPO and PaasSubsCbaMapper, plus a delete by subsId.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsCbaRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsCbaDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasSubsCbaMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsCbaPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasSubsCbaRepositoryImpl extends BaseRepositoryImpl<PaasSubsCbaDO, PaasSubsCbaPO, PaasSubsCbaMapper> implements PaasSubsCbaRepository {

    /**
     * The String key goes to the mapper unchanged and its int result comes straight back.
     */
    public int deleteBySubsId(String subsId) {
        return getMapper().deleteBySubsId(subsId);
    }
}
