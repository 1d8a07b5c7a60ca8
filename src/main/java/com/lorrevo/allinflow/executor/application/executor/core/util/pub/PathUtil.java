/*
 * Finds the folder that this code is loaded from.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.pub;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 路径工具
 */
public class PathUtil {

    /** 类文件根目录(本类所在的 classes 目录或 jar 所在目录) */
    public static String getClassRootPath() {
        try {
            File root = new File(PathUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            // For a jar the code source is the jar file, so its folder is returned; a classes
            // directory is returned as it is. toURI decodes escaped characters such as spaces.
            return (root.isFile() ? root.getParentFile() : root).getAbsolutePath();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
