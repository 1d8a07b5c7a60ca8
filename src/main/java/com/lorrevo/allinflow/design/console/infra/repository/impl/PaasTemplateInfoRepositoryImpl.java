/*
 * Repository for application templates that adds four paged queries. Each one converts the request
 * with toPo, runs a mapper query, hands the raw rows and the request to pageSet, and copies the
 * rows into domain objects. Three return PaasTemplateInfoDO. The summary query takes the same
 * request type but returns PaasTemplateSummaryDO, built from summary POs. A new paged query should
 * keep the same order, with pageSet before beansCopy.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateInfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSummaryDO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateSummaryPO;
import java.util.List;
import org.springframework.stereotype.Repository;

@Repository("paasTemplateInfoRepositoryImpl")
public class PaasTemplateInfoRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateInfoDO, PaasTemplateInfoPO, PaasTemplateInfoMapper> implements PaasTemplateInfoRepository {

    /**
     * Runs the mapper's queryAllProdAppsByPage and follows the shared steps: pageSet on the raw
     * list, then a copy into PaasTemplateInfoDO.
     */
    public List<PaasTemplateInfoDO> queryAllProdAppsByPage(PaasTemplateInfoDO param) {
        List<PaasTemplateInfoPO> list = getMapper().queryAllProdAppsByPage(toPo(param));
        pageSet(list, param);
        return beansCopy(list, PaasTemplateInfoDO.class);
    }

    /**
     * Same steps as the query above, but over the mapper's queryAllComponentByPage.
     */
    public List<PaasTemplateInfoDO> queryAllComponentByPage(PaasTemplateInfoDO param) {
        List<PaasTemplateInfoPO> list = getMapper().queryAllComponentByPage(toPo(param));
        pageSet(list, param);
        return beansCopy(list, PaasTemplateInfoDO.class);
    }

    /**
     * The only method here whose result type differs from its argument: an info DO drives the
     * query, and summary rows come back as PaasTemplateSummaryDO. It is also the only method whose
     * mapper call name ends in ByPage while its own name does not.
     */
    public List<PaasTemplateSummaryDO> queryTemplateSummary(PaasTemplateInfoDO param) {
        List<PaasTemplateSummaryPO> list = getMapper().queryTemplateSummaryByPage(toPo(param));
        // pageSet runs on the summary PO list, before the copy, just as it does for the info
        // queries.
        pageSet(list, param);
        return beansCopy(list, PaasTemplateSummaryDO.class);
    }

    /**
     * Returns templates with the count columns from the mapper's queryListWithCountByPage,
     * following the same pageSet then copy order.
     */
    public List<PaasTemplateInfoDO> queryListWithCountByPage(PaasTemplateInfoDO param) {
        List<PaasTemplateInfoPO> list = getMapper().queryListWithCountByPage(toPo(param));
        pageSet(list, param);
        return beansCopy(list, PaasTemplateInfoDO.class);
    }
}
