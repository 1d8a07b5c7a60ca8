/*
 * Repository for document libraries that asks the mapper for the highest library order value and
 * returns it as an int, with 0 for a null result.
 */
package com.lorrevo.allinflow.manager.console.infra.repository.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocLibraryRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocLibraryDO;
import com.lorrevo.allinflow.manager.console.infra.persistence.mapper.PaasDocLibraryMapper;
import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocLibraryPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * 文档库信息Repository操作类
 */
@Repository("paasDocLibraryRepositoryImpl")
public class PaasDocLibraryRepositoryImpl extends BaseRepositoryImpl<PaasDocLibraryDO, PaasDocLibraryPO, PaasDocLibraryMapper> implements PaasDocLibraryRepository {

    /**
     * 查询文档库最大排序
     * @param inPaasDocLibraryDO
     */
    public int queryLibMaxOrder(PaasDocLibraryDO inPaasDocLibraryDO) {
        int num = 0;
        // There is no try here, so a failing query throws to the caller instead of yielding -1 as
        // the directory and template variants do.
        Integer result = getMapper().queryLibMaxOrder();
        num = result==null?0:result;

        logger.debug("查询最大排序为"+num);
        return num;
    }
}
