/*
 * Stand-in for the outside framework's TerminalExecUtil: runs a command on this machine in the
 * given folder and hands each output line (stdout and stderr together) to the consumer. One
 * string is a shell line (bash -c, or cmd /c on Windows); several are the program and its
 * arguments. True when the command ends with exit code 0.
 */
package com.lorrevo.framework.beans.core.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalExecUtil {

    private static final Logger logger = LoggerFactory.getLogger(TerminalExecUtil.class);

    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    public static boolean localTerminalExec(File dir, Consumer<String> consumer, String... command) {
        String[] cmd = command;
        if (command.length == 1) {
            cmd = isWindows() ? new String[] {"cmd", "/c", command[0]} : new String[] {"bash", "-c", command[0]};
        }
        try {
            Process process = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), Charset.defaultCharset()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (consumer != null) {
                        consumer.accept(line);
                    }
                }
            }
            int code = process.waitFor();
            if (code != 0) {
                logger.warn("命令退出码 {}: {}", code, String.join(" ", command));
            }
            return code == 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("命令被中断: " + String.join(" ", command), e);
            return false;
        } catch (Exception e) {
            logger.error("命令执行异常: " + String.join(" ", command), e);
            return false;
        }
    }
}
