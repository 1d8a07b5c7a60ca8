/*
 * Copies an application's dictionary definitions from the platform database into the s_dic table
 * of each of the application's database servers. doReadConfigureFromDB finds the application by
 * the batch serial number in the context and stores it in appInfo, which execute reads directly,
 * so configuration must be read first. execute loads the app parameters, finds the batch's
 * environment and lists the servers for that subsystem, app and environment. For each server it
 * opens a direct connection, clears the old rows of every dictionary type and inserts one row per
 * enum option. Errors for one server or one row are logged and the loop moves on.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.DictOptionEnumDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.DictOptionInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDeployInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.DictOptionInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.sdk.beans.db.util.MyJdbcUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class AppDicDataDeployPlugin extends AbstractPlugin {

    /**
     * Set by doReadConfigureFromDB and read by execute and checkAndDelSDic without a null check.
     */
    private PaasAppsInfo appInfo = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // 获取上下文的批次流水号
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        // Always returns true, even when no application matches the batch serial number.
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("初始化应用[{" + appInfo.getAppId() + "}]的数据库...");
        Connection conn = null;
        Connection localConn = null;
        try {
            localConn = getPluginConnection();
            // The map comes from queryAppsParam as a fresh HashMap, so the puts below add defaults
            // and a per-server IP without touching stored parameters.
            Map<String, Object> appsParam = queryAppsParam(appInfo.getAppId(), localConn);
            // MapUtils.getString gives the default when the key is absent or its value is null;
            // the value is written back so getNativeConnection sees a username in every case.
            String database_username = MapUtils.getString(appsParam, "database_username", "root");
            appsParam.put("database_username", database_username);
            String database_password = MapUtils.getString(appsParam, "database_password", "CHANGE_ME");
            appsParam.put("database_password", database_password);

            // 获取环境的ID
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(localConn);
            // The environment of the current batch decides which servers are targeted.
            BatInstBatch batInstBatch = batInstBatchDao.queryByBatchSerialNo(context.getSzBatchSn());
            String currEnvId = batInstBatch.getEnvId();

            PaasDeployInfoDao paasDeployInfoDao = new PaasDeployInfoDao(localConn);
            PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(localConn);
            PaasEcsInfo ecsParam = new PaasEcsInfo();
            ecsParam.setSubsId(appInfo.getSubsId());
            ecsParam.setAppId(appInfo.getAppId());
            ecsParam.setEnvId(currEnvId);
            // An empty list means no server is touched and execute still returns true.
            List<PaasEcsInfo> ecsList = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            for (PaasEcsInfo ecs : ecsList) {
                // The port in this log line is always the literal 3306, not a value read from the
                // server record.
                logger.info(String.format("开始创建数据库%s到服务器%s,端口%s", appInfo.getAppCode(), ecs.getEcsIp() , "3306"));
                Connection createConn = null;
                PreparedStatement ps = null;
                try {
                    // The shared parameter map is overwritten on each pass, so every connection
                    // points at the current server's IP.
                    appsParam.put("database_ip", ecs.getEcsIp());
                    conn = createConn = TdpAgentCommonUtil.getNativeConnection(appInfo, appsParam);
                    logger.info("初始应用{" + appInfo.getAppId() + "}的基础数据");

                    DictOptionInfoDao dictOptionInfoDao = new DictOptionInfoDao(localConn);
                    DictOptionEnumDao dictOptionEnumDao = new DictOptionEnumDao(localConn);
                    // Dictionary definitions are read through localConn (platform side) and
                    // written through conn (target side).
                    List<DictOptionInfo> dictInfoList = dictOptionInfoDao.queryDictOptionInfoListByAppId(appInfo.getAppId());
                    // 1.1 准备预执行语句
                    ps = MyJdbcUtil.createPrepareStatement(conn,
                            "insert into s_dic(enname,cnname,opttype,memo) values(?,?,?,?)");

                    for (DictOptionInfo dictInfo : dictInfoList) {
                        // Old rows of this dictionary type are removed before inserting, so a
                        // rerun replaces the dictionary instead of duplicating it.
                        checkAndDelSDic(conn, dictInfo.getDictCode());
                        List<DictOptionEnum> dictEnumList = dictOptionEnumDao.queryDictOptionEnumListByDictId(dictInfo.getDictId());
                        for (DictOptionEnum dictEnum : dictEnumList) {
                            try {
                                // One row per option: code to enname, name to cnname, dictionary
                                // code to opttype, dictionary name to memo; e.g. a dictionary with
                                // two options yields two rows sharing one opttype.
                                ps.setString(1, dictEnum.getOptionCode());
                                ps.setString(2, dictEnum.getOptionName());
                                ps.setString(3, dictInfo.getDictCode());
                                ps.setString(4, dictInfo.getDictName());
                                ps.execute();
                            } catch (SQLException e) {
                                // A failed insert only skips that option; the remaining options
                                // and dictionaries are still inserted.
                                logger.error("初始化应用{" + appInfo.getAppCode() + "}的数据字典出错!");
                                e.printStackTrace();
                            }
                        }
                    }
                    MyJdbcUtil.close(null, null, ps);
                } catch (Exception ex) {
                    // Any failure for this server, such as a connection error, is logged and the
                    // loop goes on to the next server.
                    logger.error(ex.getMessage());
                } finally {
                    if (ps != null) {
                        MyJdbcUtil.close(null, null, ps);
                    }
                    if (createConn != null) {
                        MyJdbcUtil.close(createConn);
                    }
                }

            }
        } catch (Exception e) {
            logger.error("初始化应用数据库出现异常！", e);
            // false is returned only for errors outside the per-server block, such as failures
            // reading parameters, the batch or the server list.
            return false;
        }finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (localConn != null) {
                // The platform connection is handed back through closePluginConnection instead of
                // being closed directly.
                closePluginConnection(localConn);
            }
        }
        return true;
    }

    /**
     * 检查表中是否已经存在了dic数据，如果存在，删除
     * @param connection
     * @param optType
     */
    private void checkAndDelSDic(Connection connection, String optType) {
        logger.info("根据字典项类型:" + optType + "查询数据开始...");
        ResultSet rs = null;
        PreparedStatement psmt = null;
        try {
            // Counts first and deletes only when count > 0; SQL errors are logged and swallowed,
            // so the caller goes on to insert anyway.
            String sql = "select count(1) from s_dic where opttype = ?";
            psmt = connection.prepareStatement(sql);
            psmt.setString(1, optType);
            rs = psmt.executeQuery();
            int count = 0;
            if(rs.next()) {
                count = rs.getInt(1);
            }
            logger.info("根据字典项类型:" + optType + "查询数据结束，结果集大小为: " + count);
            if (count > 0) {
                rs.close();
                psmt.close();
                sql = "delete from s_dic where opttype = ?";
                psmt = connection.prepareStatement(sql);
                psmt.setString(1, optType);
                int num = psmt.executeUpdate();
                logger.info("删除:" + optType + "，原存在的数据数量为: " + num);
            }
        } catch (SQLException e) {
            logger.error("初始化应用{" + appInfo.getAppCode() + "}的数据字典出错!");
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (psmt != null) {
                    psmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a map from paramCode to paramValue for the app; with no parameters it returns an
     * empty map, and a repeated code keeps the value that comes last in the query result.
     */
    public Map<String, Object> queryAppsParam(String appId, Connection conn) throws Exception {
        PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
        PaasAppsParam param = new PaasAppsParam();
        param.setAppId(appId);
        List<PaasAppsParam> paramList = paasAppsParamDao.queryPaasAppsParamList(param);
        Map<String, Object> appsParam = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramList)) {
            for (PaasAppsParam p : paramList) {
                appsParam.put(p.getParamCode(), p.getParamValue());
            }
        }
        return appsParam;
    }

}
