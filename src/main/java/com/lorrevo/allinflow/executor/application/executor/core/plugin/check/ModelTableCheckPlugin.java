/*
 * Validates the model tables and fields of the batch's application and writes one failed check log
 * per violation through saveAppsCheckLog. A flag in the batch's extended parameters can switch it
 * off. Otherwise six rule groups run in a fixed order on one plugin connection: duplicate tables,
 * duplicate fields, tables without a primary key, fields without a length, then table names and
 * codes, and field names and codes. Violations do not affect the result. Execute returns false
 * only when an exception stops the run, which skips every rule not yet reached.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.check;

import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.AppsCheckLog;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.quality.console.types.CheckResult;

import java.sql.Connection;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/**
 * 模型表校验插件
 */
public class ModelTableCheckPlugin extends AbstractCheckPlugin {

    /**
     * Name of the extended-parameter flag that decides whether this check runs.
     */
    public String getSwitchKey(){
        return "checkModelTable";
    }
    /**
     * Codes must start with a letter and then use only letters, digits, hyphens and underscores:
     * user_info and T-01 pass, while 1user and user info fail.
     */
    private static final Pattern codeReg = Pattern.compile("^[a-zA-Z]+[a-zA-Z0-9\\-\\_]*$");
    /**
     * Names must start with a Latin letter or a character in the listed CJK range. After that they
     * may also contain digits, hyphens, underscores, parentheses and percent signs: Order(2)
     * passes, while 2Order and names with spaces fail.
     */
    private static final Pattern nameReg = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5]+[a-zA-Z0-9\\-\\_\\u4e00-\\u9fa5\\(\\)\\%]*$");

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        try {
            // A missing flag or missing parameters default to true, so the check runs unless the
            // flag is explicitly false. The early return comes before any connection is opened,
            // leaving nothing for the finally block to close.
            Boolean checkSwitch =  MapUtils.getBoolean(this.extParam, this.getSwitchKey(),  Boolean.TRUE);
            if (!checkSwitch){
                logger.info("本次不进行领域模型校验， 任务置过!");
                return true;
            }

            MapUtils.getString(this.extParam, "objectId");
            conn = this.getPluginConnection();

            //查询表模型重复表
            ModelTableInfoDao modelTableInfoDao = new ModelTableInfoDao(conn);
            ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
            String projectId = this.appInfo.getAppId();
            // Each duplicate table code from the query yields one R0001 log that carries only the
            // code in its description, with no object fields set.
            List<String> duplicateTableNames = modelTableInfoDao.queryDuplicateTable(projectId);
            if (CollectionUtils.isNotEmpty(duplicateTableNames)) {
                for (String objectCode : duplicateTableNames) {
                    AppsCheckLog checkLog = new AppsCheckLog();
                    checkLog.setCheckRuleId("R0001");
                    checkLog.setCheckResult(CheckResult.Fail.getCode());
                    checkLog.setCheckDesc(String.format("存在相同的表模型，%s!", objectCode));
                    saveAppsCheckLog(checkLog, conn);
                }
            }
            //查询表模型重复字段
            List<ModelTableField> duplicateFields = modelTableFieldDao.queryDuplicateField(projectId);
            if (CollectionUtils.isNotEmpty(duplicateFields)) {
                for (ModelTableField field : duplicateFields) {
                    AppsCheckLog checkLog = new AppsCheckLog();
                    checkLog.setCheckRuleId("R0002");
                    // Each duplicate field row triggers one more query for its owning table, so
                    // the log can name that table; a table gets one log per duplicate field row.
                    ModelTableInfo table = modelTableInfoDao.queryModelTableInfo(field.getObjectId());
                    checkLog.setObjectCode(table.getObjectCode());
                    checkLog.setObjectName(table.getObjectName());
                    checkLog.setObjectId(table.getObjectId());
                    checkLog.setCheckResult(CheckResult.Fail.getCode());
                    checkLog.setCheckDesc(String.format("%s中存在相同的字段,%s!", table.getObjectName(), field.getFieldCode()));
                    saveAppsCheckLog(checkLog, conn);
                }
            }
            //查询无主键字段的表模型
            List<ModelTableInfo> noPkTables = modelTableInfoDao.queryWithoutPkTable(projectId);
            if (CollectionUtils.isNotEmpty(noPkTables)) {
                for (ModelTableInfo table : noPkTables) {
                    // Only tables whose object type equals 1201 are reported; other rows from the
                    // no-key query pass without a log.
                    if (table.getObjectType().equals(1201)){
                        AppsCheckLog checkLog = new AppsCheckLog();
                        checkLog.setCheckRuleId("R0003");
                        checkLog.setObjectCode(table.getObjectCode());
                        checkLog.setObjectName(table.getObjectName());
                        checkLog.setObjectId(table.getObjectId());
                        checkLog.setCheckResult(CheckResult.Fail.getCode());
                        checkLog.setCheckDesc(String.format("%s没有主键字段!", table.getObjectName()));
                        saveAppsCheckLog(checkLog, conn);
                    }
                }
            }
            //查询表模型缺少长度的字段
            List<ModelTableField> withoutFieldLengthList = modelTableFieldDao.queryFieldWithoutFieldLength(projectId);
            if (CollectionUtils.isNotEmpty(withoutFieldLengthList)){
                for (ModelTableField field : withoutFieldLengthList) {
                    AppsCheckLog checkLog = new AppsCheckLog();
                    checkLog.setCheckRuleId("R0004");
                    // The object fields come from the looked-up table, while the description uses
                    // the table name and code stored on the field row itself.
                    ModelTableInfo table = modelTableInfoDao.queryModelTableInfo(field.getObjectId());
                    checkLog.setObjectCode(table.getObjectCode());
                    checkLog.setObjectName(table.getObjectName());
                    checkLog.setObjectId(table.getObjectId());
                    checkLog.setCheckResult(CheckResult.Fail.getCode());
                    checkLog.setCheckDesc(String.format("%s[%s]字段%s[%s]需要字段长度!",
                            field.getObjectName(), field.getObjectCode(), field.getFieldName(), field.getFieldCode()));
                    saveAppsCheckLog(checkLog, conn);
                }
            }
            //查询表模型 表 字段 名称与代码
            List<ModelTableInfo> tableList = modelTableInfoDao.queryModelTableInfoList(projectId);
            if (CollectionUtils.isNotEmpty(tableList)) {
                for (ModelTableInfo table : tableList) {
                    /**
                     * 表名称 | 代码校验
                     */
                    if (!nameReg.matcher(table.getObjectName()).matches()) {
                        AppsCheckLog checkLog = new AppsCheckLog();
                        checkLog.setCheckRuleId("R0005");
                        checkLog.setObjectCode(table.getObjectCode());
                        checkLog.setObjectName(table.getObjectName());
                        checkLog.setObjectId(table.getObjectId());
                        checkLog.setCheckResult(CheckResult.Fail.getCode());
                        checkLog.setCheckDesc(String.format("%s[%s]表模型名称非法!", table.getObjectName(), table.getObjectCode()));
                        saveAppsCheckLog(checkLog, conn);
                    }
                    if (!codeReg.matcher(table.getObjectCode()).matches()) {
                        AppsCheckLog checkLog = new AppsCheckLog();
                        checkLog.setCheckRuleId("R0005");
                        checkLog.setObjectCode(table.getObjectCode());
                        checkLog.setObjectName(table.getObjectName());
                        checkLog.setObjectId(table.getObjectId());
                        checkLog.setCheckResult(CheckResult.Fail.getCode());
                        checkLog.setCheckDesc(String.format("%s[%s]表模型代码非法!", table.getObjectName(), table.getObjectCode()));
                        saveAppsCheckLog(checkLog, conn);
                    }
                    /**
                     * 字段名称 | 代码校验
                     */
                    List<ModelTableField> tableFieldList = modelTableFieldDao.queryModelTableFieldList(table.getObjectId());
                    if(CollectionUtils.isNotEmpty(tableFieldList)){
                        for(ModelTableField field : tableFieldList) {

                            //字段名称校验
                            if (field.getFieldName() == null || !nameReg.matcher(field.getFieldName()).matches()) {
                                AppsCheckLog checkLog = new AppsCheckLog();
                                checkLog.setCheckRuleId("R0006");
                                checkLog.setObjectCode(table.getObjectCode());
                                checkLog.setObjectName(table.getObjectName());
                                checkLog.setObjectId(table.getObjectId());
                                checkLog.setCheckResult(CheckResult.Fail.getCode());
                                checkLog.setCheckDesc(String.format("%s[%s]表模型字段%s[%s]名称非法!",
                                        table.getObjectName(), table.getObjectCode(),  field.getFieldName(), field.getFieldCode()));
                                saveAppsCheckLog(checkLog, conn);
                            }
                            //字段代码校验
                            if (!codeReg.matcher(field.getFieldCode()).matches()) {
                                AppsCheckLog checkLog = new AppsCheckLog();
                                checkLog.setCheckRuleId("R0006");
                                checkLog.setObjectCode(table.getObjectCode());
                                checkLog.setObjectName(table.getObjectName());
                                checkLog.setObjectId(table.getObjectId());
                                checkLog.setCheckResult(CheckResult.Fail.getCode());
                                checkLog.setCheckDesc(String.format("%s[%s]表模型字段%s[%s]代码非法!",
                                        table.getObjectName(), table.getObjectCode(),  field.getFieldName(), field.getFieldCode()));
                                saveAppsCheckLog(checkLog, conn);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including a wrapped insert failure from saveAppsCheckLog, ends the
            // run here; logs already written are not removed by this method.
            logger.error("领域模型校验 " + e.getMessage(), e);
            flag = false;
        } finally {
            if (conn != null){
                this.closePluginConnection(conn);
            }
        }
        return flag;
    }
}
