/*
 * Describes one scheduled job: the class and method to run, its cron expression and state, retry
 * counts, service version, group and timeout, and last and next execute times as strings.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SSrvsCronConfDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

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
     * BigDecimal keeps serviceTimeout and costTime exact; this class fixes no unit for either
     * value.
     */
    private BigDecimal serviceTimeout;
    private String subsId;
    private String lastExecuteTime;
    private String nextExecuteTime;
    private BigDecimal costTime;
}
