/*
 * Base for DAOs that page their results. A subclass builds its filtered SQL and calls
 * queryTotalRecord with the same parameters. It then lets the vo settle page and size, and runs
 * the SQL returned by buildPageSql.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * 分页查询的 DAO 基类: 总条数与按页截取的 SQL
 */
public class AbstractPageDao {

    protected Connection conn;

    public AbstractPageDao(Connection conn) {
        this.conn = conn;
    }

    /** 按同样的条件值统计总条数, 记到 vo.total */
    protected void queryTotalRecord(String sql, BaseInfo vo, List<?> param) {
        // Wrapping the query as a derived table counts exactly the rows it returns, joins and
        // grouping included.
        try (PreparedStatement ps = conn.prepareStatement("select count(*) from (" + sql + ") t")) {
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            ResultSet rs = ps.executeQuery();
            // An empty result records a total of 0; SQL errors are rethrown unchecked.
            vo.setTotal(rs.next() ? rs.getInt(1) : 0);
        } catch (SQLException e) {
            throw new RuntimeException("queryTotalRecord is wrong", e);
        }
    }

    protected String buildPageSql(BaseInfo vo, String sql) {
        // Offset and count for a 1-based page, e.g. page 3 with size 20 gives "limit 40,20".
        return sql + " limit " + (vo.getPage() - 1) * vo.getSize() + "," + vo.getSize();
    }
}
