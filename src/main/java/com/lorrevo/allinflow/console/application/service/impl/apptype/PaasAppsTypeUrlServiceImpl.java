/*
 * Posts an application as JSON to a URL fixed at construction and turns the HTTP status into the
 * result of both type-service operations. deletePaasAppsInfo and genPaasAppsCode send the same
 * request to the same URL and differ only in how the outcome is typed.
 */
package com.lorrevo.allinflow.console.application.service.impl.apptype;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.facade.PaasAppTypeService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Hands the application to the HTTP interface an application type names: the application goes as
 * JSON in a POST, and a 2xx answer counts as done.
 */
public class PaasAppsTypeUrlServiceImpl implements PaasAppTypeService {

    private final String url;

    public PaasAppsTypeUrlServiceImpl(String url) {
        this.url = url;
    }

    private boolean post(PaasAppsInfoDTO paasAppsInfoDTO) {
        HttpPost post = new HttpPost(url);
        post.setHeader("Content-Type", "application/json;charset=UTF-8");
        post.setEntity(new StringEntity(JSON.toJSONString(paasAppsInfoDTO), "UTF-8"));
        // A new default client is built for each call and is closed by try-with-resources when the
        // call ends.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpResponse response = client.execute(post);
            // Integer division keeps only the status class: 204 gives 2 and counts as success,
            // while 302 gives 3 and 404 gives 4.
            return response.getStatusLine().getStatusCode() / 100 == 2;
        } catch (IOException e) {
            // Transport failures surface as an unchecked exception instead of 0 or false.
            throw new IllegalStateException("调用应用类型接口失败 " + url, e);
        }
    }

    @Override
    public Integer deletePaasAppsInfo(PaasAppsInfoDTO paasAppsInfoDTO) {
        return post(paasAppsInfoDTO) ? 1 : 0;
    }

    @Override
    public Boolean genPaasAppsCode(PaasAppsInfoDTO paasAppsInfoDTO) {
        return post(paasAppsInfoDTO);
    }
}
