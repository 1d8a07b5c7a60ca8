/*
 * Stand-in for the outside SSH SDK's RemoteSSHClient. The servers it would command can't be had
 * here, so the address and user it gets are only logged, never contacted: each command runs on
 * this machine with bash, in the folder that the setting ssh.stand-in.dir names (default
 * ./target/ssh), which takes the place of the login user's home folder. Relative paths resolve
 * against that folder for commands and transfers alike; absolute paths are this machine's.
 * Transfers are copies on this machine.
 */
package com.lorrevo.sdk.beans.ssh.utils;

import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class RemoteSSHClient {

    private static final Logger logger = LoggerFactory.getLogger(RemoteSSHClient.class);

    private final String host;
    private final String user;
    private final File dir;

    public RemoteSSHClient(String host, String user, String password) {
        this.host = host;
        this.user = user;
        this.dir = new File(setting("ssh.stand-in.dir", "./target/ssh")).getAbsoluteFile();
    }

    private static String setting(String key, String defaultValue) {
        ApplicationContext context = SpringContextUtils.getApplicationContext();
        String value = context == null ? null : context.getEnvironment().getProperty(key);
        return value != null ? value : System.getProperty(key, defaultValue);
    }

    public boolean connect() {
        logger.info("SSH stand-in: {}@{} is not contacted, its commands run on this machine in {}", user, host, dir);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Nothing to release: the stand-in holds no connection. */
    public void close() {
    }

    public int executeCommand(String command, SSHOutputPrinter printer) {
        return executeCommand(command, printer, 0);
    }

    /** Runs the command; with a timeout (ms) that passes, the shell is stopped and -1 returned. */
    public int executeCommand(String command, SSHOutputPrinter printer, long timeout) {
        logger.info("SSH stand-in [{}] {}", host, command);
        try {
            Process process = new ProcessBuilder("bash", "-c", command).directory(dir).start();
            process.getOutputStream().close();
            Thread out = pipe(process.getInputStream(), printer::print);
            Thread err = pipe(process.getErrorStream(), printer::printError);
            if (timeout > 0 && !process.waitFor(timeout, TimeUnit.MILLISECONDS)) {
                process.destroy();
                return -1;
            }
            int status = process.waitFor();
            // a child left running in the background may keep the pipes open: wait for it a little only
            out.join(2000);
            err.join(2000);
            return status;
        } catch (IOException e) {
            printer.printError(e.getMessage());
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** Runs the command and returns what it wrote to its standard output, trimmed. */
    public String executeCommand(String command) {
        StringBuilder out = new StringBuilder();
        executeCommand(command, new SSHOutputPrinter() {
            @Override
            public void print(String line) {
                synchronized (out) {
                    out.append(line).append('\n');
                }
            }

            @Override
            public void printError(String line) {
                logger.warn("SSH stand-in [{}] {}", host, line);
            }
        });
        synchronized (out) {
            return out.toString().trim();
        }
    }

    private static Thread pipe(InputStream in, Consumer<String> sink) {
        Thread thread = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sink.accept(line);
                }
            } catch (IOException e) {
                logger.debug("SSH stand-in output closed: {}", e.getMessage());
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private File resolve(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(dir, path);
    }

    public boolean fileExists(String path) {
        return resolve(path).exists();
    }

    /** Copies a local file to the path, or into it when the path is a folder or ends with "/". */
    public void upload(String localPath, String remotePath) {
        File source = new File(localPath);
        File target = resolve(remotePath);
        if (target.isDirectory() || remotePath.endsWith("/")) {
            target = new File(target, source.getName());
        }
        logger.info("SSH stand-in [{}] upload {} -> {}", host, source, target);
        try {
            FileUtils.copyFile(source, target);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void uploadQuietly(String localPath, String remotePath) {
        try {
            upload(localPath, remotePath);
        } catch (RuntimeException e) {
            logger.error("SSH stand-in [{}] upload {} failed: {}", host, localPath, e.getMessage());
        }
    }

    public void download(String remotePath, String localPath) throws IOException {
        FileUtils.copyFile(resolve(remotePath), new File(localPath));
    }

    public void download(String remotePath, OutputStream out) throws IOException {
        Files.copy(resolve(remotePath).toPath(), out);
    }

    public List<Map<String, Object>> fetchFiles(String path) {
        return fetchFiles(path, true);
    }

    /** Lists the folder's entries by name: text, directory, size, lastModified (and children, when recursive). */
    public List<Map<String, Object>> fetchFiles(String path, boolean recursive) {
        return list(resolve(path), recursive);
    }

    private static List<Map<String, Object>> list(File folder, boolean recursive) {
        List<Map<String, Object>> result = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files, Comparator.comparing(File::getName));
        for (File file : files) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("text", file.getName());
            entry.put("directory", file.isDirectory());
            entry.put("size", file.length());
            entry.put("lastModified", file.lastModified());
            if (recursive && file.isDirectory()) {
                entry.put("children", list(file, true));
            }
            result.add(entry);
        }
        return result;
    }
}
