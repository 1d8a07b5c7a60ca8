/*
 * Stand-in for the outside Word SDK's TableModelUtil: renders a project's table model into a Word
 * document with poi-tl, from a .docx template whose tags are
 *   {{projectId}}
 *   {{?pkgs}} ... {{/pkgs}}               one section per package, in it {{pkgName}}
 *   {{?tableInfos}} ... {{/tableInfos}}   one section per table of the package, in it {{tableName}},
 *                                         {{tableCnName}}, {{belongTo}} and {{columnInfo}}
 * {{columnInfo}} sits in a cell of a Word table: the table's first row heads the columns, whose
 * rows are added under it; a second row, where there is one, heads the indexes, whose rows are
 * added under that. The document is written to the output folder as
 * <projectId>_table_model_result.docx, and that name is returned.
 */
package com.lorrevo.sdk.beans.word.util;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.data.RowRenderData;
import com.deepoove.poi.policy.DynamicTableRenderPolicy;
import com.deepoove.poi.policy.TableRenderPolicy;
import com.lorrevo.sdk.beans.word.vo.tablemodel.ColumnInfo;
import com.lorrevo.sdk.beans.word.vo.tablemodel.PkgTableModelInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

public class TableModelUtil {

    /** The template's name in the folder of Word table model templates. */
    public static final String TEMPLATE_NAME = "table_model.docx";

    public static String genWord4AllTableModelInfo(String projectId, List<PkgTableModelInfo> pkgs,
            String templateDir, String outDir) throws IOException {
        return genWord4AllDocTemplate(projectId, pkgs, new File(templateDir, TEMPLATE_NAME).getPath(), outDir);
    }

    public static String genWord4AllDocTemplate(String projectId, List<PkgTableModelInfo> pkgs,
            String templateFile, String outDir) throws IOException {
        Map<String, Object> model = new HashMap<>();
        model.put("projectId", projectId);
        model.put("pkgs", pkgs);
        String fileName = projectId + "_table_model_result.docx";
        File out = new File(outDir, fileName);
        out.getParentFile().mkdirs();
        Configure config = Configure.builder().bind("columnInfo", new ColumnInfoPolicy()).build();
        try (XWPFTemplate template = XWPFTemplate.compile(templateFile, config)) {
            template.render(model).writeToFile(out.getPath());
        }
        return fileName;
    }

    private static class ColumnInfoPolicy extends DynamicTableRenderPolicy {

        @Override
        public void render(XWPFTable table, Object data) throws Exception {
            ColumnInfo info = (ColumnInfo) data;
            if (info == null) {
                return;
            }
            if (table.getNumberOfRows() > 1 && info.getIndexs() != null) {
                insertRows(table, 2, info.getIndexs());
            }
            if (info.getColumns() != null) {
                insertRows(table, 1, info.getColumns());
            }
        }

        private static void insertRows(XWPFTable table, int pos, List<RowRenderData> rows) throws Exception {
            for (int i = 0; i < rows.size(); i++) {
                XWPFTableRow row = table.insertNewTableRow(pos + i);
                for (int c = 0; c < rows.get(i).obtainColSize(); c++) {
                    row.createCell();
                }
                TableRenderPolicy.Helper.renderRow(row, rows.get(i));
            }
        }
    }
}
