/*
 * Reports whether a path exists, returning true for both files and directories.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.util;

import java.io.File;

public class MyFileUtil {

    public static final Boolean checkFileExist(String filepath){
        File file = new File(filepath);
        return file.exists();
    }
}
