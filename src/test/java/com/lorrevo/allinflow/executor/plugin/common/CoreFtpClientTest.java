package com.lorrevo.allinflow.executor.plugin.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.net.CoreFtpClient;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.commons.net.ftp.FTP;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** net 的 FTP 客户端对本机 127.0.0.1 上为本次运行启动的 FTP 服务器(Apache FtpServer)上传、下载 */
class CoreFtpClientTest {

    /**
     * JUnit gives each test a fresh directory. It holds the user's home and the local files, so
     * the test can read the server-side copy straight from disk.
     */
    @TempDir
    Path dir;

    private FtpServer server;
    private int port;

    @BeforeEach
    void start() throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the operating system choose a free port, and the port actually used is read
        // back once the server has started.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("t18");
        user.setPassword("t18-pw");
        user.setHomeDirectory(Files.createDirectories(dir.resolve("home")).toString());
        // Uploads need write permission, so without this authority the store into the home
        // directory would be refused.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        // Read only after start, because only then is the listener bound to a real port instead of
        // 0.
        port = factory.getListener("default").getPort();
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void uploadedFileLandsOnTheServerAndDownloadsUnchanged() throws Exception {
        // The bytes include 0, 0xff and a CR LF pair, which an ASCII-mode transfer may alter.
        // Binary mode must bring them back unchanged.
        byte[] data = {0, 1, 2, (byte) 0xff, '\r', '\n', 't', '1', '8'};
        File local = Files.write(dir.resolve("t18.bin"), data).toFile(), back = dir.resolve("back.bin").toFile();
        CoreFtpClient client = new CoreFtpClient("127.0.0.1", port);
        assertTrue(client.open("t18", "t18-pw"));
        client.setMode(FTP.BINARY_FILE_TYPE);
        assertTrue(client.upload(local.getPath(), "t18.bin"));
        assertTrue(client.download("t18.bin", back.getPath()));
        // A missing remote file must give false, not an exception, and it leaves the test free to
        // go on.
        assertFalse(client.download("none.bin", dir.resolve("none.bin").toString()));
        client.close();
        // home/t18.bin is the file as stored on the server, read directly from the user's home
        // directory.
        assertArrayEquals(data, Files.readAllBytes(dir.resolve("home/t18.bin")));
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    void wrongPasswordIsRefused() {
        CoreFtpClient client = new CoreFtpClient("127.0.0.1", port);
        assertFalse(client.open("t18", "wrong"));
        client.close();
    }
}
