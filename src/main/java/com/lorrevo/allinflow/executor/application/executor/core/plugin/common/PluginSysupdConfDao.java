/*
 * Reads rows of the plugin_sysupd_conf table into PluginSysupdConf beans over a JDBC Connection
 * supplied by the caller. It fetches either one row by plugin_conf_id plus conf_sort, or all rows
 * for a plugin_conf_id. Both queries map the same three columns by hand and close their ResultSet
 * and PreparedStatement through close in finally. They rethrow failures as a new SQLException
 * carrying the original message.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//操作表plugin_sysupd_conf
public class PluginSysupdConfDao {

	private static final Logger logger = LoggerFactory.getLogger(PluginSysupdConfDao.class);
	Connection conn = null;
	
	public PluginSysupdConfDao(Connection conn) {
    	this.conn = conn;
    }

	//主键检索单条记录
	public PluginSysupdConf queryWithKeys(String pluginConfId, int confSort) throws SQLException {
		PluginSysupdConf dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM plugin_sysupd_conf WHERE plugin_conf_id=? and conf_sort=?");
			ps.setString(1,pluginConfId);
			ps.setInt(2, confSort);
			
			rs = ps.executeQuery();
			
			// Only one row is read; when the pair has no row, dc stays null and null is returned.
			if (rs.next()){
				dc = new PluginSysupdConf(); 
				dc.setPluginConfId(rs.getString("plugin_conf_id")); 
				dc.setConfSort(rs.getInt("conf_sort")); 
				dc.setSysupdAction(rs.getString("sysupd_action")); 
			}

		} catch (SQLException e) {
			throw new SQLException("queryPluginSysupdConfWithKeys is Wrong!" + e.getMessage()) ;
        } finally {
			close(rs,null,ps);
        }
        return dc ;
	};
	
	//按配置编号检索多条记录，按conf_sort排序
		public List<PluginSysupdConf> queryWithPluginConfId(String pluginConfId) throws SQLException {
			List<PluginSysupdConf> dcList = new ArrayList<PluginSysupdConf>();
			PluginSysupdConf dc = null;
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				// The ORDER BY makes the returned list follow ascending conf_sort.
				ps = conn.prepareStatement("SELECT * FROM plugin_sysupd_conf WHERE plugin_conf_id=? order by conf_sort");
				ps.setString(1, pluginConfId);
				
				rs = ps.executeQuery();
				
				while(rs.next()){
					dc = new PluginSysupdConf();
					dc.setPluginConfId(rs.getString("plugin_conf_id")); 
					dc.setConfSort(rs.getInt("conf_sort")); 
					dc.setSysupdAction(rs.getString("sysupd_action")); 
					dcList.add(dc);
				}
			} catch (SQLException e) {
				throw new SQLException("queryWithPluginConfId is Wrong!" + e.getMessage()) ;
	        } finally {
				close(rs,null,ps);
	        }
	        // An empty list, never null, when no row matches.
	        return dcList ;
		};

		// 通用关闭函数
		protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {

			try {
				if (theRs != null) {
					theRs.close();
				}

				if (theStmt != null) {
					theStmt.close();
				}

				if (thePs != null) {
					thePs.close();
				}
			} catch (SQLException e) {
				logger.error(e.getMessage());
			}
		}	
}
