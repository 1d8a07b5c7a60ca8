/*
 * Integration tests that start the whole application on a random port and check component rules
 * through HTTP calls and direct SQL. A basic component cannot be deleted while a node refers to
 * it, flow parameters are seeded once from a component's parameters, clearing a node removes its
 * parameters, branches and conditions, and Excel templates downloaded from the server can be
 * filled in and imported back. Every test key starts with 'T-' so the before-each cleanup can
 * remove leftovers from an interrupted run. Most requests go through MockMvc, but template
 * downloads use a real HTTP client against the bound port.
 */
package com.lorrevo.allinflow.cpn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 组件作业所依赖的规则: 删除前的引用检查、参数默认值、按节点清除配置、Excel 导入 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class CpnRulesTest {

    /**
     * Port the embedded server is bound to; template() needs it to build a real URL, because
     * downloads go over HTTP instead of MockMvc.
     */
    @LocalServerPort
    private int port;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /** 清理上次中断留下的测试数据 */
    @org.junit.jupiter.api.BeforeEach
    void removeTestRows() {
        // Each entry is 'table:column', where the column is the key that test rows prefix with
        // 'T-', so one LIKE filter per table clears them.
        for (String t : new String[] {"cpn_conf_master:cpn_id", "cpn_conf_node:node_id", "cpn_conf_param:cpn_id",
                "cpn_inst_param:flow_id", "plugin_conf_route_branch:branch_id", "plugin_conf_route_cond:cond_id"}) {
            // Splitting on ':' gives table and column, e.g. 'cpn_conf_node:node_id' becomes delete
            // from cpn_conf_node where node_id like 'T-%'.
            jdbc.update("delete from " + t.split(":")[0] + " where " + t.split(":")[1] + " like 'T-%'");
        }
    }

    @Autowired
    private CpnConfNodeService cpnConfNodeService;

    /**
     * Runs a single-value query such as count(*) and returns it as an int.
     */
    int count(String sql) {
        return jdbc.queryForObject(sql, Integer.class);
    }

    /**
     * While a node row has base_cpn_id T-RB, deleteByPk answers rows = -1 and keeps the component;
     * after that node row is removed the same request deletes exactly one row.
     */
    @Test
    void basicComponentUsedByAProductIsKeptUntilReleased() throws Exception {
        jdbc.update("insert into cpn_conf_master (cpn_id, cpn_code, cpn_category) values ('T-RB', 'T-RB', 'B')");
        jdbc.update("insert into cpn_conf_node (node_id, biz_cpn_id, base_cpn_id) values ('T-RBN', 'T-RBP', 'T-RB')");
        String body = "{\"cpnId\":\"T-RB\"}";
        mvc.perform(post("/api/CpnConfMasterForm/deleteByPk").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.rows").value(-1));
        // Removing the referencing node is the only change between the two delete requests, so it
        // alone releases the component.
        jdbc.update("delete from cpn_conf_node where node_id = 'T-RBN'");
        mvc.perform(post("/api/CpnConfMasterForm/deleteByPk").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.rows").value(1));
    }

    /**
     * Component T-DC has two parameters; each query for the flow node returns both, the host row
     * first with its description and the port row reporting C as cpnAdapType.
     */
    @Test
    void flowParamsStartFromTheComponentsParamsOnce() throws Exception {
        jdbc.update("insert into cpn_conf_param (cpn_id, param_name, param_desc, param_inout_type, in_eval_method) values "
                + "('T-DC', 'host', '主机', 'I', 'A'), ('T-DC', 'port', '端口', 'I', 'C')");
        // Querying twice checks that the copy into cpn_inst_param happens once: after both calls
        // the flow holds 2 rows, not 4.
        for (int i = 0; i < 2; i++) {
            mvc.perform(get("/api/CpnTechParam/queryByFlowParam").param("flowId", "T-DF").param("flowNodeId", "T-DN").param("cpnNodeId", "T-DC"))
                    .andExpect(jsonPath("$.rows.length()").value(2)).andExpect(jsonPath("$.rows[1].cpnAdapType").value("C"))
                    .andExpect(jsonPath("$.rows[0].cpnDataInputDesc").value("主机"));
        }
        assertEquals(2, count("select count(*) from cpn_inst_param where flow_id = 'T-DF'"));
        jdbc.update("delete from cpn_inst_param where flow_id = 'T-DF'");
        jdbc.update("delete from cpn_conf_param where cpn_id = 'T-DC'");
    }

    /**
     * Three rows point at node T-XN (1 param + 1 branch + 1 condition = 3), and all are removed
     * and counted; the param on T-XO in the same flow stays, leaving 1.
     */
    @Test
    void clearingANodeRemovesItsParamsBranchesAndConditions() {
        jdbc.update("insert into cpn_inst_param (flow_id, flow_node_id, cpn_data_input) values ('T-XF', 'T-XN', 'a'), ('T-XF', 'T-XO', 'b')");
        jdbc.update("insert into plugin_conf_route_branch (branch_id, source_node_id) values ('T-XB', 'T-XN')");
        jdbc.update("insert into plugin_conf_route_cond (cond_id, flow_node_id) values ('T-XC', 'T-XN')");
        assertEquals(3, cpnConfNodeService.delAllParamsByNodeId("T-XN"));
        assertEquals(1, count("select count(*) from cpn_inst_param where flow_id = 'T-XF'"));
        jdbc.update("delete from cpn_inst_param where flow_id = 'T-XF'");
    }

    /**
     * Each template is downloaded, a row is filled by header name and uploaded in append mode;
     * display labels in the cells are stored as codes, as the queries below check.
     */
    @Test
    void downloadedTemplatesFilledInImport() throws Exception {
        Workbook book = template("/api/CpnConfMasterForm/excelImportTemplateDownload");
        fill(book.getSheet("组件配置"), "组件标识", "T-EX", "组件编号", "T-EX", "组件名称", "导入组件", "组件状态", "已发布", "组件类别", "产品组件");
        fill(book.getSheet("基础参数配置"), "组件标识", "T-EX", "参数名称", "host", "参数输入输出标志", "自动适配", "入参赋值方式", "出参");
        fill(book.getSheet("基础参数配置"), "组件标识", "T-EX", "参数名称", "port", "参数输入输出标志", "手动适配", "入参赋值方式", "入参");
        upload("/api/CpnConfMasterForm/excelImport", book).andExpect(jsonPath("$.rows").value(2));
        // concat joins state and category, so '1P' checks both mapped codes in one query.
        assertEquals("1P", jdbc.queryForObject("select concat(cpn_state, cpn_category) from cpn_conf_master where cpn_id = 'T-EX'", String.class));
        assertEquals(2, count("select count(*) from cpn_conf_param where cpn_id = 'T-EX'"));

        book = template("/api/CpnConfMasterProductFormProductForm/excelImportTemplateDownload");
        fill(book.getSheetAt(0), "组件标识", "T-EXP", "组件名称", "导入产品组件", "组件类别", "A");
        upload("/api/CpnConfMasterProductForm/excelImport", book).andExpect(jsonPath("$.rows").value(1));
        assertEquals("导入产品组件", jdbc.queryForObject("select cpn_name from cpn_conf_master where cpn_id = 'T-EXP'", String.class));

        book = template("/api/FlowConfMaster/excelImportTemplateDownload");
        fill(book.getSheetAt(0), "流程标识", "T-EXF", "流程名称", "导入流程", "流程类别", "业务流程", "任务并发数", "3");
        upload("/api/FlowConfMaster/excelImport", book).andExpect(jsonPath("$.rows").value(1));
        assertEquals("B", jdbc.queryForObject("select flow_category from flow_conf_master where batch_id = 'T-EXF'", String.class));
        jdbc.update("delete from cpn_conf_param where cpn_id = 'T-EX'");
        jdbc.update("delete from cpn_conf_master where cpn_id in ('T-EX', 'T-EXP')");
        jdbc.update("delete from flow_conf_master where batch_id = 'T-EXF'");
    }

    /**
     * Fetches the template bytes under the /allinflow-console context path and parses them as an
     * .xlsx workbook.
     */
    Workbook template(String path) throws Exception {
        return new XSSFWorkbook(new ByteArrayInputStream(new TestRestTemplate().getForObject("http://127.0.0.1:" + port + "/allinflow-console" + path, byte[].class)));
    }

    /** 按表头名称在表单末尾加一行 */
    void fill(Sheet sheet, String... headerValues) {
        // Headers come from row 0 and the new row goes after the last used row; a template with
        // only a header row (last index 0) gets its data in row 1, and a second fill lands in row
        // 2.
        Row head = sheet.getRow(0), row = sheet.createRow(sheet.getLastRowNum() + 1);
        // headerValues alternates header name and value; a value is written only under a matching
        // header cell, so names missing from the sheet are dropped without error.
        for (Cell cell : head) {
            for (int i = 0; i < headerValues.length; i += 2) {
                if (headerValues[i].equals(cell.getStringCellValue())) {
                    row.createCell(cell.getColumnIndex()).setCellValue(headerValues[i + 1]);
                }
            }
        }
    }

    /**
     * Serializes the workbook to bytes and posts it as multipart part 'file' with
     * excelUploadType=append, returning the result for the caller's expectations.
     */
    ResultActions upload(String path, Workbook book) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        return mvc.perform(multipart(path).file(new MockMultipartFile("file", out.toByteArray())).param("excelUploadType", "append"));
    }
}
