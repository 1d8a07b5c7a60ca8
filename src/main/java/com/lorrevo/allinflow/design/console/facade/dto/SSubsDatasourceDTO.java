/*
 * Describes one data source of an application system: connection string, database user and
 * password, schema and database name, source type, and application and referenced source ids, all
 * held as strings.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统数据源 DTO */
@Getter
@Setter
public class SSubsDatasourceDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String subsDsCode;
    private String subsDsName;
    private String dsConnStr;
    private String dsUserId;
    private String dsUserPwd;
    private String dsSchemaName;
    private String dsDbName;
    private String subsDsType;
    private String appId;
    private String refDsId;
    private String all;
}
