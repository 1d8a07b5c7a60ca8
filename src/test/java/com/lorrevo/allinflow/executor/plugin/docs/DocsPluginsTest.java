/*
 * Exercises the design-document plugins against seeded database rows and a GitLab server at HOST:
 * creating a library's folders, generating SQL, Excel and Word files from templates, checking the
 * subsystem's wiki project and pushing generated files to it. Before each test a subsystem, a
 * document library with three folders, a user, an application, a table model with two fields and
 * two indexes, and a dictionary with two options are inserted. The template repository is seeded
 * only once, guarded by the static seeded flag. Each test then adds its template rows, sets up a
 * flow with the plugin class, creates a batch and checks files under ROOT or in the remote
 * repository.
 */
package com.lorrevo.allinflow.executor.plugin.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.WikiRepoCommitQueueExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.apache.commons.io.FileUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.eclipse.jgit.api.Git;
import org.gitlab4j.api.GitLabApi;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;

/** 设计文档插件: 按文档库建目录、按模板生成 Excel/Word 文档、检查并推送子系统的 wiki 仓库(GitLab 替身) */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class DocsPluginsTest extends PluginFlowTestBase {

    /**
     * Prefixes for class names: flows name plugins as DOCS + class, templates name generators as
     * GEN + class.
     */
    static final String DOCS = PKG + "docs.", GEN = PKG + "docs.gendoc.";
    /**
     * Generated documents land under work/docs/<subsystem id>; tests delete it first so only this
     * run's output is checked.
     */
    static final File ROOT = new File("work/docs/T21SUBS");
    /**
     * Static, so only the first test that runs seeds the template repository and later tests reuse
     * it.
     */
    static boolean seeded;

    @BeforeEach
    void rows() throws Exception {
        cleanRows();
        // Credentials, remote path and branch of the template repository, the one seeded below as
        // t21doc/t21-doc-template.
        gitParams(new String[][] {{"git.doc.template.username", "t21user"}, {"git.doc.template.password", "t21-pw"},
                {"git.doc.template.remote.path", HOST + "/t21doc/t21-doc-template.git"}, {"git.doc.template.branch.name", "master"}});
        // The subsystem points at library T21LIB, whose directory rows decide where each generated
        // file goes.
        jdbc.update("insert into s_subs_info (subs_id, subs_code, subs_name, doc_library_id) values ('T21SUBS', 't21subs', 'T21系统', 'T21LIB')");
        jdbc.update("insert into paas_doc_library (lib_id, lib_order) values ('T21LIB', 1)");
        // Each triple is id, name, parent: T21D3 is nested in T21D2, so files for T21D3 go to
        // 02_概要设计/表设计.
        String[][] dirs = {{"T21D1", "01_需求", null}, {"T21D2", "02_概要设计", null}, {"T21D3", "表设计", "T21D2"}};
        for (String[] d : dirs) {
            jdbc.update("insert into paas_doc_directory (dir_id, dir_name, dir_abv_id, lib_id) values (?, ?, ?, 'T21LIB')", d[0], d[1], d[2]);
        }
        jdbc.update("insert into allincloud_db.s_user (actorno, actorname, usermail) values ('t21user', 'T21', 't21user@example')");
        jdbc.update("insert into allincloud_db.s_user_profile (actorno, git_username, git_password) values ('t21user', 't21user', 't21-pw')");
        // The Word document's file name is built from this app name, 商城表设计文档.docx.
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, subs_id) values ('T21APP', 't21_shop', '商城', 'T21SUBS')");
        // 表模型: 顶层目录(挂在应用下, 不出现在文档中)下的 订单包, 其中表 t_order(主键 order_id, 金额 amount)
        jdbc.update("insert into allinrdm_db.model_folder_info (folder_id, folder_name, folder_abv_id, folder_type, app_id) values "
                + "('T21F1', '顶层', 'T21APP', '2', 'T21APP'), ('T21F2', '订单包', 'T21F1', '2', 'T21APP')");
        jdbc.update("insert into allinrdm_db.model_table_info (object_id, object_code, object_name, object_type, folder_id, app_id, order_value) "
                + "values ('T21O1', 't_order', '订单', 1201, 'T21F2', 'T21APP', 1)");
        // order_id is varchar(32), primary key, not null; amount is decimal(10,2), nullable; the
        // Word and Excel assertions expect exactly these values.
        jdbc.update("insert into allinrdm_db.model_table_field (field_id, object_id, field_code, field_name, field_order, field_type, field_length, "
                + "field_precision, is_pk, is_allow_null) values ('T21C1', 'T21O1', 'order_id', '订单号', 1, 'varchar', 32, null, 'Y', 'N'), "
                + "('T21C2', 'T21O1', 'amount', '金额', 2, 'decimal', 10, 2, 'N', 'Y')");
        // Only order_id gets data_mark_flag 3, so the marked-field sheet lists order_id and leaves
        // out amount.
        jdbc.update("update allinrdm_db.model_table_field set data_mark_flag = '3' where field_id = 'T21C1'");
        // A primary and unique index pk_order on order_id and a plain index idx_amount on amount.
        jdbc.update("insert into allinrdm_db.model_table_index (object_id, index_name, index_fields, index_type_primary, index_type_unique) values "
                + "('T21O1', 'pk_order', 'order_id', 'Y', 'Y'), ('T21O1', 'idx_amount', 'amount', 'N', 'N')");
        jdbc.update("insert into allinrdm_db.dict_option_info (dict_id, dict_code, dict_name, app_id) values ('T21DI1', 'order_state', '订单状态', 'T21APP')");
        // Options go in out of order, 02 before 01, so the scripts show they follow option_order.
        jdbc.update("insert into allinrdm_db.dict_option_enum (dict_id, option_code, option_name, option_order) values "
                + "('T21DI1', '02', '完成', 2), ('T21DI1', '01', '新建', 1)");
        // Builds a one-sheet Excel template whose second row holds {.subsCode} and {.subsName};
        // tests check that row filled with the subsystem's code and name.
        if (!seeded) {
            File tpl = File.createTempFile("t21", ".xlsx");
            try (Workbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(tpl)) {
                Sheet sheet = wb.createSheet("sheet1");
                Row head = sheet.createRow(0), row = sheet.createRow(1);
                head.createCell(0).setCellValue("系统代码");
                head.createCell(1).setCellValue("系统名称");
                row.createCell(0).setCellValue("{.subsCode}");
                row.createCell(1).setCellValue("{.subsName}");
                wb.write(out);
            }
            FileUtils.deleteQuietly(new File("work/template/t21-doc-template"));
            // Five template files: subs.xlsx and table.xlsx built here, table.docx from the main
            // resources, and two FreeMarker templates for table DDL and dictionary inserts.
            seedRepo("t21doc", "t21-doc-template", Map.of("subs.xlsx", tpl, "table.docx", new File("src/main/resources/template/word/table_model.docx"),
                    "ddl.ftl", text("create table ${table.objectCode} (<#list fields as f>${f.fieldCode} ${f.fieldType}<#sep>, </#list>);\n"),
                    "table.xlsx", tableTemplate(),
                    "dic.ftl", text("<#list dicts as d>insert into s_dic values ('${d.enname}', '${d.cnname}', '${d.opttype}', '${d.memo}');\n</#list>")));
            // Set only after seeding succeeds, so a failed seed is tried again by the next test.
            seeded = true;
        }
    }

    @AfterEach
    void clean() {
        cleanRows();
        jdbc.update("delete from allinrdm_db.model_folder_info where folder_id like 'T21%'");
        jdbc.update("delete from allinrdm_db.model_table_info where object_id like 'T21%'");
        jdbc.update("delete from allinrdm_db.model_table_field where field_id like 'T21%'");
        jdbc.update("delete from allinrdm_db.dict_option_info where dict_id like 'T21%'");
        jdbc.update("delete from allinrdm_db.model_table_index where object_id like 'T21%'");
        jdbc.update("delete from allinrdm_db.dict_option_enum where dict_id like 'T21%'");
    }

    @Test
    void sqlScriptsRenderTheTablesAndTheDictionaryOptionsInOrder() throws Exception {
        // Both templates belong to folder T21D3, so both scripts are written to 02_概要设计/表设计.
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) values "
                + "('T21T4', 't21_ddl.sql', 'ddl.ftl', 'java', ?, 'T21D3', 'T21LIB', 'Y'), ('T21T5', 't21_dic.sql', 'dic.ftl', 'java', ?, 'T21D3', 'T21LIB', 'Y')",
                GEN + "GenAppSqlScript", GEN + "GenAppDicSqlScript");
        FileUtils.deleteQuietly(ROOT);
        flow("DSQL", DOCS + "DocsGenPlugin", Map.of());
        batch("T21-DSQL", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("DSQL", "T21-DSQL"));
        // <#sep> puts ', ' between fields, giving 'order_id varchar, amount decimal' for t_order.
        assertEquals("create table t_order (order_id varchar, amount decimal);\n",
                FileUtils.readFileToString(new File(ROOT, "02_概要设计/表设计/t21_ddl.sql"), "UTF-8"));
        // Options follow option_order, 01 then 02; the third value is the dict code in upper case,
        // ORDER_STATE.
        assertEquals("insert into s_dic values ('01', '新建', 'ORDER_STATE', '订单状态');\ninsert into s_dic values ('02', '完成', 'ORDER_STATE', '订单状态');\n",
                FileUtils.readFileToString(new File(ROOT, "02_概要设计/表设计/t21_dic.sql"), "UTF-8"));
    }

    private static String wordText(File docx) throws Exception {
        // The extractor gives the document's text, with table cells separated by tabs, which the
        // assertions below rely on.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx)); XWPFWordExtractor text = new XWPFWordExtractor(doc)) {
            return text.getText();
        }
    }

    @Test
    void tableWordRendersTheAppsTablesByPackage() throws Exception {
        File word = new File(ROOT, "02_概要设计/商城表设计文档.docx");
        FileUtils.deleteQuietly(word);
        flow("WORD", DOCS + "DocsGenTableWordPlugin", Map.of());
        batch("T21-DWORD", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("WORD", "T21-DWORD"));
        String text = wordText(word);
        assertTrue(text.contains("订单包"), text);
        assertTrue(text.contains("t_order 订单 (订单包)"), text);
        // A field row reads: order, code, name, type with length, key mark, nullable flag.
        assertTrue(text.contains("1\torder_id\t订单号\tvarchar(32)\t主键\tN"), text);
        // amount gets precision in its type, decimal(10,2), and an empty key column.
        assertTrue(text.contains("2\tamount\t金额\tdecimal(10,2)\t\tY"), text);
        // The top folder hangs on the application, not on a package, and must not appear in the
        // document.
        assertTrue(!text.contains("顶层"), text);
    }

    @Test
    void initMakesTheLibraryDirectoriesAndHangsOnAnUnknownLibrary() throws Exception {
        flow("INIT", DOCS + "DocsInitLocalDirPlugin", Map.of());
        assertEquals("9", runFromConsole("INIT", "T21-DINIT", "T21SUBS", null, "t21user"));
        // The nested directory is created inside its parent's folder.
        assertTrue(new File(ROOT, "02_概要设计/表设计").isDirectory());
        assertTrue(new File(ROOT, "01_需求").isDirectory());

        // The new library id has no directory rows; the run is expected to end in '4'.
        jdbc.update("update s_subs_info set doc_library_id = 'T21NOLIB' where subs_id = 'T21SUBS'");
        batch("T21-DINIT2", "T21SUBS", null, "{}");
        assertEquals("4", run("INIT", "T21-DINIT2"));
    }

    @Test
    void genFillsTheExcelTemplateAndPushSendsItToTheWiki() throws Exception {
        // 生成插件把推送任务排进静态的 wiki 推送队列, 只有推送插件启动它: 先清掉本类前面用例排下的任务, 它们的文件已随 ROOT 删除
        ((Queue<?>) ReflectionTestUtils.getField(WikiRepoCommitQueueExecutor.class, "taskQueue")).clear();
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) "
                + "values ('T21T1', '系统清单.xlsx', 'subs.xlsx', 'java', ?, 'T21D1', 'T21LIB', 'Y')", GEN + "GenSubsInfoExcel");
        // State 'N' disables this template, so 停用.xlsx must not be generated.
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) "
                + "values ('T21T2', '停用.xlsx', 'subs.xlsx', 'java', ?, 'T21D1', 'T21LIB', 'N')", GEN + "GenSubsInfoExcel");
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) "
                + "values ('T21T3', '表设计.docx', 'table.docx', 'java', ?, 'T21D3', 'T21LIB', 'Y')", GEN + "GenTableWordDocx");
        File excel = new File(ROOT, "01_需求/系统清单.xlsx");
        FileUtils.deleteQuietly(ROOT);
        flow("DGEN", DOCS + "DocsGenPlugin", Map.of());
        batch("T21-DGEN", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("DGEN", "T21-DGEN"));
        assertTrue(excel.isFile());
        assertSubsRow(excel);
        assertTrue(!new File(ROOT, "01_需求/停用.xlsx").exists());
        // The Word template in nested folder T21D3 is rendered in the same run as the Excel file.
        assertTrue(wordText(new File(ROOT, "02_概要设计/表设计/表设计.docx")).contains("t_order 订单 (订单包)"));

        flow("PUSH", DOCS + "DocsPushRemoteRepoPlugin", Map.of());
        batch("T21-DPUSH", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("PUSH", "T21-DPUSH"));
        File clone = new File("work/t21-seed/wiki-clone");
        boolean pushed = false;
        // The push does not happen within the flow run, so the remote is cloned up to 60 times,
        // 500 ms apart, about 30 s, until the file matches the generated one byte for byte.
        for (int i = 0; i < 60 && !pushed; i++) {
            Thread.sleep(500);
            FileUtils.deleteQuietly(clone);
            // The wiki repository path is <subs code>/<subs code>-wiki.
            try (Git git = Git.cloneRepository().setURI(HOST + "/t21subs/t21subs-wiki.git").setDirectory(clone).call()) {
                File doc = new File(clone, "01_需求/系统清单.xlsx");
                pushed = doc.isFile() && FileUtils.contentEquals(excel, doc);
            } catch (Exception notYet) {
                // 仓库尚未建好或尚未推送本次的文档
            }
        }
        assertTrue(pushed);
    }

    @Test
    void dictionaryScriptReadsEveryPageOfOptions() throws Exception {
        // 每页 500 条: 再加 500 个代码项, 共 502 条, 分两页读取
        jdbc.update("insert into allinrdm_db.dict_option_enum (dict_id, option_code, option_name, option_order) "
                + "select 'T21DI1', concat('x', lpad(seq, 3, '0')), concat('项', seq), 2 + seq from seq_1_to_500");
        // Only the dictionary template is registered, so this run writes just t21_dic.sql.
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) "
                + "values ('T21T5', 't21_dic.sql', 'dic.ftl', 'java', ?, 'T21D3', 'T21LIB', 'Y')", GEN + "GenAppDicSqlScript");
        flow("DDIC", DOCS + "DocsGenPlugin", Map.of());
        batch("T21-DDIC", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("DDIC", "T21-DDIC"));
        List<String> lines = FileUtils.readLines(new File(ROOT, "02_概要设计/表设计/t21_dic.sql"), "UTF-8");
        // 2 seeded options + 500 added = 502 lines, all distinct, so no page was read twice or
        // dropped.
        assertEquals(502, lines.size());
        assertEquals(502, new HashSet<>(lines).size());
        // lpad turns seq 500 into x500; its option_order 502 is the highest, so it is the last
        // line.
        assertEquals("insert into s_dic values ('x500', '项500', 'ORDER_STATE', '订单状态');", lines.get(501));
    }

    /** 表结构 Excel 模板: 表清单、字段落标清单、代码项清单, 及每张表复制一份的表结构页 */
    private static File tableTemplate() throws Exception {
        File tpl = File.createTempFile("t21", ".xlsx");
        // Row arrays start with one extra element: the first row's first element is the sheet
        // name, and each row's values are shifted one column left when written.
        String[][][] sheets = {{{"项目清单", "序号", "表名", "表中文名", "业务模块"}, {"", "{.seq}", "{.objectCode}", "{.objectName}", "{.folderName}"}},
                {{"字段落标清单", "表名", "字段", "字段名", "落标"}, {"", "{.objectCode}", "{.fieldCode}", "{.fieldName}", "{.dataMarkFlag}"}},
                {{"代码项清单", "代码", "代码名", "代码项", "代码项名"}, {"", "{.dictCode}", "{.dictName}", "{.optionCode}", "{.optionName}"}},
                {{"表结构", "{objectCode}", "{objectName}", "{primaryKey}"}, {"", "{.indexName}", "{.indexType}", "{.indexFields}"}}};
        try (Workbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(tpl)) {
            for (String[][] rows : sheets) {
                Sheet sheet = wb.createSheet(rows[0][0]);
                for (int r = 0; r < rows.length; r++) {
                    Row row = sheet.createRow(r);
                    for (int c = 1; c < rows[r].length; c++) {
                        // Column c - 1 skips the leading sheet-name element.
                        row.createCell(c - 1).setCellValue(rows[r][c]);
                    }
                }
            }
            wb.write(out);
        }
        return tpl;
    }

    private static String sheetText(Sheet sheet) {
        StringBuilder text = new StringBuilder();
        for (Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                // Cells are joined with '|' and rows end with a newline; only cells that exist are
                // visited, so a gap collapses.
                text.append(cell.toString()).append('|');
            }
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    void tableInfoExcelListsTablesMarkedFieldsOptionsAndOneSheetPerTable() throws Exception {
        jdbc.update("insert into paas_doc_template (doc_tid, doc_name, doc_file, doc_gen_type, doc_gen_content, dir_id, lib_id, state) "
                + "values ('T21T6', '表结构.xlsx', 'table.xlsx', 'java', ?, 'T21D3', 'T21LIB', 'Y')", GEN + "GenAppTableInfoExcel");
        FileUtils.deleteQuietly(ROOT);
        flow("DXLS", DOCS + "DocsGenPlugin", Map.of());
        batch("T21-DXLS", "T21SUBS", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("DXLS", "T21-DXLS"));
        try (Workbook wb = new XSSFWorkbook(new File(ROOT, "02_概要设计/表设计/表结构.xlsx"))) {
            // The fourth sheet is the table-structure sheet, copied for the table and named after
            // its Chinese name.
            assertEquals("订单", wb.getSheetName(3));
            assertTrue(sheetText(wb.getSheetAt(0)).contains("1|t_order|订单|订单包|"), sheetText(wb.getSheetAt(0)));
            // Marked field order_id is listed with its flag 3.
            assertTrue(sheetText(wb.getSheetAt(1)).contains("t_order|order_id|订单号|3|"), sheetText(wb.getSheetAt(1)));
            assertTrue(!sheetText(wb.getSheetAt(1)).contains("amount"));
            // Option 01 comes with its dictionary code and name.
            assertTrue(sheetText(wb.getSheetAt(2)).contains("order_state|订单状态|01|新建|"), sheetText(wb.getSheetAt(2)));
            String table = sheetText(wb.getSheetAt(3));
            assertTrue(table.contains("t_order|订单|order_id|"), table);
            assertTrue(table.contains("idx_amount|普通索引|amount|"), table);
            // In this workbook the type is written decimal(10, 2), with a space, and nullable is
            // shown as 是.
            assertTrue(table.contains("amount|金额|decimal(10, 2)|是|"), table);
        }
    }

    private static void assertSubsRow(File excel) throws Exception {
        try (Workbook wb = new XSSFWorkbook(excel)) {
            Sheet sheet = wb.getSheetAt(0);
            boolean found = false;
            for (Row row : sheet) {
                // Looks at every row, header included, for code t21subs in column A and name T21系统
                // in column B.
                found |= "t21subs".equals(row.getCell(0).getStringCellValue()) && "T21系统".equals(row.getCell(1).getStringCellValue());
            }
            assertTrue(found);
        }
    }

    @Test
    void checkCreatesTheWikiProjectAndHangsForAnUnknownUser() throws Exception {
        // A second subsystem with no library, so only the wiki check runs for it.
        jdbc.update("insert into s_subs_info (subs_id, subs_code, subs_name) values ('T21CHK', 't21chk', 'T21检查')");
        flow("CHK", DOCS + "DocsCheckRemoteRepoPlugin", Map.of());
        batch("T21-DCHK", "T21CHK", null, "{\"createUserId\":\"t21user\"}");
        assertEquals("9", run("CHK", "T21-DCHK"));
        // Reads the server back through the GitLab API client with token t21-token.
        GitLabApi api = new GitLabApi(HOST, "t21-token");
        // The project must exist under namespace t21chk with name t21chk-wiki.
        assertNotNull(api.getProjectApi().getProject("t21chk", "t21chk-wiki"));
        // The creating user t21user must exist on the server after the check.
        assertEquals("t21user", api.getUserApi().getUser("t21user").getUsername());

        // t21ghost has no user rows, so the run is expected to end in '4'.
        batch("T21-DCHK2", "T21CHK", null, "{\"createUserId\":\"t21ghost\"}");
        assertEquals("4", run("CHK", "T21-DCHK2"));
    }
}
