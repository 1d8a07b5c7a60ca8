/*
 * Stand-in for the outside framework's FileUtil: writes text (UTF-8) to a file, appending or
 * replacing; missing parent folders are made.
 */
package com.lorrevo.framework.beans.core.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

public class FileUtil {

    public static void writeContent(String content, String filePath, boolean append) throws IOException {
        FileUtils.writeStringToFile(new File(filePath), content, StandardCharsets.UTF_8, append);
    }
}
