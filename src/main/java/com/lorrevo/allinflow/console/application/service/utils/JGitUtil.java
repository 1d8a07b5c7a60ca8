package com.lorrevo.allinflow.console.application.service.utils;

/**
 * The console's name for the executor's git helper in core.util.repo.
 */
public class JGitUtil extends com.lorrevo.allinflow.executor.application.executor.core.util.repo.JGitUtil {

    public JGitUtil(String localPath, String remotePath, String username, String password) {
        super(localPath, remotePath, username, password);
    }
}
