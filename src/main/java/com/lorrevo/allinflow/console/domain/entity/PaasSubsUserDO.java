package com.lorrevo.allinflow.console.domain.entity;

/**
 * 系统用户对象: the console's repository takes the record that 006 holds in the admin package.
 */
public class PaasSubsUserDO extends com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsUserDO {

    private static final long serialVersionUID = 1L;
}
