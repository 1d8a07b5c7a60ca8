/*
 * Holds three Integer counters that stay null until set, with Lombok accessors and no other
 * fields.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEcsInfoWorkerSummaryDO extends BaseInfo {

    private Integer alsNum;
    private Integer mmsNum;
    private Integer tasNum;
}
