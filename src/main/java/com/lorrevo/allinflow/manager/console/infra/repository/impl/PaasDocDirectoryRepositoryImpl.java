/*
 * Repository for document directories that asks the mapper for the highest order value under a
 * library id and parent directory id. It turns the nullable result into a plain int, giving 0 for
 * null and -1 when the query throws.
 */
package com.lorrevo.allinflow.manager.console.infra.repository.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocDirectoryRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocDirectoryDO;
import com.lorrevo.allinflow.manager.console.infra.persistence.mapper.PaasDocDirectoryMapper;
import com.lorrevo.allinflow.manager.console.infra.persistence.po.PaasDocDirectoryPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * 文档目录信息表持久层类
 */
@Repository("paasDocDirectoryRepositoryImpl")
public class PaasDocDirectoryRepositoryImpl extends BaseRepositoryImpl<PaasDocDirectoryDO, PaasDocDirectoryPO, PaasDocDirectoryMapper> implements PaasDocDirectoryRepository {

    /**
     * 查询文档目录最大排序
     *
     * @param inPaasDocDirectoryDO
     */
    @Override
    public int queryDirMaxOrder(PaasDocDirectoryDO inPaasDocDirectoryDO) {

        int num = 0;
        try {
            // Both ids are read from the passed object inside the try, so a null argument throws
            // NullPointerException here and also ends as -1.
            Integer result = getMapper().queryDirMaxOrder(inPaasDocDirectoryDO.getLibId(),inPaasDocDirectoryDO.getDirAbvId());
            num = result==null?0:result;
        }catch (Exception e) {
            logger.error("查询最大排序发生异常!",e);
            // -1 differs from every real result; e.g. a caller adding 1 for a next position would
            // get 0 instead of seeing a failure.
            num = -1;
        }
        logger.debug("查询最大排序为"+num);
        return num;
    }
}
