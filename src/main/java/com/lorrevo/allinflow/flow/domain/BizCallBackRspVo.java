package com.lorrevo.allinflow.flow.domain;

/**
 * 业务回调的应答报文体
 */
public class BizCallBackRspVo {
}
