/*
 * Lombok bean whose jobCode, jobDesc, agentId and costTime match the names and types in
 * SSrvsCronConfDO, with start and end times stored as strings.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SSrvsCronHisDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordId;
    private String jobCode;
    private String jobDesc;
    private String state;
    private String startTime;
    private String endTime;
    private BigDecimal costTime;
    private String agentId;
    private String resultDesc;
    private String all;
}
