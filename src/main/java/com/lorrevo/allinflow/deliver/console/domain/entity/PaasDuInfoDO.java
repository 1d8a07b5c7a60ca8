/*
 * Describes a deployment unit: id, name, type, architecture, murl, order, zone and region, with
 * creator stamps and Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDuInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String paasDuId;
    private String paasDuName;
    private String paasDuType;
    private String paasDuArch;
    private String paasDuMurl;
    /**
     * Boxed Integer, so an unset order is null.
     */
    private Integer paasDuOrder;
    private String paasDuZone;
    private String paasDuRegion;
    private String createUser;
    private String createTime;
    private String all;
}
