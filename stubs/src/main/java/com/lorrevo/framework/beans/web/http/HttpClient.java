/*
 * Stand-in for the outside framework's HttpClient: one REST call, request body Q in and answer R
 * out; {name} parts of the url are filled in order from uriVariables.
 */
package com.lorrevo.framework.beans.web.http;

import org.springframework.http.HttpMethod;

public interface HttpClient<Q, R> {

    R httpCall(String url, HttpMethod method, Q request, Class<R> responseType, Object[] uriVariables) throws Exception;
}
