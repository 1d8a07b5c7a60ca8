/*
 * Data-access contract for PaasTemplateInfoDO adding four list queries, each taking the DO as
 * criteria.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSummaryDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用模版信息数据仓库类
 */
public interface PaasTemplateInfoRepository extends BaseRepository<PaasTemplateInfoDO> {

    List<PaasTemplateInfoDO> queryAllProdAppsByPage(PaasTemplateInfoDO paasTemplateInfoDO);

    List<PaasTemplateInfoDO> queryAllComponentByPage(PaasTemplateInfoDO paasTemplateInfoDO);

    /**
     * Returns PaasTemplateSummaryDO rows, a type different from the repository's entity.
     */
    List<PaasTemplateSummaryDO> queryTemplateSummary(PaasTemplateInfoDO paasTemplateInfoDO);

    List<PaasTemplateInfoDO> queryListWithCountByPage(PaasTemplateInfoDO paasTemplateInfoDO);

}
