/*
 * Repository for document templates that asks the mapper for the highest order value within one
 * directory id, returning 0 when the mapper gives null and -1 when the query throws.
 */
package com.lorrevo.allinflow.manager.console.infra.repository.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocTemplateRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocTemplateDO;
import com.lorrevo.allinflow.manager.console.infra.persistence.mapper.PaasDocTemplateMapper;
import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * 文档模板信息表持久层类
 */
@Repository("paasDocTemplateRepositoryImpl")
public class PaasDocTemplateRepositoryImpl extends BaseRepositoryImpl<PaasDocTemplateDO, PaasDocTemplatePO, PaasDocTemplateMapper> implements PaasDocTemplateRepository {

    /**
     * Only dirId is read from the passed object; a null object throws inside the try and so also
     * ends as -1, logged at error level with its stack trace.
     */
    @Override
    public int queryDirMaxOrder(PaasDocTemplateDO inPaasDocTemplateDO) {
        int num = 0;
        try {
            Integer result = getMapper().queryDirMaxOrder(inPaasDocTemplateDO.getDirId());
            num = result==null?0:result;
        }catch (Exception e) {
            logger.error("查询最大排序发生异常!",e);
            num = -1;
        }
        logger.debug("查询最大排序为"+num);
        return num;
    }

}
