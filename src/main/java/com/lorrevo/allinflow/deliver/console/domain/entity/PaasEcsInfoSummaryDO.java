/*
 * Counts servers per envId and paasDuId; ecsNum is a String, so summing counts needs parsing
 * first.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEcsInfoSummaryDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String envId;
    private String paasDuId;
    private String paasDuName;
    private String ecsNum;
}
