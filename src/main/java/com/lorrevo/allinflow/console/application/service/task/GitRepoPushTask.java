package com.lorrevo.allinflow.console.application.service.task;

//代码仓库推送任务
public interface GitRepoPushTask {
    //执行
    void execute();
}
