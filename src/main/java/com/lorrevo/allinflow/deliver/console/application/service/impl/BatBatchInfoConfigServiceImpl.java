/*
 * Batch configuration service that copies the DTO filter into a BatBatchInfoConfigDO and runs one
 * of two paged repository queries, for app batches or template batches. It then copies each
 * resulting DO back into a DTO. Repository access and the bean copies come from BaseServiceImpl.
 * The batch start entry point is not served by this class and fails on every call.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.BatBatchInfoConfigRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.BatBatchInfoConfigDO;
import com.lorrevo.allinflow.deliver.console.facade.BatBatchInfoConfigService;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatBatchInfoConfigDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.BatInstBatchDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("batBatchInfoConfigServiceImpl")
public class BatBatchInfoConfigServiceImpl extends BaseServiceImpl<BatBatchInfoConfigDTO, BatBatchInfoConfigDO, BatBatchInfoConfigRepository> implements BatBatchInfoConfigService {

    public List<BatBatchInfoConfigDTO> queryAppsBatchByPage(BatBatchInfoConfigDTO batBatchInfoConfig) {
        // Unlike queryAllBySubsCode in PaasDeployInfoServiceImpl, no page total is copied back
        // onto the caller's DTO here, so callers get only the converted rows.
        return beansCopy(getRepository().queryAppsBatchByPage(beanCopy(batBatchInfoConfig, BatBatchInfoConfigDO.class)), BatBatchInfoConfigDTO.class);
    }

    public List<BatBatchInfoConfigDTO> queryTemplateBatchByPage(BatBatchInfoConfigDTO batBatchInfoConfig) {
        return beansCopy(getRepository().queryTemplateBatchByPage(beanCopy(batBatchInfoConfig, BatBatchInfoConfigDO.class)), BatBatchInfoConfigDTO.class);
    }

    /** 与 FlowConfMasterServiceImpl 相同: 启动由控制器交给执行器 */
    public ResponseData<String> startBatchForClient(BatInstBatchDTO param) {
        // Any call fails with UnsupportedOperationException; param is never read and no batch
        // state is touched.
        throw new UnsupportedOperationException("startBatchForClient 不应执行到这里");
    }

    public BatInstBatchDTO execPluginWithoutRunBatchInst(BatInstBatchDTO param) {
        return null;
    }
}
