/*
 * Holds the four string settings a Maven build step needs (extra build parameters, working
 * directory, Maven installation directory and settings file path) as a plain mutable bean with no
 * checks.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.maven;

public class MavenConf {

    /**
     * Null until set; TdpMavenPlugin sets it to an empty string when the application has no
     * matching parameter.
     */
    private String mavenParam;
    private String localPath;
    private String mavenHome;
    private String mavenSettings;

    public String getMavenParam() {
        return mavenParam;
    }

    public void setMavenParam(String mavenParam) {
        this.mavenParam = mavenParam;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMavenHome() {
        return mavenHome;
    }

    public void setMavenHome(String mavenHome) {
        this.mavenHome = mavenHome;
    }

    public String getMavenSettings() {
        return mavenSettings;
    }

    public void setMavenSettings(String mavenSettings) {
        this.mavenSettings = mavenSettings;
    }
}
