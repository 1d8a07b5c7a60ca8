/*
 * Repository for market application records. It inherits generic persistence and adds a paged
 * query plus a delete and an update addressed by system code. Each method converts its domain
 * argument with toPo before calling the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketAppinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketAppinfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasMarketAppinfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketAppinfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import org.springframework.stereotype.Repository;

@Repository("paasMarketAppinfoRepositoryImpl")
public class PaasMarketAppinfoRepositoryImpl extends
        BaseRepositoryImpl<PaasMarketAppinfoDO, PaasMarketAppinfoPO, PaasMarketAppinfoMapper> implements PaasMarketAppinfoRepository {

    /**
     * Queries one page through the mapper, passes the raw list and the request to pageSet, then
     * copies the rows into PaasMarketAppinfoDO objects.
     */
    public List<PaasMarketAppinfoDO> queryAllForOpenApiByPage(PaasMarketAppinfoDO param) {
        List<PaasMarketAppinfoPO> list = getMapper().queryAllForOpenApiByPage(toPo(param));
        pageSet(list, param);
        return beansCopy(list, PaasMarketAppinfoDO.class);
    }

    /**
     * Returns the mapper's deleteBySysCode result unchanged; which converted fields select the
     * rows is up to the mapper.
     */
    public int deleteBySysCode(PaasMarketAppinfoDO param) {
        return getMapper().deleteBySysCode(toPo(param));
    }

    /**
     * Writes the converted PO through updateBySysCode and returns the mapper's int, so both the
     * fields written and the rows matched are defined by the mapper.
     */
    public int updateBySysCode(PaasMarketAppinfoDO param) {
        return getMapper().updateBySysCode(toPo(param));
    }
}
