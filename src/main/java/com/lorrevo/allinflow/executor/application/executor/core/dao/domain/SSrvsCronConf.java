/*
 * Holds one scheduled job configuration as a mutable bean. It names the class and method to call
 * and carries the cron expression, state, retry settings, agent, service version, group and
 * timeout, and last and next run times.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/** Row of s_srvs_cron_conf. */
@Getter
@Setter
public class SSrvsCronConf extends BaseInfo {
    private String jobCode;
    private String jobDesc;
    private String jobClassType;
    private String jobClass;
    private String jobMethod;
    private String jobState;
    private String cronExpression;
    private Integer againTime;
    private Integer retrySecond;
    private String remark;
    private String agentId;
    private String serviceVersion;
    private String serviceGroup;
    /**
     * serviceTimeout and costTime are BigDecimal while againTime and retrySecond are Integer; all
     * four are boxed and read as null when unset.
     */
    private BigDecimal serviceTimeout;
    private String subsId;
    private String lastExecuteTime;
    private String nextExecuteTime;
    private BigDecimal costTime;
}
