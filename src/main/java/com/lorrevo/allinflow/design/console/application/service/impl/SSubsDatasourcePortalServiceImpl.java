/*
 * Provides the SSubsDatasourcePortalService bean and overrides insert, deleteByPk and updateByPk.
 * Each override copies the incoming DTO onto a fresh SSubsDatasourceDO, passes that to the
 * injected repository and returns the repository's row count, logging the input and the count at
 * debug level.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsDatasourceRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsDatasourceDO;
import com.lorrevo.allinflow.design.console.facade.SSubsDatasourcePortalService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sSubsDatasourcePortalServiceImpl")
public class SSubsDatasourcePortalServiceImpl extends BaseServiceImpl<SSubsDatasourceDTO, SSubsDatasourceDO, SSubsDatasourceRepository> implements SSubsDatasourcePortalService {
    private static Logger logger = LoggerFactory.getLogger(SSubsDatasourcePortalServiceImpl.class);

    /**
     * Spring injects this repository by type, and all three overrides call it directly.
     */
    @Autowired
    private SSubsDatasourceRepository sSubsDatasourceRepository;

    @Override
    public int insert(SSubsDatasourceDTO inSSubsDatasourceDTO) {
        // Because toString() is called explicitly, a null DTO throws NullPointerException here,
        // before anything reaches the repository.
        logger.debug("当前新增数据为:" + inSSubsDatasourceDTO.toString());
        int num = 0;
        SSubsDatasourceDO sSubsDatasource = new SSubsDatasourceDO();
        // beanCopy fills the new DO from the DTO, so the repository always receives the entity
        // type and never the DTO.
        beanCopy(inSSubsDatasourceDTO, sSubsDatasource);
        num = sSubsDatasourceRepository.insert(sSubsDatasource);
        logger.debug("当前新增数据条数为:"+num);
        return num;
    }

    @Override
    public int deleteByPk(SSubsDatasourceDTO inSSubsDatasourceDTO) {
        // Here the DTO is concatenated rather than passed through toString(), so a null argument
        // does not fail on this log line.
        logger.debug("当前删除数据条件为:" + inSSubsDatasourceDTO);
        int num = 0;
        SSubsDatasourceDO sSubsDatasource = new SSubsDatasourceDO();
        beanCopy(inSSubsDatasourceDTO, sSubsDatasource);
        // The stored row is read by the same key before the delete runs, so the read sees the row
        // as it stood.
        SSubsDatasourceDO oldDs = sSubsDatasourceRepository.queryByPk(sSubsDatasource);
        num = sSubsDatasourceRepository.deleteByPk(sSubsDatasource);
        logger.debug("根据条件:"+inSSubsDatasourceDTO+"删除的数据条数为"+num);
        return num;
    }

    @Override
    public int updateByPk(SSubsDatasourceDTO inSSubsDatasourceDTO) {
        logger.debug("当前修改数据为:" + inSSubsDatasourceDTO.toString());
        int num = 0;
        SSubsDatasourceDO sSubsDatasource = new SSubsDatasourceDO();
        beanCopy(inSSubsDatasourceDTO, sSubsDatasource);
        SSubsDatasourceDO oldDs = sSubsDatasourceRepository.queryByPk(sSubsDatasource);
        num = sSubsDatasourceRepository.updateByPk(sSubsDatasource);
        logger.debug("根据条件:"+inSSubsDatasourceDTO+"修改的数据条数为"+num);
        return num;
    }
}
