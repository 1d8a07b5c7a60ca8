/*
 * Names one stage of a batch and its place via stageOrder, a boxed Integer that is null when
 * unset, so ordering code must handle null.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfStageDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String stageId;
    private String batchId;
    private String stageName;
    private Integer stageOrder;
    private String remark;
}
