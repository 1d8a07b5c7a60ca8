package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of pub_dbms_datatype: a field type of a DBMS, and whether it takes a length. */
@Getter
@Setter
public class PubDbmsDatatype extends BaseInfo {
    private String dbmsCode;
    private String dbmsDatatypeCode;
    private String dbmsDatatypeName;
    private String isNeedLength;
}
