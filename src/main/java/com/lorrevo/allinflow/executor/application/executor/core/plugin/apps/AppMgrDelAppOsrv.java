/*
 * Deletes an application's service model data as a batch step, one catalog at a time. The
 * configure hook loads the batch instance record for the context's batch serial number. execute
 * takes its app id and, for catalogs C, F, B and S in turn, clears the dependent tables through
 * deleteByAppId and then calls the service model DAO for the same app and catalog. All statements
 * share one plugin connection, released in finally. The first exception stops the remaining
 * deletions and makes the step return false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SrvModelInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除组合服务
 **/
public class AppMgrDelAppOsrv extends AbstractPlugin {

    /**
     * Loaded by doReadConfigureFromDB and only read here; a null record makes execute fail through
     * its catch block.
     */
    private BatInstBatch devLog;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        devLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            SrvModelInfoDao srvModelInfoDao = new SrvModelInfoDao(conn);
            String appId = devLog.getAppId();
            // Catalog value used in the subquery of every delete below; it is reassigned before
            // each later group.
            String srvModelCatalog = "C";
            int count = 0;

                // Dependent tables are cleared first because each delete selects its rows through
                // a subquery on srv_model_info for this app and catalog. If those srv_model_info
                // rows were removed earlier, the subquery would match nothing.
                count = deleteByAppId("`allinrdm_db`.osrv_eval_var", appId, srvModelCatalog, conn);
                logger.info("删除领域变量赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_eval_isrv", appId, srvModelCatalog, conn);
                logger.info("删除服务调用赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_var", appId, srvModelCatalog, conn);
                logger.info("删除服务编排变量 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_section", appId, srvModelCatalog, conn);
                logger.info("删除服务编排片段 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_table", appId, srvModelCatalog, conn);
                logger.info("删除服务编排表格 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_eval_func", appId, srvModelCatalog, conn);
                logger.info("删除服务模型函数赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_validate", appId, srvModelCatalog, conn);
                logger.info("删除校验规则 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_condition", appId, srvModelCatalog, conn);
                logger.info("删除条件表达式 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_inout", appId, srvModelCatalog, conn);
                logger.info("删除服务模型参数 " + count);
                // Runs after all dependent deletes of this catalog; the returned count is only
                // logged.
                count = srvModelInfoDao.deleteByAppId(appId, srvModelCatalog);
                logger.info("删除服务模型信息 " + count);

            logger.info("接口服务删除开始");

            // Same table list and order as catalog C, now matching rows of catalog F.
            srvModelCatalog = "F";
                count = deleteByAppId("`allinrdm_db`.osrv_eval_var", appId, srvModelCatalog, conn);
                logger.info("删除领域变量赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_eval_isrv", appId, srvModelCatalog, conn);
                logger.info("删除服务调用赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_var", appId, srvModelCatalog, conn);
                logger.info("删除服务编排变量 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_section", appId, srvModelCatalog, conn);
                logger.info("删除服务编排片段 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_table", appId, srvModelCatalog, conn);
                logger.info("删除服务编排表格 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_eval_func", appId, srvModelCatalog, conn);
                logger.info("删除服务模型函数赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_validate", appId, srvModelCatalog, conn);
                logger.info("删除校验规则 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_condition", appId, srvModelCatalog, conn);
                logger.info("删除条件表达式 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_inout", appId, srvModelCatalog, conn);
                logger.info("删除服务模型参数 " + count);
                count = srvModelInfoDao.deleteByAppId(appId, srvModelCatalog);
                logger.info("删除服务模型信息 " + count);

            logger.info("后管接口服务删除开始");

            // Catalog B repeats the full table list and order once more.
            srvModelCatalog = "B";
                count = deleteByAppId("`allinrdm_db`.osrv_eval_var", appId, srvModelCatalog, conn);
                logger.info("删除领域变量赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_eval_isrv", appId, srvModelCatalog, conn);
                logger.info("删除服务调用赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_var", appId, srvModelCatalog, conn);
                logger.info("删除服务编排变量 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_section", appId, srvModelCatalog, conn);
                logger.info("删除服务编排片段 " + count);
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_table", appId, srvModelCatalog, conn);
                logger.info("删除服务编排表格 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_eval_func", appId, srvModelCatalog, conn);
                logger.info("删除服务模型函数赋值 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_validate", appId, srvModelCatalog, conn);
                logger.info("删除校验规则 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_condition", appId, srvModelCatalog, conn);
                logger.info("删除条件表达式 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_inout", appId, srvModelCatalog, conn);
                logger.info("删除服务模型参数 " + count);
                count = srvModelInfoDao.deleteByAppId(appId, srvModelCatalog);
                logger.info("删除服务模型信息 " + count);

            logger.info("接口服务删除开始");

            // Catalog S clears only the arrange variables and in/out parameters before the model
            // DAO call.
            srvModelCatalog = "S";
                count = deleteByAppId("`allinrdm_db`.osrv_arrange_var", appId, srvModelCatalog, conn);
                logger.info("删除服务编排变量 " + count);
                count = deleteByAppId("`allinrdm_db`.srv_model_inout", appId, srvModelCatalog, conn);
                logger.info("删除服务模型参数 " + count);
                count = srvModelInfoDao.deleteByAppId(appId, srvModelCatalog);
                logger.info("删除服务模型信息 " + count);

        } catch (Exception e) {
            // deleteByAppId wraps SQL errors in RuntimeException, so a failure on any table lands
            // here; this code does not reverse deletes that already ran.
            logger.error("删除应用组合服务 失败",e);
            flag = false;
        } finally {
            if (null != conn) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * Builds and runs one DELETE on tableName, limited to service models of the given catalog and
     * app id. Example: tableName osrv_eval_var, appId A1 and catalog C bind C to the first
     * placeholder and A1 to the second, and the affected row count is returned.
     */
    private int deleteByAppId(String tableName, String appId, String srvModelCatalog, Connection conn) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                // Only the table name is written into the SQL text; the two filter values travel
                // as bound parameters.
                DELETE_FROM(tableName);
                WHERE("srv_model_id in ( select srv_model_id from `allinrdm_db`.srv_model_info where srv_model_catalog = ? AND app_id = ?)");
                param.add(srvModelCatalog);
                param.add(appId);
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int re = 0;
        try {
            ps = conn.prepareStatement(sql);
            // JDBC parameter indexes start at 1, hence i + 1 for list position i.
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            re = ps.executeUpdate();
        } catch (Exception e) {
            // Rethrown unchecked with the cause kept, which aborts the caller's remaining deletes.
            throw new RuntimeException("deleteByAppId is wrong", e);
        } finally {
            if (null != ps) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error("关闭PreparedStatement失败", e);
                }
            }
        }
        return re;
    }

}
