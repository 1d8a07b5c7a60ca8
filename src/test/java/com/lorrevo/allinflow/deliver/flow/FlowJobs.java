/*
 * Shared base for the MockMvc job tests. call sends a JSON body with any HTTP method, and crud
 * runs one fixed round against a single-record endpoint. Subclasses need @SpringBootTest and
 * @AutoConfigureMockMvc so that mvc is injected.
 */
package com.lorrevo.allinflow.deliver.flow;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 各作业测试共用: JSON 请求, 以及 "两条记录 - 读 - 分页 - 改 - 删" 的一轮 */
abstract class FlowJobs {

    @Autowired
    protected MockMvc mvc;

    protected ResultActions call(HttpMethod method, String path, String body) throws Exception {
        return mvc.perform(request(method, path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** a, b: 两条记录; keyPath: 读 a 的路径; list: 以 filter 分页(每页 1 条)的列表路径; upd: 对 b 的修改 */
    protected void crud(String base, String a, String b, String keyPath, String list, String upd, String delB) throws Exception {
        // These deletes are unchecked; they clear leftovers so both inserts can expect rows 1.
        call(HttpMethod.DELETE, base, a);
        call(HttpMethod.DELETE, base, delB);
        call(HttpMethod.POST, base, a).andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.POST, base, b).andExpect(jsonPath("$.rows").value(1));
        mvc.perform(get(keyPath)).andExpect(jsonPath("$.rows").isNotEmpty());
        // Paging is appended after &, so list must already carry a query string. Total 2 against
        // one row per page shows that both records match the filter.
        mvc.perform(request(HttpMethod.POST, list + "&page=1&size=1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1));
        call(HttpMethod.PUT, base, upd).andExpect(jsonPath("$.rows").value(1));
        call(HttpMethod.DELETE, base, delB).andExpect(jsonPath("$.rows").value(1));
        // Deleting an absent record is not an error; it reports rows 0.
        call(HttpMethod.DELETE, base, delB).andExpect(jsonPath("$.rows").value(0));
        call(HttpMethod.DELETE, base, a).andExpect(jsonPath("$.rows").value(1));
    }
}
