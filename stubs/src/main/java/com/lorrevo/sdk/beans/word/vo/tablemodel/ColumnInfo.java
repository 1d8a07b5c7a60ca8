/*
 * Stand-in for the outside Word SDK's ColumnInfo: the rows of one table's column list and of its
 * index list, as poi-tl rows, that TableModelUtil writes into the table of the template.
 */
package com.lorrevo.sdk.beans.word.vo.tablemodel;

import com.deepoove.poi.data.RowRenderData;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ColumnInfo {

    private List<RowRenderData> columns;
    private List<RowRenderData> indexs;
}
