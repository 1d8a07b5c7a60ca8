/*
 * Reads template parameters from paas_template_param and works out what a parameter's value
 * resolves to. The code lookup returns one mapped row or null, and wraps failures in a
 * RuntimeException. Value resolution returns constants as they are. For other values it splits a
 * dotted reference, queries servers through PaasEcsInfoDao on the connection given as an argument
 * rather than the field, and reads one property of the first server with Spring's BeanWrapperImpl.
 * In resolution, any failure is logged and becomes an empty string instead of an exception.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.design.console.types.ParamSource;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateParam;
import com.lorrevo.framework.beans.core.util.POJOUtils;
import com.lorrevo.framework.beans.core.util.TmModelUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;

/**
 * paas_template_param 应用模板参数
 */
public class PaasTemplateParamDao {

	private static final Logger logger = LoggerFactory.getLogger(PaasTemplateParamDao.class);

	Connection conn = null;

	public PaasTemplateParamDao(Connection conn) {
		this.conn = conn;
	}

	/** 模板的某一参数, 无则 null */
	public PaasTemplateParam queryPaasTemplateParamByCode(final String appTemplateId, final String paramCode) {
		// Both values are bound as parameters, so codes containing quotes or dots need no
		// escaping.
		try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM paas_template_param WHERE app_template_id = ? AND param_code = ?")) {
			ps.setString(1, appTemplateId);
			ps.setString(2, paramCode);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first row is mapped; other rows with the same template and code are
				// ignored.
				return rs.next() ? POJOUtils.generatePOJO(rs, PaasTemplateParam.class) : null;
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryPaasTemplateParamByCode is wrong", e);
		}
	}

	/**
	 * 解析参数值: 常量原样返回; 环境变量形如 "部署单元ID.字段"(如 ACP.ECS_IP), 取该部署单元(及环境)下第一台服务器的字段值, 无则空串
	 */
	public String parseParamValue(String paramSource, String paramValue, final String envId, Connection conn) {
		// Any other source, including null, is handled as an environment reference, because
		// equals(null) is false.
		if (ParamSource.Const.getCode().equals(paramSource)) {
			return paramValue;
		}
		// StringUtils.split returns null for null input and drops empty tokens. So null, "" or a
		// value without a dot yields fewer than two parts and resolves to "". For example,
		// "ACP.ECS_IP" gives ["ACP", "ECS_IP"], and any parts after the second are ignored.
		String[] values = StringUtils.split(paramValue, ".");
		if (values == null || values.length < 2) {
			return "";
		}
		try {
			PaasEcsInfo ecsParam = new PaasEcsInfo();
			// A blank envId leaves the example object's environment unset instead of setting it to
			// a blank value.
			if (StringUtils.isNotBlank(envId)) {
				ecsParam.setEnvId(envId);
			}
			ecsParam.setPaasDuId(values[0]);
			// Built on the connection argument, not this DAO's field, so the server lookup runs on
			// whatever connection the caller passes.
			List<PaasEcsInfo> ecsList = new PaasEcsInfoDao(conn).queryPaasEcsInfo(ecsParam);
			if (ecsList.isEmpty()) {
				logger.info("交付环境变量对应服务器记录为空 " + paramValue + " envId:" + envId);
				return "";
			}
			// The field part is lowercased before TmModelUtil.fieldToProperty turns it into a bean
			// property name. A name that is not a property of the first server makes
			// BeanWrapperImpl throw, and the catch below turns that into "".
			Object obj = new BeanWrapperImpl(ecsList.get(0)).getPropertyValue(TmModelUtil.fieldToProperty(values[1].toLowerCase()));
			return obj == null ? "" : obj.toString();
		} catch (Exception e) {
			logger.error("解析交付环境变量失败 " + paramValue, e);
			return "";
		}
	}
}
