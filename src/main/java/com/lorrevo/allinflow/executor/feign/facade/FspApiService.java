/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "allintpaas-sdk-filesrv",
 * with every path resolved under the base path "/allintpaas-filesrv/". Spring generates a proxy
 * for the interface, and a call to it sends one multipart POST and returns the response body as a
 * String.
 */
package com.lorrevo.allinflow.executor.feign.facade;

import java.io.File;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * FSP 文件上传 Feign 接口
 */
@FeignClient(value = "allintpaas-sdk-filesrv", contextId = "FspApiService", path = "/allintpaas-filesrv/")
public interface FspApiService {

    /**
     * Only storageSceneId is a required query parameter, and the other identifiers may be left
     * null. The file travels as the multipart part named "file", matching the multipart/form-data
     * content type this mapping declares.
     */
    @RequestMapping(value = "/client/fsp/upload", method = RequestMethod.POST, consumes = "multipart/form-data")
    @ResponseBody
    String upload(@RequestParam("storageSceneId") String storageSceneId,
                  @RequestParam(value = "subsCode", required = false) String subsCode,
                  @RequestParam(value = "appCode", required = false) String appCode,
                  @RequestParam(value = "subsId", required = false) String subsId,
                  @RequestParam(value = "appId", required = false) String appId,
                  @RequestParam(value = "projectId", required = false) String projectId,
                  @RequestParam(value = "owner", required = false) String owner,
                  @RequestParam(value = "userId", required = false) String userId,
                  @RequestPart(value = "file") File file);
}
