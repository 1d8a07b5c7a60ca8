/*
 * Base for check plugins that record rule results for one application. Configuration loads the
 * batch row, its extended parameters and the linked app record into shared fields.
 * saveAppsCheckLog stamps every log with those values, so it depends on that step having run. The
 * two builder methods turn stored table and field rows into ModelTableInfoBo and ModelTableFieldBo
 * beans, adding Java property, method and type names derived from the stored codes and field
 * types.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.check;

import com.lorrevo.allinflow.executor.application.executor.core.dao.AppsCheckLogDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.ModelTableFieldDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.AppsCheckLog;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.UUIDUtil;
import com.lorrevo.framework.beans.core.util.TmModelUtil;
import com.lorrevo.framework.beans.freemarker.bo.ModelTableFieldBo;
import com.lorrevo.framework.beans.freemarker.bo.ModelTableInfoBo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

public abstract class AbstractCheckPlugin extends AbstractPlugin {

    /**
     * Package-private so subclasses in this package, such as the model table check, read the same
     * batch, parameters and app record.
     */
    BatInstBatch batInst = null;
    Map<String, Object> extParam = null;
    PaasAppsInfo appInfo = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        this.context.getSzSubsCode();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        batInst = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(this.batInst);
        // Order matters: the batch must be read first, because both its extended parameters and
        // the app lookup are derived from it.
        appInfo = paasAppsInfoDao.queryByAppId(batInst.getAppId());
        return true;
    }

    /**
     * Builds a table bean with its fields as a list in query order plus a map from field id to the
     * same beans. With no fields, both stay unset. Any exception is logged and yields null, so
     * callers must handle a null result.
     */
    ModelTableInfoBo generateTableBO(ModelTableInfo table, Connection conn){
        try {
            ModelTableFieldDao modelTableFieldDao = new ModelTableFieldDao(conn);
            List<ModelTableField> fields = modelTableFieldDao.queryModelTableFieldList(table.getObjectId());
            ModelTableInfoBo tableBo = new ModelTableInfoBo();
            tableBo.setTableId(table.getObjectId());
            tableBo.setTableCode(table.getObjectCode());
            tableBo.setTableName(table.getObjectName());
            tableBo.setModelClassName(TmModelUtil.tableCodeToClassName(table.getObjectCode()));
            tableBo.setJavaPropertyName(TmModelUtil.fieldToProperty(table.getObjectCode()));
            if (CollectionUtils.isNotEmpty(fields)) {
                List<ModelTableFieldBo> fieldBos = new ArrayList<>(fields.size());
                Map<String, ModelTableFieldBo> fieldMap = new HashMap<>(fields.size());
                for (ModelTableField field : fields) {
                    ModelTableFieldBo fieldBo = new ModelTableFieldBo();
                    BeanUtils.copyProperties(field, fieldBo);
                    String javaPropertyName = TmModelUtil.fieldToProperty(field.getFieldCode());
                    // The method name is the property name with its first letter upper-cased, for
                    // example userName gives UserName.
                    fieldBo.setJavaMethodName(StringUtils.capitalize(javaPropertyName));
                    fieldBo.setJavaPropertyName(javaPropertyName);
                    fieldBo.setJavaType(TmModelUtil.fieldTypeToJavaType(field.getFieldType()));
                    fieldBos.add(fieldBo);
                    // If two fields share an id, the map keeps the later bean while the list holds
                    // both.
                    fieldMap.put(field.getFieldId(), fieldBo);
                }
                tableBo.setFieldList(fieldBos);
                tableBo.setFieldMap(fieldMap);
            }
            return tableBo;
        } catch (Exception e) {
            logger.error("创建 ModelTableInfoBo 异常" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Same per-field conversion as inside generateTableBO, for a single field and without catching
     * exceptions.
     */
    ModelTableFieldBo generateTableFieldBO(ModelTableField field){
        ModelTableFieldBo fieldBo = new ModelTableFieldBo();
        BeanUtils.copyProperties(field, fieldBo);
        String javaPropertyName = TmModelUtil.fieldToProperty(field.getFieldCode());
        fieldBo.setJavaMethodName(StringUtils.capitalize(javaPropertyName));
        fieldBo.setJavaPropertyName(javaPropertyName);
        fieldBo.setJavaType(TmModelUtil.fieldTypeToJavaType(field.getFieldType()));
        return fieldBo;
    }

    /**
     * Fills the log's batch, app and operator columns from the shared fields, adds a fresh UUID
     * key and an operation time from CurrentDateUtil, then inserts it. Callers set only rule,
     * result, description and object details.
     */
    public boolean saveAppsCheckLog(AppsCheckLog log, Connection conn){
        AppsCheckLogDao appsCheckLogDao = new AppsCheckLogDao(conn);
        log.setBatchSerialNo(this.batInst.getBatchSerialNo());
        log.setRecordKeyId(UUIDUtil.getUUID());
        // Null when the parameters lack loginUserId or were never loaded.
        log.setOperUserid(MapUtils.getString(this.extParam, "loginUserId"));
        log.setOperTime(CurrentDateUtil.getTodayDateEx2());
        log.setAppId(this.appInfo.getAppId());
        log.setAppCode(this.appInfo.getAppCode());
        log.setAppName(this.appInfo.getAppName());
        log.setAppType(this.appInfo.getAppType());
        log.setSysCode(this.appInfo.getSubsId());
        log.setSysName(this.appInfo.getSubsName());
        // The project id column receives the app id, so both columns hold the same value.
        log.setProjectId(this.appInfo.getAppId());
        boolean flag = true;
        try{
            flag = appsCheckLogDao.insert(log);
        }catch (Exception e){
            // Insert failures are rethrown unchecked, so a caller's generic catch ends its whole
            // run on the first failed write.
            throw new RuntimeException(e.getMessage(), e);
        }
        return flag;
    }
}
