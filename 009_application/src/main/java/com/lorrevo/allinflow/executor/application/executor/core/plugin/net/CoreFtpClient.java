package com.lorrevo.allinflow.executor.application.executor.core.plugin.net;

/**
 * FTP客户端
 */
public class CoreFtpClient {

    public CoreFtpClient(String ip, int port) {
    }

    public boolean open(String user, String pwd) {
        return false;
    }

    public void setMode(int mode) {
    }

    public boolean upload(String localFileName, String remoteFileName) {
        return false;
    }

    public boolean download(String remoteFileName, String localFileName) {
        return false;
    }

    public void close() {
    }

}
