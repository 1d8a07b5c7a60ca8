/*
 * Stand-in for the outside Word SDK's TableModelInfo: one table of the table model as
 * TableModelUtil renders it (name, Chinese name, package it belongs to, its columns and indexes).
 */
package com.lorrevo.sdk.beans.word.vo.tablemodel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TableModelInfo {

    private String tableName;
    private String tableCnName;
    private String belongTo;
    private ColumnInfo columnInfo;
}
