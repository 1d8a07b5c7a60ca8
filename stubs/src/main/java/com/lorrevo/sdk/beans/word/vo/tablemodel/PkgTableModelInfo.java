/*
 * Stand-in for the outside Word SDK's PkgTableModelInfo: one package of the table model with
 * its tables, as TableModelUtil renders it.
 */
package com.lorrevo.sdk.beans.word.vo.tablemodel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PkgTableModelInfo {

    private String pkgName;
    private List<TableModelInfo> tableInfos;
}
