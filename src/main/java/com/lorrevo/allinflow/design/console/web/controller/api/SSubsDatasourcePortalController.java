/*
 * Serves the portal's data-source endpoints: the same list, lookup, delete, update and insert
 * operations on SSubsDatasourceDTO as the plain data-source API, plus a connection test. It
 * extends AbstractController and calls an injected SSubsDatasourcePortalService field directly
 * instead of a generic getService(). The connection test reads the stored record by its key, picks
 * a database kind from the record's type code and opens a connection through a DBImportPlugin. It
 * reports the outcome as a text message. The URL, user and password all come from the stored
 * record, not from the request.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.console.types.SSubsDSType;
import com.lorrevo.allinflow.design.console.facade.SSubsDatasourcePortalService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsDatasourceDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;
import com.lorrevo.sdk.beans.db.DBImportPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据源管理Adapter接口
 */
@RestController
@RequestMapping(value = "/")
public class SSubsDatasourcePortalController extends AbstractController {

    /**
     * Field injection: every endpoint, including the connection test, uses this one service
     * instance, which Spring sets before requests are served.
     */
    @Autowired
    protected SSubsDatasourcePortalService sSubsDatasourceService;

    /**
    * 分页查询列表
    *
    * @param vo
    */
    @RequestMapping(value = "/api/portal/s/subs/datasources", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsDatasourceDTO>> querySSubsDatasourceAll(SSubsDatasourceDTO vo) {
        // The DTO is filled from request parameters because there is no @RequestBody.
        List<SSubsDatasourceDTO> outputVo = sSubsDatasourceService.queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id查询
    *
    * @param subsId
    * @param subsDsCode
    */
    @RequestMapping(value = "/api/portal/s/subs/datasource/{subsId}/{subsDsCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsDatasourceDTO> queryByPk(@PathVariable("subsId") String subsId
,@PathVariable("subsDsCode") String subsDsCode
) {
        // The DTO holds only the key, with subsId and subsDsCode taken from the path and all other
        // fields left empty.
        SSubsDatasourceDTO inVo = new SSubsDatasourceDTO();
        inVo.setSubsId(subsId);
        inVo.setSubsDsCode(subsDsCode);
        SSubsDatasourceDTO outputVo = sSubsDatasourceService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
    * 根据Id删除
    *
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/portal/s/subs/datasource", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // The key fields come from the JSON body of the DELETE request, and the service's int is
        // returned unchanged.
        int outputVo = sSubsDatasourceService.deleteByPk(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }

    /**
    * 更新数据
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/portal/s/subs/datasource", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // Update applies no user info; only insert does.
        int outputVo = sSubsDatasourceService.updateByPk(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }

    /**
    * 插入数据
    *
    * @param inSSubsDatasourceVo
    */
    @RequestMapping(value = "/api/portal/s/subs/datasource", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsDatasource(@RequestBody SSubsDatasourceDTO inSSubsDatasourceVo) {
        // The user info is set before the service sees the DTO, so the insert receives it.
        setUserInfoToVO(inSSubsDatasourceVo);
        int outputVo = sSubsDatasourceService.insert(inSSubsDatasourceVo);
        return getResponseData(outputVo);
    }

    /**
     * 连接测试
     * @param subsId
     * @param subsDsCode
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/datasource/connection/test", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> dsConnectionTest(@RequestParam("subsId") String subsId, @RequestParam("subsDsCode") String subsDsCode) {
        // This is the same key-only lookup as queryByPk, but the key comes from query parameters,
        // such as ?subsId=S1&subsDsCode=D1.
        SSubsDatasourceDTO inVo = new SSubsDatasourceDTO();
        inVo.setSubsId(subsId);
        inVo.setSubsDsCode(subsDsCode);
        SSubsDatasourceDTO ds = sSubsDatasourceService.queryByPk(inVo);
        // An unknown key yields the failure message rather than an exception, so callers still
        // receive text.
        if (ds == null) {
            return getResponseData("连接失败");
        }
        SSubsDSType dsType = SSubsDSType.getByCode(ds.getSubsDsType());
        // A missing or unrecognised type code falls back to MYSQL, so a record with such a code is
        // still tried as that kind.
        if(dsType==null){
            dsType = SSubsDSType.MYSQL;
        }
        String dbms = dsType.getDbms();
        String dbUrl = ds.getDsConnStr();
        String dbUser = ds.getDsUserId();
        String dbPwd  = ds.getDsUserPwd();
        String driverClass = "com.mysql.jdbc.Driver";
        switch (dbms){
            case "425": {
                driverClass = "com.mysql.jdbc.Driver"; break;
            }
            case "125": {
                driverClass = "oracle.jdbc.driver.OracleDriver"; break;
            }
            default:
                driverClass = "com.mysql.jdbc.Driver";
        }

        // Integer.valueOf runs outside the try, so a dbms value that is not numeric throws
        // NumberFormatException here instead of producing a failure message.
        DBImportPlugin readPlugin = DBImportPlugin.Factory.getInstance(Integer.valueOf(dbms));

        Connection conn= null;
        // The outcome is carried only in the message text: a non-null connection means success,
        // while a null one or any thrown exception means failure, with the exception text
        // appended.
        try {
            conn = readPlugin.getDBConnection(dbUrl, dbUser, dbPwd);
            if(conn != null){
                return getResponseData("连接成功");
            }else{
                return getResponseData("连接失败");
            }
        } catch (Exception e) {
            return getResponseData("连接失败，" + e.getMessage());
        } finally {
            // Runs after every return above, so a connection opened for the test is closed. A
            // close error is printed and swallowed and does not change the message already chosen.
            try {
                if(conn != null){
                    conn.close();
                }
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }


}
