/*
 * Runs MyBatis select statements by name. The statement id is built from SummaryRepository's fully
 * qualified name plus the given method string, and selectList executes it with the parameter map.
 * checkDaoConfig passes the autowired SqlSessionFactory to SqlSessionDaoSupport before the base
 * check runs.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.SummaryRepository;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("summaryRepositoryImpl")
public class SummaryRepositoryImpl extends SqlSessionDaoSupport implements SummaryRepository, FrameworkService, InitializingBean {

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    // Inject the session factory before the base class validates its configuration
    @Override
    protected void checkDaoConfig() {
        setSqlSessionFactory(sqlSessionFactory);
        super.checkDaoConfig();
    }

    public String getMapperId(String method) {
        // For method "querySummary" the id is the interface's fully qualified name followed by
        // ".querySummary". selectList fails unless a mapped statement with that id exists.
        return SummaryRepository.class.getName() + "." + method;
    }

    @Override
    public List<Map<String, Object>> querySummaryByMapperId(String method , Map<String, Object> params) {
        return getSqlSession().selectList(getMapperId(method), params);
    }

}
