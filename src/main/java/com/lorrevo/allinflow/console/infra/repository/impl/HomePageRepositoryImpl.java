/*
 * Serves home page statistics. Each method copies the HomePageDO query parameters into a fresh
 * HomePagePO, hands that PO to one HomePageMapper statement and returns what comes back. Only
 * queryAll converts rows back to HomePageDO objects, after pageSet has been given the rows and the
 * PO. The summary methods return raw column maps. Every method catches any exception, logs it and
 * returns null, so callers must read null as a failed query rather than an empty one.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.HomePageRepository;
import com.lorrevo.allinflow.console.domain.entity.HomePageDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.HomePageMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.HomePagePO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * ClassName: console.HomePageRepositoryImpl
 * <p>
 * Description: [页面查询统计服务实现类]
 */
@Repository("PageRepository")
public class HomePageRepositoryImpl implements HomePageRepository, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(HomePageRepositoryImpl.class);

    @Autowired
    private HomePageMapper homePageMapper;

    private final String CONSOLE_CODE = "console";

    /**
     * The only method here that maps rows back to domain objects. pageSet receives both the
     * mapper's rows and the PO that carried the query, and nothing from it is copied back onto
     * param.
     */
    public List<HomePageDO> queryAll(HomePageDO param) {
        logger.debug("当前查询参数信息为:");
        List<HomePageDO> homePageDOList = null;
        try{
            HomePagePO homePagePO = new HomePagePO();
            beanCopy(param,homePagePO);
            // The mapper is given the PO, not param, so fields in param such as paging values
            // reach the query only through the beanCopy above.
            List<HomePagePO> homePages = homePageMapper.querySysAllByPage(homePagePO);
            pageSet(homePages,homePagePO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + homePages.size());
            homePageDOList = beansCopy(homePages,HomePageDO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return homePageDOList ;
    }

    @Override
    public List<Map<String, Object>> querySummaryAll(HomePageDO param) {
        logger.debug("当前查询参数信息为:");
        List<Map<String, Object>> homePageDOList = null;
        try{
            HomePagePO homePagePO = new HomePagePO();
            beanCopy(param,homePagePO);
            homePageDOList = homePageMapper.queryHomeSummaryByPage(homePagePO);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return homePageDOList ;
    }

    @Override
    public List<Map<String, Object>> queryPaasSummaryByPage(HomePageDO param) {
        logger.debug("当前查询参数信息为:");
        List<Map<String, Object>> homePageDOList = null;
        try{
            HomePagePO homePagePO = new HomePagePO();
            beanCopy(param,homePagePO);
            homePageDOList = homePageMapper.queryPaasSummaryByPage(homePagePO);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return homePageDOList ;
    }

    @Override
    public List<Map<String, Object>> queryIaasSummary(HomePageDO param) {
        logger.debug("当前查询参数信息为:");
        List<Map<String, Object>> homePageDOList = null;
        try{
            HomePagePO homePagePO = new HomePagePO();
            beanCopy(param,homePagePO);
            homePageDOList = homePageMapper.queryIaasSummary(homePagePO);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return homePageDOList ;
    }


    @Override
    public List<Map<String, Object>> queryWXIndex(HomePageDO param) {
        logger.debug("当前查询参数信息为:");
        List<Map<String, Object>> homePageDOList = null;
        try{
            HomePagePO homePagePO = new HomePagePO();
            beanCopy(param,homePagePO);
            homePageDOList = homePageMapper.queryWXIndex(homePagePO);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return homePageDOList ;
    }

}
