/*
 * Repository for application types that adds one paged query. That query returns each type along
 * with a count, as selected by the mapper's queryListWithCountByPage.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasApptypeInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasApptypeInfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasApptypeInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasApptypeInfoRepositoryImpl")
public class PaasApptypeInfoRepositoryImpl extends BaseRepositoryImpl<PaasApptypeInfoDO, PaasApptypeInfoPO, PaasApptypeInfoMapper> implements PaasApptypeInfoRepository {

    /**
     * Runs the paged mapper query, lets pageSet see the raw result together with the request, then
     * copies the rows into domain objects.
     */
    public List<PaasApptypeInfoDO> queryListWithCountByPage(PaasApptypeInfoDO param) {
        List<PaasApptypeInfoPO> list = getMapper().queryListWithCountByPage(toPo(param));
        // pageSet receives the mapper's own list before beansCopy replaces it with plain DO
        // copies, so whatever it reads comes from the mapper's result.
        pageSet(list, param);
        return beansCopy(list, PaasApptypeInfoDO.class);
    }
}
