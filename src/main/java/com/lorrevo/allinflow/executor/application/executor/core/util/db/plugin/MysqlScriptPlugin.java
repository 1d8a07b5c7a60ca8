/*
 * Builds a MySQL CREATE TABLE script for one modelled table. DAOs on the caller's connection read
 * the table, its fields and the app's datatype catalogue. Each field becomes a column line, and
 * key fields are collected into a PRIMARY KEY clause. Any exception is returned as one SQL comment
 * line instead of being thrown.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

import com.alibaba.druid.util.StringUtils;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PubDbmsDatatypeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PubDbmsDatatype;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MysqlScriptPlugin implements ISQLScriptPlugin {

	@Override
	public String generateDDLScript(String objectId, boolean genDrop, Connection con) {
		try {
			ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(con);
			// Looks up the table record by id, then hands it to the record-based overload, so both
			// entry points share one builder.
			ModelTableInfo mtiv = modelTableInfoDao.queryModelTableInfo(objectId);
			return generateDDLScript(mtiv, genDrop, con);
		} catch (Exception e){
			e.printStackTrace();
			// A failure comes back as a '-- message' line, so the caller always gets script text
			// rather than an exception.
			return "-- "+ e.getMessage() + "\n";
		}
	}

	@Override
	public String generateDDLScript(ModelTableInfo mtiv, boolean genDrop, Connection con) {
		try {
			ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(con);
			PubDbmsDatatypeDao pubDbmsDatatypeDao = new PubDbmsDatatypeDao(con);
			List<ModelTableField> mtfvList = modelTableFieldDao.queryModelTableFieldList(mtiv.getObjectId());
			//如果没有数据库字段类型的基础表，则所有的字段都输出长度
			List<PubDbmsDatatype> dbmsTypes = pubDbmsDatatypeDao.queryDbmsTypeByAppId(mtiv.getAppId());
			// Keyed by datatype code, so a later entry with the same code replaces the earlier
			// one. A field type not found here keeps its stored length.
			Map<String,PubDbmsDatatype> dbmsTypeMap = new HashMap<String,PubDbmsDatatype>();
			for (PubDbmsDatatype dt : dbmsTypes) {
				dbmsTypeMap.put(dt.getDbmsDatatypeCode(), dt);
			}
			StringBuffer ddl = new StringBuffer();
			StringBuffer keyFields = new StringBuffer();
			if (genDrop) {
				ddl.append("DROP TABLE IF EXISTS ").append(mtiv.getObjectCode()).append(";\n");
			}
			ddl.append("CREATE TABLE IF NOT EXISTS ").append(mtiv.getObjectCode()).append("(\n");
			for (ModelTableField field : mtfvList) {
				String fieldCode = field.getFieldCode().toUpperCase();
				if("Y".equals(field.getIsPk())) {
					keyFields.append(fieldCode).append(",");
				}
				ddl.append('\t').append(fieldCode).append(" ").append(field.getFieldType());
				PubDbmsDatatype dtype = dbmsTypeMap.get(field.getFieldType());
				if ( dtype != null&& StringUtils.equals(dtype.getIsNeedLength(), "N") ) {
					// This changes the length on the field object itself. A type marked as needing
					// no length then prints without one; for example, a stored length of 10 is not
					// printed.
					field.setFieldLength(0);
				}
				if (field.getFieldLength() > 0) {
						ddl.append("(").append(field.getFieldLength());
						// Precision is added only when it is above zero: length 10 with precision
						// 2 prints (10,2), and precision 0 prints (10).
						if (field.getFieldPrecision()!=null && field.getFieldPrecision() > 0)
							ddl.append(",").append(field.getFieldPrecision());
						ddl.append(")");
				}
				if("Y".equals(field.getIsPk())) {
					ddl.append(" NOT NULL");
				} else {
					ddl.append(" NULL");
				}
				ddl.append(" COMMENT '").append(field.getFieldName()).append("',\n");
			}
			if(keyFields.lastIndexOf(",") != -1) {
				// Drops the key list's trailing comma; this clause ends in '))' followed by a
				// newline.
				ddl.append("\tPRIMARY KEY (").append(keyFields.deleteCharAt(keyFields.length()-1)).append("))\n");
			}
			if(ddl.length() > 11) {
				// Removes the character just before the final newline. That is the extra ')' after
				// the key clause, or the last column's comma when there is no key. For example,
				// '(ID))' becomes '(ID)'.
				ddl.deleteCharAt(ddl.length()-2);
			}
			ddl.append(") ENGINE=InnoDB DEFAULT CHARSET=utf8 COMMENT='").append(mtiv.getObjectName()).append("';\n");
			// The whole script is lowercased, including column comments, the table comment and the
			// field codes that were uppercased above.
			return ddl.toString().toLowerCase();
		} catch (Exception e){
			e.printStackTrace();
			return "-- "+ e.getMessage() + "\n";
		}
	}

	@Override
	public String generateInsertScript(String objectId, Connection con) {
		return null;
	}

	@Override
	public String generateUpdateScript(String objectId, Connection con) {
		return null;
	}

	@Override
	public String generateDeleteScript(String objectId, Connection con) {
		return null;
	}

}
