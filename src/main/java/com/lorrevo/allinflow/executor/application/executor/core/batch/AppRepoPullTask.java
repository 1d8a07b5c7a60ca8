/*
 * The executor's name for the console's application repository pull task: the scan and unit test
 * plugins pull an application's repository through it, optionally with their own Git credentials.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

public class AppRepoPullTask extends com.lorrevo.allinflow.console.application.service.task.AppRepoPullTask {

    public AppRepoPullTask(String appId) {
        super(appId);
    }

    public AppRepoPullTask(String appId, String gitUrl, String userName, String password) {
        super(appId, gitUrl, userName, password);
    }
}
