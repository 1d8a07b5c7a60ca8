/*
 * Reads FlowConfMaster records through FlowConfMasterMapper for the "flowConfMasterRepositoryImpl"
 * bean. It adds two paged queries and one lookup by cpnId on top of BaseRepositoryImpl. Each paged
 * query copies the domain record into a persistence object, runs the mapper query, applies pageSet
 * and copies the rows back to domain objects.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfMasterDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfMasterMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfMasterPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("flowConfMasterRepositoryImpl")
public class FlowConfMasterRepositoryImpl extends BaseRepositoryImpl<FlowConfMasterDO, FlowConfMasterPO, FlowConfMasterMapper> implements FlowConfMasterRepository {

    @Override
    public List<FlowConfMasterDO> queryAppsBatchByPage(FlowConfMasterDO record) {
        // The mapper works on the PO type, so the caller's domain record is first copied into a
        // FlowConfMasterPO that carries the query conditions.
        FlowConfMasterPO param = beanCopy(record, FlowConfMasterPO.class);
        List<FlowConfMasterPO> list = getMapper().queryAppsBatchByPage(param);
        pageSet(list, param);
        // pageSet is applied to both the internal PO and the caller's record. This lets the
        // caller's own object receive whatever paging state pageSet sets, and not only the copy
        // that is thrown away.
        pageSet(list, record);
        return beansCopy(list, FlowConfMasterDO.class);
    }

    @Override
    public List<FlowConfMasterDO> queryTemplateBatchByPage(FlowConfMasterDO record) {
        // This follows the same copy, query, pageSet and copy-back steps as queryAppsBatchByPage,
        // but through the mapper's template query.
        FlowConfMasterPO param = beanCopy(record, FlowConfMasterPO.class);
        List<FlowConfMasterPO> list = getMapper().queryTemplateBatchByPage(param);
        pageSet(list, param);
        pageSet(list, record);
        return beansCopy(list, FlowConfMasterDO.class);
    }

    @Override
    public List<FlowConfMasterDO> queryCpnRelList(String cpnId) {
        // This is not paged: the mapper rows for cpnId are copied straight into a list of domain
        // objects.
        return beansCopy(getMapper().queryCpnRelList(cpnId), FlowConfMasterDO.class);
    }
}
