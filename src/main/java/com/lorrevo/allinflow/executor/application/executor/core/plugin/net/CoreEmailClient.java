package com.lorrevo.allinflow.executor.application.executor.core.plugin.net;

/**
 * @Description: 邮件发送客户端
 */
public class CoreEmailClient {

}
