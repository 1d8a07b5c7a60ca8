/*
 * Reads, updates and inserts execution-node rows of s_agent_info on a connection given at
 * construction. Update and insert share one binder that sets name, state, url and id as parameters
 * 1 to 4, so both SQL texts must list their placeholders in that order, with agent_id last.
 * SQLException reaches the caller unchanged, unlike the other DAOs here, which wrap failures.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SAgentInfo;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 执行节点信息 s_agent_info
 */
public class SAgentInfoDao {

    /**
     * Final and set once; this DAO neither opens nor closes the connection.
     */
    private final Connection conn;

    public SAgentInfoDao(Connection conn) {
        this.conn = conn;
    }

    public SAgentInfo queryByPk(SAgentInfo key) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM s_agent_info WHERE agent_id=?")) {
            ps.setString(1, key.getAgentId());
            // Not in its own try block; closing the PreparedStatement at the end of the try also
            // closes this ResultSet. No row gives null.
            ResultSet rs = ps.executeQuery();
            return rs.next() ? POJOUtils.generatePOJO(rs, SAgentInfo.class) : null;
        }
    }

    public int updateByPk(SAgentInfo info) throws SQLException {
        return update("UPDATE s_agent_info SET agent_name=?, agent_state=?, agent_url=? WHERE agent_id=?", info);
    }

    public int insertSAgentInfo(SAgentInfo info) throws SQLException {
        // agent_id is listed last only so the insert matches the shared binder's parameter order.
        return update("INSERT INTO s_agent_info (agent_name, agent_state, agent_url, agent_id) VALUES (?,?,?,?)", info);
    }

    /**
     * Returns the affected row count; for the update, 0 means no row had that agent_id.
     */
    private int update(String sql, SAgentInfo info) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, info.getAgentName());
            ps.setString(2, info.getAgentState());
            ps.setString(3, info.getAgentUrl());
            ps.setString(4, info.getAgentId());
            return ps.executeUpdate();
        }
    }
}
