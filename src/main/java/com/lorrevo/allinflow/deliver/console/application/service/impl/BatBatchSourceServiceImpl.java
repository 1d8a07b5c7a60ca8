/*
 * Batch source service whose CRUD comes from BaseServiceImpl over BatBatchSourceRepository. Its
 * one extra operation, fetching repository branches, passes the BatBatchSourceDTO unchanged to the
 * injected FlowConfSourceService and returns that service's list as is.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchSourceRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchSourceDO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchSourceService;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfSourceService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchSourceDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("batBatchSourceServiceImpl")
public class BatBatchSourceServiceImpl extends BaseServiceImpl<BatBatchSourceDTO, BatBatchSourceDO, BatBatchSourceRepository> implements BatBatchSourceService {

    /**
     * Set by Spring field injection, so fetchRepoBranches works only on the container-managed
     * bean.
     */
    @Autowired
    private FlowConfSourceService flowConfSourceService;

    public List<String> fetchRepoBranches(BatBatchSourceDTO batBatchSource) {
        return flowConfSourceService.fetchRepoBranches(batBatchSource);
    }
}
