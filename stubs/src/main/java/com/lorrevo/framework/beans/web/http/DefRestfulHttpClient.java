/*
 * Stand-in for the outside framework's DefRestfulHttpClient: the REST call over Apache
 * HttpClient 4, the body sent and the answer read as JSON (UTF-8). An answer other than 2xx
 * is an exception.
 */
package com.lorrevo.framework.beans.web.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.springframework.http.HttpMethod;
import org.springframework.web.util.UriTemplate;

public class DefRestfulHttpClient<Q, R> implements HttpClient<Q, R> {

    private static final int CONNECT_TIMEOUT_MS = 10000;

    @Override
    @SuppressWarnings("unchecked")
    public R httpCall(String url, HttpMethod method, Q request, Class<R> responseType, Object[] uriVariables) throws IOException {
        RequestBuilder builder = RequestBuilder.create(method.name())
                .setUri(new UriTemplate(url).expand(uriVariables == null ? new Object[0] : uriVariables))
                .setConfig(RequestConfig.custom().setConnectTimeout(CONNECT_TIMEOUT_MS).build())
                .addHeader("Accept", "application/json");
        if (request != null) {
            builder.setEntity(new StringEntity(JSON.toJSONString(request), ContentType.APPLICATION_JSON));
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(builder.build())) {
            HttpEntity entity = response.getEntity();
            String body = entity == null ? null : EntityUtils.toString(entity, StandardCharsets.UTF_8);
            int status = response.getStatusLine().getStatusCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + method + " " + url + ": " + body);
            }
            if (responseType == null || body == null || body.isEmpty()) {
                return null;
            }
            return responseType == String.class ? (R) body : JSON.parseObject(body, responseType);
        }
    }
}
