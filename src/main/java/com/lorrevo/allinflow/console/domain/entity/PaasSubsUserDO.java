package com.lorrevo.allinflow.console.domain.entity;

/**
 * 系统用户对象: the console's repository takes the record the admin package holds.
 */
public class PaasSubsUserDO extends com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsUserDO {

    private static final long serialVersionUID = 1L;
}
