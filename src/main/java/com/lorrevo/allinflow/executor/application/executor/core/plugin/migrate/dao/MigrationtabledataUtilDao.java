/*
 * Runs caller-supplied SQL on a shared Connection in three forms: a plain update, a batch insert
 * that binds row maps to placeholders, and a query that returns rows as column-label maps.
 * MigrateTableMappingDao calls datamigration for its bulk inserts. Each method opens and closes
 * its own statement and wraps failures in a new SQLException with the driver message. Commit and
 * closing the connection are left to the owner.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MigrationtabledataUtilDao {
    private static final Logger logger = LoggerFactory.getLogger(MigrationtabledataUtilDao.class);
    //透传链接对象
    Connection conn = null;

    public MigrationtabledataUtilDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 通用增删改表方法
     *
     * @param sql
     * @return
     * @throws SQLException
     */
    public boolean addorupdateordeltable(String sql) throws SQLException {
        // Executes the SQL text exactly as given, with no parameters bound. It returns true on
        // success, and any failure is thrown instead of returning false.
        PreparedStatement ps = null;
        boolean result = true;
        try {
            ps = conn.prepareStatement(sql);
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("inserttable\tys is Wrong!" + e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return result;
    }

    /**
     * 批量数据导入
     *
     * @param sql
     * @param targetlist
     * @return
     * @throws SQLException
     */
    public boolean datamigration(String sql, List<Map> targetlist) throws SQLException {
        PreparedStatement ps = null;
        boolean result = true;
        try {
            ps = conn.prepareStatement(sql);
            // Each map is one row. Its values are bound to placeholders 1, 2, ... in key iteration
            // order, which is insertion order for a LinkedHashMap like the ones selecttablelist
            // builds. A null value is passed to setString as null, and the row is then queued with
            // addBatch.
            for (Map map : targetlist) {
                try {
                    String value;
                    int cuont = 1;
                    for (Object key : map.keySet()) {
                        Object rawValue = map.get(key);
                        value = rawValue == null ? null : rawValue.toString();
                        // Every key and value is written to standard output as it is bound.
                        System.out.println(key + " " + value);
                        ps.setString(cuont, value);
                        cuont++;
                    }
                    ps.addBatch();
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            // All queued rows run in a single executeBatch after the loop, so nothing reaches the
            // database until every row has been bound. An empty list queues nothing and still
            // returns true.
            ps.executeBatch();
        } catch (SQLException e) {
            result = false;
            throw new SQLException("datamigration is Wrong!" + e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return result;
    }


    /**
     * 通用查询表方法
     *
     * @param sql
     * @return
     * @throws SQLException
     */
    public List<Map> selecttablelist(String sql) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Map> result = new ArrayList<Map>();
        try {
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            ResultSetMetaData rsmd = rs.getMetaData();
            int columncount = rsmd.getColumnCount();
            while (rs.next()) {
                // Produces the row shape datamigration consumes: one LinkedHashMap per row, keyed
                // by column label in select order, with every value read as a string.
                Map map = new LinkedHashMap();
                String key;
                String value;
                for (int i = 0; i < columncount; i++) {
                    key = rsmd.getColumnLabel(i + 1);
                    value = rs.getString(key);
                    map.put(key, value);
                }
                result.add(map);
            }
        } catch (SQLException e) {
            throw new SQLException("selectyblist is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return result;
    }


    /**
     * Closes the result set, then the statement. A close failure is logged through slf4j at error
     * level instead of being thrown.
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        try {
            if (theRs != null)
                theRs.close();
            if (theStmt != null)
                theStmt.close();
            if (thePs != null) {
                thePs.close();
            }
        } catch (SQLException e) {
            logger.error(e.getMessage());
        }
    }
}
