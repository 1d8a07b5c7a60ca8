/*
 * Stand-in bean for FspApiService, a facade of the allintpaas-sdk-filesrv file server that nothing
 * in this project implements: an uploaded file is copied to <fsp.stand-in.dir>/<id>/<its name>
 * (default folder ./target/fsp) and the new id is returned.
 */
package com.lorrevo.allinflow.executor.feign.facade;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FspApiServiceStandIn implements FspApiService {

    @Value("${fsp.stand-in.dir:./target/fsp}")
    private String dir;

    @Override
    public String upload(String storageSceneId, String subsCode, String appCode, String subsId, String appId,
            String projectId, String owner, String userId, File file) {
        String id = UUID.randomUUID().toString().replace("-", "");
        try {
            FileUtils.copyFile(file, new File(new File(dir, id), file.getName()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return id;
    }
}
