/*
 * Wraps one Apache Commons Net FTPClient tied to a fixed host and port. Callers open it,
 * optionally call setMode, run uploads or downloads, then close it. Every method logs an
 * IOException and returns false or does nothing instead of throwing. A failed open leaves the
 * shared client disconnected.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.net;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP客户端
 */
public class CoreFtpClient {

    private static final Logger logger = LoggerFactory.getLogger(CoreFtpClient.class);

    private final String ip;
    private final int port;
    private final FTPClient ftp = new FTPClient();

    public CoreFtpClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public boolean open(String user, String pwd) {
        try {
            ftp.connect(ip, port);
            // A non-positive greeting reply and a rejected login both count as failure. close
            // drops the half-open connection so the instance can be opened again.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(user, pwd)) {
                close();
                return false;
            }
            // Passive mode is set only after a successful login, so later transfers open their
            // data connections from this side.
            ftp.enterLocalPassiveMode();
            return true;
        } catch (IOException e) {
            logger.error("连接FTP服务器失败 " + ip + ":" + port, e);
            close();
            return false;
        }
    }

    /** 传输方式: FTP.ASCII_FILE_TYPE / FTP.BINARY_FILE_TYPE */
    public void setMode(int mode) {
        try {
            ftp.setFileType(mode);
        } catch (IOException e) {
            logger.error("设置FTP传输方式失败", e);
        }
    }

    public boolean upload(String localFileName, String remoteFileName) {
        try (InputStream in = new FileInputStream(localFileName)) {
            return ftp.storeFile(remoteFileName, in);
        } catch (IOException e) {
            logger.error("上传文件失败 " + localFileName, e);
            return false;
        }
    }

    public boolean download(String remoteFileName, String localFileName) {
        try (OutputStream out = new FileOutputStream(localFileName)) {
            return ftp.retrieveFile(remoteFileName, out);
        } catch (IOException e) {
            logger.error("下载文件失败 " + remoteFileName, e);
            return false;
        }
    }

    public void close() {
        try {
            // Skipping an unconnected client makes close harmless to call twice or after a failed
            // connect.
            if (ftp.isConnected()) {
                try {
                    ftp.logout();
                } finally {
                    ftp.disconnect();
                }
            }
        } catch (IOException e) {
            logger.error("关闭FTP连接失败", e);
        }
    }

}
