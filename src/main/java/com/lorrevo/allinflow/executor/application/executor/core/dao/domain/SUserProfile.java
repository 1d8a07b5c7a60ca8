/*
 * Plain record of seven String fields on top of BaseInfo, including an actorno that shares its
 * field name with SRoleuser. Each setter stores its argument unchanged and each getter returns it,
 * with no validation or derivation.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SUserProfile extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String actorno;

    private String gitUsername;

    /**
     * Stored exactly as passed to the setter and returned as is by the getter; no method here
     * transforms it.
     */
    private String gitPassword;

    private String gitAccessToken;

    private String userTheme;

    private String userAvatar;

    /**
     * Held as text, not a date type, and no other setter refreshes it; it changes only when
     * setLastUpdateTime is called.
     */
    private String lastUpdateTime;

    
    public void setActorno(String actorno) {
        this.actorno = actorno;
    }

    public String getActorno() {

        return this.actorno;
    }
    
    public void setGitUsername(String gitUsername) {
        this.gitUsername = gitUsername;
    }

    public String getGitUsername() {

        return this.gitUsername;
    }
    
    public void setGitPassword(String gitPassword) {
        this.gitPassword = gitPassword;
    }

    public String getGitPassword() {

        return this.gitPassword;
    }
    
    public void setGitAccessToken(String gitAccessToken) {
        this.gitAccessToken = gitAccessToken;
    }

    public String getGitAccessToken() {

        return this.gitAccessToken;
    }
    
    public void setUserTheme(String userTheme) {
        this.userTheme = userTheme;
    }

    public String getUserTheme() {

        return this.userTheme;
    }
    
    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserAvatar() {

        return this.userAvatar;
    }
    
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateTime() {

        return this.lastUpdateTime;
    }

}
