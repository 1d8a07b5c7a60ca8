/*
 * Reads dictionary option items joined to their dictionary, either for one dictionary id in option
 * order or paged across all dictionaries. The paged form takes optional subsystem, application and
 * business database filters from the application info table. Both paths share one private query
 * that binds parameters in order and maps each row.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionEnum;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 代码项 `allinrdm_db`.dict_option_enum, 带出所属代码 `allinrdm_db`.dict_option_info 的代码、名称、应用
 */
public class DictOptionEnumDao extends AbstractPageDao {

	public DictOptionEnumDao(Connection conn) {
		super(conn);
	}

	public List<DictOptionEnum> queryDictOptionEnumListByDictId(final String dictId) {
		// The inner join drops items whose dictionary row is missing.
		return query("select e.*, d.dict_code, d.dict_name, d.app_id from `allinrdm_db`.dict_option_enum e"
				+ " join `allinrdm_db`.dict_option_info d on d.dict_id = e.dict_id where e.dict_id = ? order by e.option_order",
				Arrays.asList(dictId));
	}

	/** 按子系统、应用、业务库分页的全部代码项; 总条数记到 paramVO.total */
	public List<DictOptionEnum> queryAllDictOptionByPage(final DictOptionEnum paramVO) {
		final List<Object> param = new ArrayList<Object>();
		String sql = new ProxySQL() {
			{
				SELECT("e.*, d.dict_code, d.dict_name, a.app_id, a.subs_id, a.biz_db_name");
				FROM("`allinrdm_db`.dict_option_enum e");
				INNER_JOIN("`allinrdm_db`.dict_option_info d on d.dict_id = e.dict_id");
				// This join keeps only dictionaries whose application exists in paas_apps_info and
				// supplies subs_id and biz_db_name.
				INNER_JOIN("`allinpaas_db`.paas_apps_info a on a.app_id = d.app_id");
				// Only non-null fields filter; an empty string still adds a condition and matches
				// only empty values.
				if (paramVO.getSubsId() != null) {
					WHERE("a.subs_id = ?");
					param.add(paramVO.getSubsId());
				}
				if (paramVO.getAppId() != null) {
					WHERE("a.app_id = ?");
					param.add(paramVO.getAppId());
				}
				if (paramVO.getBizDbName() != null) {
					WHERE("a.biz_db_name = ?");
					param.add(paramVO.getBizDbName());
				}
				ORDER_BY("d.dict_code, e.option_order");
			}
		}.toString();
		// The count and page queries share one param list, so the placeholders line up in both.
		queryTotalRecord(sql, paramVO, param);
		paramVO.checkAndSetPageInfo();
		return query(buildPageSql(paramVO, sql), param);
	}

	/**
	 * Any failure is wrapped in a RuntimeException, so callers see no checked exception.
	 */
	private List<DictOptionEnum> query(String sql, List<?> param) {
		List<DictOptionEnum> list = new ArrayList<DictOptionEnum>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, DictOptionEnum.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query DictOptionEnum is wrong", e);
		}
		return list;
	}
}
