/*
 * Reads migrate_table_mapping rows into MigrateTableMapping objects. For a given mapping, it
 * builds an INSERT into the mapping's target table and hands it, with the row maps, to
 * MigrationtabledataUtilDao for batch execution. Everything runs on the Connection passed to the
 * constructor, which the helper shares. Each query closes its own statement and result set, and
 * nothing here commits or closes the connection.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述 : 表映射信息表
 */
public class MigrateTableMappingDao {
    //透传链接对象
    Connection conn = null;
    /**
     * Shares this DAO's connection, so the batch insert runs in the same session as the mapping
     * queries.
     */
    MigrationtabledataUtilDao migrationtabledataUtilDao = null;
    public MigrateTableMappingDao(Connection conn) {
        this.conn = conn;
        this.migrationtabledataUtilDao = new MigrationtabledataUtilDao(this.conn);
    }

    /**
     * 查询所有记录
     *
     * @return List<MigrateTableMapping>
     * @throws SQLException
     */
    public List<MigrateTableMapping> queryMigrateTableMappingWithAll() throws SQLException {
        List<MigrateTableMapping> dcList = new ArrayList<MigrateTableMapping>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        MigrateTableMapping dc = null;
        try {
            // All ten columns are read by name, so a table missing any of them fails the whole
            // call. An empty table gives an empty list.
            ps = conn.prepareStatement("SELECT * FROM migrate_table_mapping");
            rs = ps.executeQuery();
            while (rs.next()) {
                dc = new MigrateTableMapping();
                dc.setTableMappingId(rs.getString("table_mapping_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setTableMappingWay(rs.getString("table_mapping_way"));
                dc.setSourceTableId(rs.getString("source_table_id"));
                dc.setSourceTableCode(rs.getString("source_table_code"));
                dc.setSourceTableName(rs.getString("source_table_name"));
                dc.setSourceSql(rs.getString("source_sql"));
                dc.setTargetTableId(rs.getString("target_table_id"));
                dc.setTargetTableCode(rs.getString("target_table_code"));
                dc.setTargetTableName(rs.getString("target_table_name"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryMigrateTableMappingWithAll is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * 根据条件查询记录
     *
     * @param szCondition
     * @param szOrderBy
     * @return List<MigrateTableMapping>
     * @throws SQLException
     */
    public List<MigrateTableMapping> queryMigrateTableMappingWithCond(String szCondition, String szOrderBy) throws SQLException {
        List<MigrateTableMapping> dcList = new ArrayList<MigrateTableMapping>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The condition and ordering are appended verbatim after a space, so callers pass full
            // clauses such as "where subs_code='A1'". Empty strings return every mapping.
            ps = conn.prepareStatement("SELECT * FROM migrate_table_mapping " + szCondition + " " + szOrderBy);
            String sql="SELECT * FROM migrate_table_mapping " + szCondition + " " + szOrderBy;
            rs = ps.executeQuery();
            while (rs.next()) {
                MigrateTableMapping dc = new MigrateTableMapping();
                dc.setTableMappingId(rs.getString("table_mapping_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setTableMappingWay(rs.getString("table_mapping_way"));
                dc.setSourceTableId(rs.getString("source_table_id"));
                dc.setSourceTableCode(rs.getString("source_table_code"));
                dc.setSourceTableName(rs.getString("source_table_name"));
                dc.setSourceSql(rs.getString("source_sql"));
                dc.setTargetTableId(rs.getString("target_table_id"));
                dc.setTargetTableCode(rs.getString("target_table_code"));
                dc.setTargetTableName(rs.getString("target_table_name"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryMigrateTableMappingWithCond is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }
    /**
     * 动态组成目标表数据迁移语句，并将数据批量插入目标表
     */
    public boolean insertTheTargetDataSQLStatement( MigrateTableMapping tableMapping,StringBuffer ziduan,StringBuffer crvalue,List<Map> targetList)  throws SQLException {
        // Both ziduan and crvalue must start with "(" and end in one extra character, such as a
        // trailing comma, which substring drops before ")" is added. For example, ziduan "(a,b,"
        // and crvalue "(?,?," with target code T give "insert into T(a,b) values(?,?)". An empty
        // buffer makes substring throw StringIndexOutOfBoundsException.
        String datamigrationsql = "insert into " + tableMapping.getTargetTableCode() + ziduan.substring(0, ziduan.length() - 1) + ") values" + crvalue.substring(0, crvalue.length() - 1) + ")";
        // Each map in targetList must hold one entry per placeholder, in the same order as the
        // columns in ziduan, because the helper binds map values in key iteration order.
        return migrationtabledataUtilDao.datamigration(datamigrationsql,targetList);
    }
    /**
     * Closes the result set, then the statement, and skips null arguments. Errors are printed
     * rather than thrown.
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
            e.printStackTrace();
        }
    }
}
