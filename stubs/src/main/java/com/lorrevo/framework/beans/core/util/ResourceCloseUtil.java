/*
 * Stand-in for the outside framework's ResourceCloseUtil: closes a stream that may be null,
 * logging instead of throwing.
 */
package com.lorrevo.framework.beans.core.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceCloseUtil {

    private static final Logger logger = LoggerFactory.getLogger(ResourceCloseUtil.class);

    public static void closeInputStream(InputStream in) {
        close(in);
    }

    public static void closeOutputStream(OutputStream out) {
        close(out);
    }

    private static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            logger.warn("关闭流异常: {}", e.getMessage());
        }
    }
}
