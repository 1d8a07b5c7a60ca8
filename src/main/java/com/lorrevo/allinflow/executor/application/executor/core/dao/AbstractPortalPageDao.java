/*
 * Adds nothing to AbstractPageDao; it only gives portal DAOs their own base type.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import java.sql.Connection;

/**
 * 门户数据的分页查询 DAO 基类
 */
public class AbstractPortalPageDao extends AbstractPageDao {

    public AbstractPortalPageDao(Connection conn) {
        super(conn);
    }
}
