/*
 * Checks flow sheets through the console endpoints and through the FlowSheetHandle helpers. The
 * first test stores a four-node sheet for flow T-WF-F, reads it back, publishes it and asks for
 * route children. The second parses SHEET and checks validation, node ordering and comparison of
 * two sheets, including the error text for a broken variant of each.
 */
package com.lorrevo.allinflow.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrevo.allinflow.flow.console.facade.dto.gram.FlowDocumentJson;
import com.lorrevo.allinflow.flow.consolse.web.controller.util.FlowSheetHandle;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 业务流程图: 校验保存、查看、发布; 流程图校验、拓扑排序与新旧比对 */
@SpringBootTest
@AutoConfigureMockMvc
class FlowSheetControllerTest {

    /**
     * Start, end and two auto nodes, with B listed before A, so ordering has to follow the edges s
     * -> A -> B -> e rather than list order.
     */
    static final String SHEET = "{\"nodes\":[{\"id\":\"T-WF-s\",\"type\":\"start\"},{\"id\":\"T-WF-e\",\"type\":\"end\"},"
        + "{\"id\":\"T-WF-b\",\"type\":\"auto\",\"data\":{\"title\":\"B\",\"cpnId\":\"C2\"}},"
        + "{\"id\":\"T-WF-a\",\"type\":\"auto\",\"data\":{\"title\":\"A\",\"cpnId\":\"C1\"}}],"
        + "\"edges\":[{\"sourceNodeID\":\"T-WF-s\",\"targetNodeID\":\"T-WF-a\"},{\"sourceNodeID\":\"T-WF-a\",\"targetNodeID\":\"T-WF-b\"},"
        + "{\"sourceNodeID\":\"T-WF-b\",\"targetNodeID\":\"T-WF-e\"}]}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    static FlowDocumentJson read(String json) throws Exception {
        return new ObjectMapper().readValue(json, FlowDocumentJson.class);
    }

    private ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void flowSheetIsCheckedSavedViewedAndPublished() throws Exception {
        // Removes leftovers first; the master row is inserted with a plain insert.
        jdbc.update("delete from flow_conf_master where batch_id = 'T-WF-F'");
        jdbc.update("delete from flow_conf_node where batch_id = 'T-WF-F'");
        jdbc.update("insert into flow_conf_master (batch_id, batch_state) values ('T-WF-F', '0')");
        // The sheet is sent as a JSON string inside the body, not as a nested object.
        String body = new ObjectMapper().writeValueAsString(java.util.Map.of("batchId", "T-WF-F", "flowSheet", SHEET));
        // Success carries no rows field, and one flow_conf_node row is written per sheet node (4).
        postJson("/client/cpn/checkFlowSheetByPk", body).andExpect(jsonPath("$.rows").doesNotExist());
        assertEquals(4, jdbc.queryForObject("select count(*) from flow_conf_node where batch_id = 'T-WF-F'", Integer.class));
        postJson("/client/cpn/view", "{\"flowId\":\"T-WF-F\",\"viewType\":\"busi\"}").andExpect(jsonPath("$.rows.flowSheet").value(SHEET));
        postJson("/client/cpn/pushByPk", "{\"batchId\":\"T-WF-F\"}").andExpect(jsonPath("$.rows").value(1));
        // A body with no batch id is answered with this message rather than an error status.
        postJson("/client/cpn/checkFlowSheetByPk", "{\"flowSheet\":\"{}\"}").andExpect(jsonPath("$.rows").value("未传主键！"));
        // Asking for the children of route node r gives three nodes, and the third new edge starts
        // at r.
        postJson("/client/cpn/getRouteChilds", "{\"flowId\":\"T-WF-F\",\"nodeId\":\"r\",\"x\":0,\"y\":0}")
            .andExpect(jsonPath("$.rows.routeChilds.length()").value(3)).andExpect(jsonPath("$.rows.routeChildEdges[2].sourceNodeID").value("r"));
        jdbc.update("delete from flow_conf_node where batch_id = 'T-WF-F'");
        jdbc.update("delete from flow_conf_master where batch_id = 'T-WF-F'");
    }

    @Test
    void sheetsAreVerifiedOrderedAndCompared() throws Exception {
        FlowDocumentJson sheet = read(SHEET);
        // Null means valid; the same holds for the component check.
        assertNull(FlowSheetHandle.analyzeAndVerify(sheet));
        assertNull(FlowSheetHandle.isSettingCpn(sheet));
        FlowSheetHandle.nodeToOrder(sheet);
        // nodeToOrder numbers nodes by their path from start: A (index 3) becomes 1, B (index 2)
        // becomes 2.
        assertEquals(1, sheet.getNodes().get(3).getData().getNodeOrder());
        assertEquals(2, sheet.getNodes().get(2).getData().getNodeOrder());
        // Null means no change between a freshly parsed sheet and the ordered one.
        assertNull(FlowSheetHandle.newSheetVsOldSheet(read(SHEET), sheet));

        // Moving the edge b->e so that it starts at a leaves B with no outgoing edge.
        assertEquals("节点【B】没有连线", FlowSheetHandle.analyzeAndVerify(read(SHEET.replace("T-WF-b\",\"targetNodeID\":\"T-WF-e", "T-WF-a\",\"targetNodeID\":\"T-WF-e"))));
        // "start" appears only as a node type in SHEET, so this swap leaves no start node.
        assertEquals("不存在开始节点", FlowSheetHandle.analyzeAndVerify(read(SHEET.replace("start", "auto"))));
        // Changing A's cpnId from C1 to C9 is reported as a changed component on A.
        assertEquals("节点【A】组件已变更！", FlowSheetHandle.newSheetVsOldSheet(read(SHEET.replace("C1", "C9")), sheet));
    }
}
