/*
 * Loads and saves scheduled-job definitions in the s_srvs_cron_conf table, one row per job_code.
 * Each row holds the cron expression, the target class and method, retry settings, service call
 * details, the owning agent and the times of the last and next run. The three query methods map
 * rows through the same eighteen column reads, and queryByAgentId narrows the set to one agent's
 * jobs. Insert and update bind the same eighteen fields by position, so the INSERT column list,
 * the UPDATE SET list and the setObject indexes must stay in step. The table name has no schema
 * prefix, so it resolves against the connection's default database.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SSrvsCronConf;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe the connection database
 */
public class SSrvsCronConfDao {

	/**
	 * Every method uses this connection. Statements are closed per call, but the connection stays
	 * open for the caller to manage.
	 */
	Connection conn=null;
	public SSrvsCronConfDao(Connection conn){
		this.conn=conn;
	}
	
	/**
	 * Returns every job row with no filter or ordering, and an empty list when the table is empty.
	 * SELECT * is read by column name, so extra columns are ignored, but a renamed or missing
	 * column makes the whole call fail with SQLException.
	 */
	public List<SSrvsCronConf> queryAll() throws SQLException{
		List<SSrvsCronConf> sSrvsCronConfList = new ArrayList<SSrvsCronConf>();
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = conn.prepareStatement("SELECT * FROM s_srvs_cron_conf");
			rs = ps.executeQuery();
			while (rs.next()) {
				SSrvsCronConf sSrvsCronConf = new SSrvsCronConf();
				sSrvsCronConf.setJobCode(rs.getString("job_code"));
				sSrvsCronConf.setJobDesc(rs.getString("job_desc"));
				sSrvsCronConf.setJobClassType(rs.getString("job_class_type"));
				sSrvsCronConf.setJobClass(rs.getString("job_class"));
				sSrvsCronConf.setJobMethod(rs.getString("job_method"));
				sSrvsCronConf.setJobState(rs.getString("job_state"));
				sSrvsCronConf.setCronExpression(rs.getString("cron_expression"));
				// getInt yields 0 for SQL NULL, so a job with no again_time or retry_second comes
				// back as 0 rather than null.
				sSrvsCronConf.setAgainTime(rs.getInt("again_time"));
				sSrvsCronConf.setRetrySecond(rs.getInt("retry_second"));
				sSrvsCronConf.setRemark(rs.getString("remark"));
				sSrvsCronConf.setAgentId(rs.getString("agent_id"));
				sSrvsCronConf.setServiceVersion(rs.getString("service_version"));
				sSrvsCronConf.setServiceGroup(rs.getString("service_group"));
				// service_timeout and cost_time are read as BigDecimal, which keeps their decimal
				// precision and gives null for a NULL column.
				sSrvsCronConf.setServiceTimeout(rs.getBigDecimal("service_timeout"));
				sSrvsCronConf.setSubsId(rs.getString("subs_id"));
				// Execution times are carried as the strings the driver renders; no date parsing
				// happens in this class.
				sSrvsCronConf.setLastExecuteTime(rs.getString("last_execute_time"));
				sSrvsCronConf.setNextExecuteTime(rs.getString("next_execute_time"));
				sSrvsCronConf.setCostTime(rs.getBigDecimal("cost_time"));
				sSrvsCronConfList.add(sSrvsCronConf);
			}
		} catch (SQLException e) {
			throw new SQLException("queryAll is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return sSrvsCronConfList;
	}

	/**
	 * Always returns a non-null object. When no row has the given job_code, every field keeps its
	 * default, so callers should test a field such as getJobCode() for null rather than the result
	 * itself. If several rows matched, the loop would overwrite the same object and the last row
	 * would win.
	 */
	public SSrvsCronConf queryByPK(SSrvsCronConf cronConf) throws SQLException {
		SSrvsCronConf sSrvsCronConf = new SSrvsCronConf();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM s_srvs_cron_conf where job_code = ?");
			// A null job code matches no row under SQL comparison rules, which yields the empty
			// object described above.
			ps.setString(1,cronConf.getJobCode());
			rs = ps.executeQuery();
			while (rs.next()) {
				sSrvsCronConf.setJobCode(rs.getString("job_code"));
				sSrvsCronConf.setJobDesc(rs.getString("job_desc"));
				sSrvsCronConf.setJobClassType(rs.getString("job_class_type"));
				sSrvsCronConf.setJobClass(rs.getString("job_class"));
				sSrvsCronConf.setJobMethod(rs.getString("job_method"));
				sSrvsCronConf.setJobState(rs.getString("job_state"));
				sSrvsCronConf.setCronExpression(rs.getString("cron_expression"));
				sSrvsCronConf.setAgainTime(rs.getInt("again_time"));
				sSrvsCronConf.setRetrySecond(rs.getInt("retry_second"));
				sSrvsCronConf.setRemark(rs.getString("remark"));
				sSrvsCronConf.setAgentId(rs.getString("agent_id"));
				sSrvsCronConf.setServiceVersion(rs.getString("service_version"));
				sSrvsCronConf.setServiceGroup(rs.getString("service_group"));
				sSrvsCronConf.setServiceTimeout(rs.getBigDecimal("service_timeout"));
				sSrvsCronConf.setSubsId(rs.getString("subs_id"));
				sSrvsCronConf.setLastExecuteTime(rs.getString("last_execute_time"));
				sSrvsCronConf.setNextExecuteTime(rs.getString("next_execute_time"));
				sSrvsCronConf.setCostTime(rs.getBigDecimal("cost_time"));
			}
		} catch (SQLException e) {
			throw new SQLException("queryByPK is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return sSrvsCronConf;
	}

	/**
	 * Uses the same mapping as queryAll, limited to rows whose agent_id equals the argument. A
	 * null agentId matches nothing, so an empty list comes back.
	 */
	public List<SSrvsCronConf> queryByAgentId(String agentId) throws SQLException {
		List<SSrvsCronConf> sSrvsCronConfList = new ArrayList<SSrvsCronConf>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM s_srvs_cron_conf where agent_id = ?");
			ps.setString(1,agentId);
			rs = ps.executeQuery();
			while (rs.next()) {
				SSrvsCronConf sSrvsCronConf = new SSrvsCronConf();
				sSrvsCronConf.setJobCode(rs.getString("job_code"));
				sSrvsCronConf.setJobDesc(rs.getString("job_desc"));
				sSrvsCronConf.setJobClassType(rs.getString("job_class_type"));
				sSrvsCronConf.setJobClass(rs.getString("job_class"));
				sSrvsCronConf.setJobMethod(rs.getString("job_method"));
				sSrvsCronConf.setJobState(rs.getString("job_state"));
				sSrvsCronConf.setCronExpression(rs.getString("cron_expression"));
				sSrvsCronConf.setAgainTime(rs.getInt("again_time"));
				sSrvsCronConf.setRetrySecond(rs.getInt("retry_second"));
				sSrvsCronConf.setRemark(rs.getString("remark"));
				sSrvsCronConf.setAgentId(rs.getString("agent_id"));
				sSrvsCronConf.setServiceVersion(rs.getString("service_version"));
				sSrvsCronConf.setServiceGroup(rs.getString("service_group"));
				sSrvsCronConf.setServiceTimeout(rs.getBigDecimal("service_timeout"));
				sSrvsCronConf.setSubsId(rs.getString("subs_id"));
				sSrvsCronConf.setLastExecuteTime(rs.getString("last_execute_time"));
				sSrvsCronConf.setNextExecuteTime(rs.getString("next_execute_time"));
				sSrvsCronConf.setCostTime(rs.getBigDecimal("cost_time"));
				sSrvsCronConfList.add(sSrvsCronConf);
			}
		} catch (SQLException e) {
			throw new SQLException("queryByAgentId is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return sSrvsCronConfList;
	}
	
	/**
	 * Overwrites all eighteen columns of the row whose job_code equals the object's job code.
	 * Fields left null on the object become NULL in the table, so to change only a few fields,
	 * load the row with queryByPK first and modify that object. Unlike the other writers, this
	 * method declares no SQLException. It returns the executeUpdate count, 0 when no row has that
	 * code.
	 */
	public int updateByPk(SSrvsCronConf sSrvsCronConf){
		PreparedStatement ps = null ;
    	ResultSet rs = null;
    	try{
		    // Indexes 1-18 follow this SET list, which differs from the order the query methods
		    // read columns in. Position 1 and the WHERE value at 19 both take getJobCode(), so the
		    // key is rewritten to its own value.
		    ps = conn.prepareStatement("UPDATE s_srvs_cron_conf SET job_code = ? , "
				+" job_desc = ? , job_class_type = ? , job_class = ? , job_method = ? , service_version = ? , service_group = ? , service_timeout = ? , cron_expression = ? , "
				+" again_time = ? , retry_second = ? , agent_id = ? , subs_id = ? , remark = ? , job_state = ? , last_execute_time = ? , next_execute_time = ? , cost_time = ? WHERE job_code=?");
				ps.setObject(1,sSrvsCronConf.getJobCode());
				ps.setObject(2,sSrvsCronConf.getJobDesc());
				ps.setObject(3,sSrvsCronConf.getJobClassType());
				ps.setObject(4,sSrvsCronConf.getJobClass());
				ps.setObject(5,sSrvsCronConf.getJobMethod());
				ps.setObject(6,sSrvsCronConf.getServiceVersion());
				ps.setObject(7,sSrvsCronConf.getServiceGroup());
				ps.setObject(8,sSrvsCronConf.getServiceTimeout());
				ps.setObject(9,sSrvsCronConf.getCronExpression());
				ps.setObject(10,sSrvsCronConf.getAgainTime());
				ps.setObject(11,sSrvsCronConf.getRetrySecond());
				ps.setObject(12,sSrvsCronConf.getAgentId());
				ps.setObject(13,sSrvsCronConf.getSubsId());
				ps.setObject(14,sSrvsCronConf.getRemark());
				ps.setObject(15,sSrvsCronConf.getJobState());
				ps.setObject(16,sSrvsCronConf.getLastExecuteTime());
				ps.setObject(17,sSrvsCronConf.getNextExecuteTime());
				ps.setObject(18,sSrvsCronConf.getCostTime());
				//设置where子句的值
				ps.setObject(19,sSrvsCronConf.getJobCode());
		        return ps.executeUpdate();
		    } catch (SQLException e) {
		        throw new RuntimeException("updateByPk is Wrong!" + e.getMessage(), e);
		    } finally {
		        this.close(rs, null, ps);
		    }
	}

	/**
	 * Writes a new job row with all eighteen fields. The INSERT column order matches the update's
	 * SET list, so indexes 1-18 mean the same field in both methods. A duplicate job_code is
	 * rejected only if the table enforces a key on it, and the rejection then surfaces as
	 * SQLException.
	 */
	public int insertSSrvsCronConf(SSrvsCronConf sSrvsCronConf)  throws SQLException{
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
					ps = conn.prepareStatement("insert into s_srvs_cron_conf (job_code,job_desc,job_class_type,job_class,job_method,service_version,service_group,service_timeout,"
					+"cron_expression,again_time,retry_second,agent_id,subs_id,remark,job_state,last_execute_time,next_execute_time, cost_time) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
					ps.setObject(1,sSrvsCronConf.getJobCode());
					ps.setObject(2,sSrvsCronConf.getJobDesc());
					ps.setObject(3,sSrvsCronConf.getJobClassType());
					ps.setObject(4,sSrvsCronConf.getJobClass());
					ps.setObject(5,sSrvsCronConf.getJobMethod());
					ps.setObject(6,sSrvsCronConf.getServiceVersion());
					ps.setObject(7,sSrvsCronConf.getServiceGroup());
					ps.setObject(8,sSrvsCronConf.getServiceTimeout());
					ps.setObject(9,sSrvsCronConf.getCronExpression());
					ps.setObject(10,sSrvsCronConf.getAgainTime());
					ps.setObject(11,sSrvsCronConf.getRetrySecond());
					ps.setObject(12,sSrvsCronConf.getAgentId());
					ps.setObject(13,sSrvsCronConf.getSubsId());
					ps.setObject(14,sSrvsCronConf.getRemark());
					ps.setObject(15,sSrvsCronConf.getJobState());
					ps.setObject(16,sSrvsCronConf.getLastExecuteTime());
					ps.setObject(17,sSrvsCronConf.getNextExecuteTime());
					ps.setObject(18,sSrvsCronConf.getCostTime());
				return ps.executeUpdate();
			} catch (SQLException e) {
				throw new SQLException("insert SSrvsCronConf is Wrong!"+e.getMessage()) ;
			} finally {
				this.close(rs, null, ps);
			}
	}

	/**
	 * Deletes the job with the given job_code and returns the number of rows removed, 0 when no
	 * such job exists or the code is null.
	 */
	public int deleteByPk(SSrvsCronConf sSrvsCronConf) throws  SQLException{
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				String sql = "delete from s_srvs_cron_conf where 1=1";
				        sql +=" AND job_code = ? ";
				ps = conn.prepareStatement(sql);
				        ps.setObject(1,sSrvsCronConf.getJobCode());
				return ps.executeUpdate();
			} catch (SQLException e) {
				throw new SQLException("delete SSrvsCronConf is Wrong!"+e.getMessage()) ;
			} finally {
				this.close(rs, null, ps);
			}

		}

	/**
	 * Close the database connection
	 * @param theRs
	 * @param theStmt
	 * @param thePs
	 */
	protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {

		// Closes the result set and statements only; conn is left open. Nulls are skipped, and a
		// close failure is printed rather than thrown, so the caller's result or exception stands.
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
			e.printStackTrace();
		}
	}
}
