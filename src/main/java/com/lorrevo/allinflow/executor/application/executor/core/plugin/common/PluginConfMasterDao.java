/*
 * Reads, inserts and updates plugin registry rows keyed by plugin id, on a connection the caller
 * owns and closes. Insert and update share one binder. It binds the COLUMNS values in order, then
 * create time on insert only, then the id last.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 插件登记 plugin_conf_master
 */
public class PluginConfMasterDao {

    /**
     * This order must match the value array in write, because both SQL strings are built from this
     * list and parameters are bound by position.
     */
    private static final String COLUMNS = "plugin_name, plugin_class, plugin_desc, plugin_config_url, plugin_catalog, plugin_type,"
            + " plugin_source, need_other_ds_var, last_modify_time";

    private final Connection conn;

    public PluginConfMasterDao(Connection conn) {
        this.conn = conn;
    }

    public PluginConfMaster queryWithKeys(String pluginId) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM plugin_conf_master WHERE plugin_id=?")) {
            ps.setString(1, pluginId);
            ResultSet rs = ps.executeQuery();
            // Returns null when no row has the id; only the first row is mapped.
            return rs.next() ? POJOUtils.generatePOJO(rs, PluginConfMaster.class) : null;
        }
    }

    public int insert(PluginConfMaster pm) throws SQLException {
        // Nine shared columns plus create_time and plugin_id give eleven placeholders, matching
        // the eleven values write binds when insert is true.
        return write("INSERT INTO plugin_conf_master (" + COLUMNS + ", create_time, plugin_id) VALUES (?,?,?,?,?,?,?,?,?,?,?)", pm, true);
    }

    public int update(PluginConfMaster pm) throws SQLException {
        // Replacing each comma with "=?," and appending "=?" turns the list into a SET clause, so
        // "plugin_name, plugin_class" becomes "plugin_name=?, plugin_class=?". create_time is not
        // in the list, so an update keeps the stored creation time.
        return write("UPDATE plugin_conf_master SET " + COLUMNS.replace(",", "=?,") + "=? WHERE plugin_id=?", pm, false);
    }

    private int write(String sql, PluginConfMaster pm, boolean insert) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            Object[] vals = {pm.getPluginName(), pm.getPluginClass(), pm.getPluginDesc(), pm.getPluginConfigUrl(), pm.getPluginCatalog(),
                    pm.getPluginType(), pm.getPluginSource(), pm.getNeedOtherDsVar(), pm.getLastModifyTime()};
            int i = 0;
            for (Object v : vals) {
                ps.setObject(++i, v);
            }
            if (insert) {
                ps.setObject(++i, pm.getCreateTime());
            }
            ps.setObject(++i, pm.getPluginId());
            return ps.executeUpdate();
        }
    }
}
