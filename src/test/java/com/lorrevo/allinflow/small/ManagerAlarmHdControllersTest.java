/*
 * Tests alarm configs and alarm messages, data-processing configs and logs, document download,
 * document directories, and FTP listing and download. The alarm and hd routes take every operation
 * as a POST with a JSON body to an action path such as deleteByPk or insertSingle. Some fixtures
 * are written straight through JdbcTemplate or as files under work/, resolved against the working
 * directory, and the download and FTP endpoints must read those files back. Most tests clear their
 * own keys first and ignore the outcome.
 */
package com.lorrevo.allinflow.small;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 告警、数据处理、文档中心与 FTP 目录 */
@SpringBootTest
@AutoConfigureMockMvc
class ManagerAlarmHdControllersTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Sends any HTTP method with a JSON body, the same shape as in the admin tests.
     */
    private ResultActions send(HttpMethod method, String url, String json) throws Exception {
        return mvc.perform(request(method, url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void alarmConfigsAndMessages() throws Exception {
        // Pre-deletes TAL, with the result ignored.
        send(HttpMethod.POST, "/api/AlarmConfMasterForm/deleteByPk", "{\"alarmId\":\"TAL\"}");
        send(HttpMethod.POST, "/api/AlarmConfMasterForm/insertSingle", "{\"alarmId\":\"TAL\",\"subsId\":\"TS\"}").andExpect(jsonPath("$.rows").value(1));
        // The update sends only alarmLevel; the query then expects subsId TS to be kept and the
        // level set to H.
        send(HttpMethod.POST, "/api/AlarmConfMasterForm/updateByPk", "{\"alarmId\":\"TAL\",\"alarmLevel\":\"H\"}");
        send(HttpMethod.POST, "/api/AlarmConfMasterForm/queryByPk", "{\"alarmId\":\"TAL\"}").andExpect(jsonPath("$.rows.subsId").value("TS"))
                .andExpect(jsonPath("$.rows.alarmLevel").value("H"));
        // Message TM is linked to config TAL and is then listed by alarmId.
        send(HttpMethod.POST, "/api/AlarmInstMasterForm/deleteByPk", "{\"alarmMsgId\":\"TM\"}");
        send(HttpMethod.POST, "/api/AlarmInstMasterForm/insertSingle", "{\"alarmMsgId\":\"TM\",\"alarmId\":\"TAL\"}");
        send(HttpMethod.POST, "/api/AlarmInstMasterForm/queryList", "{\"alarmId\":\"TAL\"}").andExpect(jsonPath("$.rows[0].alarmMsgId").value("TM"));
    }

    @Test
    void hdConfigsStampTheirDateAndLogsAreListed() throws Exception {
        send(HttpMethod.POST, "/api/HdConfMasterForm/deleteByPk", "{\"hdId\":\"THD\"}");
        // createTime is sent as x, yet the list must show eight digits, so the insert sets
        // createTime itself.
        send(HttpMethod.POST, "/api/HdConfMasterForm/insertSingle", "{\"hdId\":\"THD\",\"createTime\":\"x\"}");
        send(HttpMethod.POST, "/api/HdConfMasterForm/queryList", "{\"hdId\":\"THD\"}")
                .andExpect(jsonPath("$.rows[0].createTime").value(org.hamcrest.Matchers.matchesPattern("\\d{8}")));
        // Log rows are written directly, after any old THD rows are removed, and are then listed
        // by hdId.
        jdbc.update("delete from hd_inst_log_form where hd_id = 'THD'");
        jdbc.update("insert into hd_inst_log_form (log_id, hd_id, hd_state) values ('TL1', 'THD', 'S')");
        send(HttpMethod.POST, "/api/HdInstLogForm/queryList", "{\"hdId\":\"THD\"}").andExpect(jsonPath("$.rows[0].hdState").value("S"));
    }

    @Test
    void documentsDownloadAndDirectoriesOrder() throws Exception {
        // The file sits at work/docs/TSC/TAPP/t.doc, matching the record's subsCode, appCode and
        // documentName, which the download of TD1 must resolve to.
        Path file = Paths.get("work/docs/TSC/TAPP/t.doc");
        Files.createDirectories(file.getParent());
        Files.write(file, "doc body".getBytes());
        // Removes TSC documents left by earlier runs, with the result ignored.
        send(HttpMethod.POST, "/client/PaasAppsDocumentService/deleteByCond", "{\"subsCode\":\"TSC\"}");
        send(HttpMethod.POST, "/api/paas/apps/document", "{\"documentId\":\"TD1\",\"documentName\":\"t.doc\",\"subsCode\":\"TSC\",\"appCode\":\"TAPP\"}");
        // The download body must be exactly the file's bytes.
        mvc.perform(get("/api/paas/apps/document/download/TD1")).andExpect(content().string("doc body"));
        // This client route answers with the bare deleted count, here the single TD1 row.
        send(HttpMethod.POST, "/client/PaasAppsDocumentService/deleteByCond", "{\"subsCode\":\"TSC\"}").andExpect(content().string("1"));

        // Clears TLIB directories so that the max below sees only the new row.
        jdbc.update("delete from paas_doc_directory where lib_id = 'TLIB'");
        send(HttpMethod.POST, "/api/paas/doc/directory", "{\"libId\":\"TLIB\",\"dirName\":\"a\",\"dirOrder\":4}");
        // The maximum dirOrder over TLIB's single row is 4.
        send(HttpMethod.POST, "/api/paas/doc/directory/max", "{\"libId\":\"TLIB\"}").andExpect(jsonPath("$.rows").value(4));
        // No creator is sent, yet createUser must read admin.
        mvc.perform(post("/api/paas/doc/directorys").param("libId", "TLIB")).andExpect(jsonPath("$.rows[0].createUser").value("admin"));
    }

    @Test
    void ftpDirectoriesAreListedOnTheToolsServer() throws Exception {
        // The file lies under work/ssh/work/ftp/TFS, and the tool row ties cba tftp, subsystem TFS
        // and environment TE to ftp.test.
        Path file = Paths.get("work/ssh/work/ftp/TFS/f.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, "ftp".getBytes());
        jdbc.update("delete from paas_subs_tool where tool_id = 'TFTP'");
        jdbc.update("insert into paas_subs_tool (tool_id, subs_id, env_id, cba_code, tool_url) values ('TFTP', 'TFS', 'TE', 'tftp', 'ftp.test')");
        // Listing TFS in TE must return f.txt as the text of the first entry.
        mvc.perform(get("/api/paas/ftp/dirs").param("cbaCode", "tftp").param("subsId", "TFS").param("envId", "TE"))
                .andExpect(jsonPath("$.rows[0].text").value("f.txt"));
        // The download takes the directory as path and the file name as text.
        mvc.perform(get("/api/paas/ftp/download").param("cbaCode", "tftp").param("envId", "TE").param("path", "TFS").param("text", "f.txt"))
                .andExpect(content().string("ftp"));
        // A subsId containing ../ must list nothing, so the listing does not reach the TFS folder
        // through a parent step.
        mvc.perform(get("/api/paas/ftp/dirs").param("cbaCode", "tftp").param("subsId", "../TFS")).andExpect(jsonPath("$.rows.length()").value(0));
    }
}
