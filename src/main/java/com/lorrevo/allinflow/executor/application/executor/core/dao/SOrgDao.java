/*
 * Reads and writes the s_org organisation table in allincloud_db with hand-written JDBC. Each
 * method prepares its own statement on the caller's connection, binds values by position and maps
 * result columns to SOrg fields by name. The 22 columns appear in one fixed order in the insert,
 * the update and both selects, and the setObject indexes follow that order. Every method releases
 * its statement and result set through close in a finally block. SQLExceptions are rethrown as new
 * SQLExceptions whose message appends the driver's message, without the original attached as
 * cause.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SOrg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SOrgDao {
     /**
      * Supplied by the caller and never closed in this class, so the caller owns its lifetime and
      * transaction.
      */
     Connection conn = null;
     public SOrgDao(Connection conn) {
        this.conn = conn;
     }
     /**
      * Returns the driver's affected-row count. Index n binds the nth name in the column list:
      * index 18 is arti_organno and 22 is busiorganno. Adding or moving a column therefore means
      * changing both the list and every later index.
      */
     public int insertSOrg(SOrg sOrg) throws SQLException {
        PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("insert into `allincloud_db`.s_org ( organno,suporganno,locate,organname,organshortform,enname,orderno,distno,launchdate,organlevel,fincode,state,organchief,telnum,address,postcode,control,arti_organno,distname,area_dev_cate_type,is_marketing,busiorganno) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			ps.setObject(1,sOrg.getOrganno());
			ps.setObject(2,sOrg.getSuporganno());
			ps.setObject(3,sOrg.getLocate());
			ps.setObject(4,sOrg.getOrganname());
			ps.setObject(5,sOrg.getOrganshortform());
			ps.setObject(6,sOrg.getEnname());
			ps.setObject(7,sOrg.getOrderno());
			ps.setObject(8,sOrg.getDistno());
			ps.setObject(9,sOrg.getLaunchdate());
			ps.setObject(10,sOrg.getOrganlevel());
			ps.setObject(11,sOrg.getFincode());
			ps.setObject(12,sOrg.getState());
			ps.setObject(13,sOrg.getOrganchief());
			ps.setObject(14,sOrg.getTelnum());
			ps.setObject(15,sOrg.getAddress());
			ps.setObject(16,sOrg.getPostcode());
			ps.setObject(17,sOrg.getControl());
			ps.setObject(18,sOrg.getArtiOrganno());
			ps.setObject(19,sOrg.getDistname());
			ps.setObject(20,sOrg.getAreaDevCateType());
			ps.setObject(21,sOrg.getIsMarketing());
			ps.setObject(22,sOrg.getBusiorganno());

			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SOrg is Wrong!" + e.getMessage());
		}finally{
			close(rs, null, ps);
		}
     }

     /**
      * The organisation number is bound as the key before the statement runs; the affected-row
      * count is returned.
      */
     public int deleteByPk(SOrg sOrg) throws SQLException {
        PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("delete from `allincloud_db`.s_org where 1=1 AND organno = ?");
			ps.setObject(1,sOrg.getOrganno());
			return ps.executeUpdate();
		  } catch (SQLException e) {
			throw new SQLException("delete SOrg is Wrong!" + e.getMessage());
		   }finally{
			close(rs, null, ps);
		  }
     }

    /**
     * Binds the 22 SET placeholders in the same column order as insertSOrg, then the organno key
     * at index 23, and returns the affected-row count.
     */
    public int updateByPk(SOrg sOrg) throws SQLException {
        PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("update `allincloud_db`.s_org set  organno = ? , suporganno = ? , locate = ? , organname = ? , organshortform = ? , enname = ? , orderno = ? , distno = ? , launchdate = ? , organlevel = ? , fincode = ? , state = ? , organchief = ? , telnum = ? , address = ? , postcode = ? , control = ? , arti_organno = ? , distname = ? , area_dev_cate_type = ? , is_marketing = ? , busiorganno = ?  where 1=1 AND organno = ?");
			ps.setObject(23,sOrg.getOrganno());
			ps.setObject(1,sOrg.getOrganno());
			ps.setObject(2,sOrg.getSuporganno());
			ps.setObject(3,sOrg.getLocate());
			ps.setObject(4,sOrg.getOrganname());
			ps.setObject(5,sOrg.getOrganshortform());
			ps.setObject(6,sOrg.getEnname());
			ps.setObject(7,sOrg.getOrderno());
			ps.setObject(8,sOrg.getDistno());
			ps.setObject(9,sOrg.getLaunchdate());
			ps.setObject(10,sOrg.getOrganlevel());
			ps.setObject(11,sOrg.getFincode());
			ps.setObject(12,sOrg.getState());
			ps.setObject(13,sOrg.getOrganchief());
			ps.setObject(14,sOrg.getTelnum());
			ps.setObject(15,sOrg.getAddress());
			ps.setObject(16,sOrg.getPostcode());
			ps.setObject(17,sOrg.getControl());
			ps.setObject(18,sOrg.getArtiOrganno());
			ps.setObject(19,sOrg.getDistname());
			ps.setObject(20,sOrg.getAreaDevCateType());
			ps.setObject(21,sOrg.getIsMarketing());
			ps.setObject(22,sOrg.getBusiorganno());

			return ps.executeUpdate();
		 } catch (SQLException e) {
			throw new SQLException("update SOrg is Wrong!" + e.getMessage());
		  }finally{
			close(rs, null, ps);
		  }
    }

     /**
      * Only the first row of the result is mapped; null is returned when the query yields no rows.
      */
     public SOrg queryByPk(SOrg sOrg) throws SQLException {
        PreparedStatement ps = null;
		ResultSet rs = null;
		SOrg result = null;
		try {
			ps = conn.prepareStatement("select organno,suporganno,locate,organname,organshortform,enname,orderno,distno,launchdate,organlevel,fincode,state,organchief,telnum,address,postcode,control,arti_organno,distname,area_dev_cate_type,is_marketing,busiorganno"
					                      +" from `allincloud_db`.s_org where 1=1 AND organno = ?");
			ps.setObject(1,sOrg.getOrganno());
			rs = ps.executeQuery();
			if(rs.next()){
            result = new SOrg();
            result.setOrganno(rs.getString("organno"));
            result.setSuporganno(rs.getString("suporganno"));
            result.setLocate(rs.getString("locate"));
            result.setOrganname(rs.getString("organname"));
            result.setOrganshortform(rs.getString("organshortform"));
            result.setEnname(rs.getString("enname"));
            // orderno, organlevel and state are read as BigDecimal and every other column as
            // String, matching the SOrg setter types.
            result.setOrderno(rs.getBigDecimal("orderno"));
            result.setDistno(rs.getString("distno"));
            result.setLaunchdate(rs.getString("launchdate"));
            result.setOrganlevel(rs.getBigDecimal("organlevel"));
            result.setFincode(rs.getString("fincode"));
            result.setState(rs.getBigDecimal("state"));
            result.setOrganchief(rs.getString("organchief"));
            result.setTelnum(rs.getString("telnum"));
            result.setAddress(rs.getString("address"));
            result.setPostcode(rs.getString("postcode"));
            result.setControl(rs.getString("control"));
            result.setArtiOrganno(rs.getString("arti_organno"));
            result.setDistname(rs.getString("distname"));
            result.setAreaDevCateType(rs.getString("area_dev_cate_type"));
            result.setIsMarketing(rs.getString("is_marketing"));
            result.setBusiorganno(rs.getString("busiorganno"));

			}
		} catch (SQLException e) {
			throw new SQLException("update SOrg is Wrong!" + e.getMessage());
		}finally{
			close(rs, null, ps);
		}
		return result;
     }

     /**
      * Returns every row whose columns equal all non-null fields of sOrg; when every field is
      * null, all rows come back. A null sOrg fails with NullPointerException at the first getter,
      * and the SQLException handler does not catch that.
      */
     public List<SOrg> queryAll(SOrg sOrg) throws SQLException {
     PreparedStatement ps = null;
	 ResultSet rs = null;
	 List<SOrg> result = new ArrayList();
	 try {
	 // The constant 1=1 condition lets each optional filter begin with AND, however many came
	 // before it.
	 String sql = "select organno,suporganno,locate,organname,organshortform,enname,orderno,distno,launchdate,organlevel,fincode,state,"
				+" organchief,telnum,address,postcode,control,arti_organno,distname,area_dev_cate_type,is_marketing,busiorganno"
				+" from `allincloud_db`.s_org where 1=1 ";
	 // filter values are bound as parameters, in the order the conditions are appended
	 List<Object> params = new ArrayList<>();
     // Example: with organno "A" and state 1 set and the rest null, the SQL ends in where 1=1 AND
     // organno = ? AND state = ? and params is ["A", 1].
     if(sOrg.getOrganno()!=null){
	 sql += " AND organno =  ?";
	 params.add(sOrg.getOrganno());
	 }
     if(sOrg.getSuporganno()!=null){
	 sql += " AND suporganno =  ?";
	 params.add(sOrg.getSuporganno());
	 }
     if(sOrg.getLocate()!=null){
	 sql += " AND locate =  ?";
	 params.add(sOrg.getLocate());
	 }
     if(sOrg.getOrganname()!=null){
	 sql += " AND organname =  ?";
	 params.add(sOrg.getOrganname());
	 }
     if(sOrg.getOrganshortform()!=null){
	 sql += " AND organshortform =  ?";
	 params.add(sOrg.getOrganshortform());
	 }
     if(sOrg.getEnname()!=null){
	 sql += " AND enname =  ?";
	 params.add(sOrg.getEnname());
	 }
     if(sOrg.getOrderno()!=null){
	 sql += " AND orderno =  ?";
	 params.add(sOrg.getOrderno());
	 }
     if(sOrg.getDistno()!=null){
	 sql += " AND distno =  ?";
	 params.add(sOrg.getDistno());
	 }
     if(sOrg.getLaunchdate()!=null){
	 sql += " AND launchdate =  ?";
	 params.add(sOrg.getLaunchdate());
	 }
     if(sOrg.getOrganlevel()!=null){
	 sql += " AND organlevel =  ?";
	 params.add(sOrg.getOrganlevel());
	 }
     if(sOrg.getFincode()!=null){
	 sql += " AND fincode =  ?";
	 params.add(sOrg.getFincode());
	 }
     if(sOrg.getState()!=null){
	 sql += " AND state =  ?";
	 params.add(sOrg.getState());
	 }
     if(sOrg.getOrganchief()!=null){
	 sql += " AND organchief =  ?";
	 params.add(sOrg.getOrganchief());
	 }
     if(sOrg.getTelnum()!=null){
	 sql += " AND telnum =  ?";
	 params.add(sOrg.getTelnum());
	 }
     if(sOrg.getAddress()!=null){
	 sql += " AND address =  ?";
	 params.add(sOrg.getAddress());
	 }
     if(sOrg.getPostcode()!=null){
	 sql += " AND postcode =  ?";
	 params.add(sOrg.getPostcode());
	 }
     if(sOrg.getControl()!=null){
	 sql += " AND control =  ?";
	 params.add(sOrg.getControl());
	 }
     if(sOrg.getArtiOrganno()!=null){
	 sql += " AND arti_organno =  ?";
	 params.add(sOrg.getArtiOrganno());
	 }
     if(sOrg.getDistname()!=null){
	 sql += " AND distname =  ?";
	 params.add(sOrg.getDistname());
	 }
     if(sOrg.getAreaDevCateType()!=null){
	 sql += " AND area_dev_cate_type =  ?";
	 params.add(sOrg.getAreaDevCateType());
	 }
     if(sOrg.getIsMarketing()!=null){
	 sql += " AND is_marketing =  ?";
	 params.add(sOrg.getIsMarketing());
	 }
     if(sOrg.getBusiorganno()!=null){
	 sql += " AND busiorganno =  ?";
	 params.add(sOrg.getBusiorganno());
	 }
	 // The statement is prepared only after the SQL string is final, because placeholders cannot
	 // be added once it is prepared.
	 ps = conn.prepareStatement(sql);
	 // JDBC parameter indexes start at 1, so params.get(i) goes to placeholder i + 1.
	 for (int i = 0; i < params.size(); i++) {
		ps.setObject(i + 1, params.get(i));
	 }
		rs = ps.executeQuery();

		// A fresh SOrg is built for each row, mapped the same way as in queryByPk.
		while(rs.next()){
		 SOrg obj = new SOrg();
        obj.setOrganno(rs.getString("organno"));
        obj.setSuporganno(rs.getString("suporganno"));
        obj.setLocate(rs.getString("locate"));
        obj.setOrganname(rs.getString("organname"));
        obj.setOrganshortform(rs.getString("organshortform"));
        obj.setEnname(rs.getString("enname"));
        obj.setOrderno(rs.getBigDecimal("orderno"));
        obj.setDistno(rs.getString("distno"));
        obj.setLaunchdate(rs.getString("launchdate"));
        obj.setOrganlevel(rs.getBigDecimal("organlevel"));
        obj.setFincode(rs.getString("fincode"));
        obj.setState(rs.getBigDecimal("state"));
        obj.setOrganchief(rs.getString("organchief"));
        obj.setTelnum(rs.getString("telnum"));
        obj.setAddress(rs.getString("address"));
        obj.setPostcode(rs.getString("postcode"));
        obj.setControl(rs.getString("control"));
        obj.setArtiOrganno(rs.getString("arti_organno"));
        obj.setDistname(rs.getString("distname"));
        obj.setAreaDevCateType(rs.getString("area_dev_cate_type"));
        obj.setIsMarketing(rs.getString("is_marketing"));
        obj.setBusiorganno(rs.getString("busiorganno"));
		result.add(obj);
		}
	    } catch (SQLException e) {
				throw new SQLException("update SOrg is Wrong!" + e.getMessage());
	 }finally{
		close(rs, null, ps);
	 }
		return result;
     }
     /**
      * Closes whichever of the three arguments are non-null, the result set first. All three
      * closes share one try, so a failure on an earlier one skips the later ones. The exception is
      * printed and not rethrown, so callers in finally blocks never see it.
      */
     protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
		try {
			if (theRs != null){
				theRs.close();
			}
			if (theStmt != null){
				theStmt.close();
			}
			if (thePs != null){
				thePs.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
