/*
 * Lists the dictionaries of one application ordered by dictionary code; any failure is rethrown
 * unchecked.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionInfo;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用的代码 `allinrdm_db`.dict_option_info
 */
public class DictOptionInfoDao {

	Connection conn = null;

	public DictOptionInfoDao(Connection conn) {
		this.conn = conn;
	}

	public List<DictOptionInfo> queryDictOptionInfoListByAppId(final String appId) {
		List<DictOptionInfo> list = new ArrayList<DictOptionInfo>();
		try (PreparedStatement ps = conn.prepareStatement("select * from `allinrdm_db`.dict_option_info where app_id = ? order by dict_code")) {
			// A null appId matches nothing under "=", so the list comes back empty.
			ps.setObject(1, appId);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, DictOptionInfo.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryDictOptionInfoListByAppId is wrong", e);
		}
		return list;
	}
}
