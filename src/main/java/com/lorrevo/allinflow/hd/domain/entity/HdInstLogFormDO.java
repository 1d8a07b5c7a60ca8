/*
 * Holds one log row with Lombok accessors: ids, names, state and error text as strings, times as
 * text, and costTime as a BigDecimal.
 */
package com.lorrevo.allinflow.hd.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HdInstLogFormDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String logId;
    private String hdId;
    private String hdName;
    private String operationUser;
    private String startTime;
    private String endTime;
    /**
     * Stored as given; nothing here computes it from startTime and endTime.
     */
    private BigDecimal costTime;
    private String hdState;
    private String errorMsg;
}
