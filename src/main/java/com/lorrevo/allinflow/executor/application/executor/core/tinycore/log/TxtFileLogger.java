/*
 * Writes log entries to a single text file. Each call adds one line of timestamp, level, bracketed
 * name and message, followed by the stack trace when a throwable is given. Every write opens the
 * file in append mode and closes it again, so nothing is held open between calls. The synchronized
 * write makes concurrent calls on one instance finish one entry at a time. Sub loggers append to
 * the same file under a dotted name.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 文本文件日志: 每行 "时间 级别 [名称] 内容", 异常附堆栈; 父目录不存在时创建
 */
public class TxtFileLogger implements ILogger {

    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private final File file;

    private String name = "";

    TxtFileLogger(String fileName, boolean append) {
        this.file = new File(fileName);
        if (file.getParentFile() != null) {
            // mkdirs creates any missing parent folders; a bare file name has no parent and needs
            // none.
            file.getParentFile().mkdirs();
        }
        if (!append) {
            // Without append, the old file is deleted once here; the first later write creates it
            // again, because every write itself appends.
            file.delete();
        }
    }

    private synchronized void write(String level, Object message, Throwable t) {
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(LocalDateTime.now().format(FMT) + " " + level + " [" + name + "] " + message);
            if (t != null) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                out.print(sw);
            }
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked with the file in the message, so logging errors
            // reach the caller.
            throw new IllegalStateException("写日志文件失败: " + file, e);
        }
    }

    public void debug(Object message) { write("DEBUG", message, null); }

    public void debug(Object message, Throwable t) { write("DEBUG", message, t); }

    public void info(Object message) { write("INFO", message, null); }

    public void info(Object message, Throwable t) { write("INFO", message, t); }

    public void warn(Object message) { write("WARN", message, null); }

    public void warn(Object message, Throwable t) { write("WARN", message, t); }

    public void error(Object message) { write("ERROR", message, null); }

    public void error(Object message, Throwable t) { write("ERROR", message, t); }

    public void fatal(Object message) { write("FATAL", message, null); }

    public void fatal(Object message, Throwable t) { write("FATAL", message, t); }

    public void setName(String categoryName) {
        this.name = categoryName;
    }

    public ILogger makeSubLogger(String subCategoryName) {
        // The child reopens the same path with append set to true, so creating it never deletes
        // entries already written.
        TxtFileLogger sub = new TxtFileLogger(file.getPath(), true);
        sub.setName(name + "." + subCategoryName);
        return sub;
    }
}
