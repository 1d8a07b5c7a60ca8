/*
 * Pairs a subsystem id with a group id, one membership per object, with no behaviour beyond Lombok
 * accessors.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统分组 DO */
@Getter
@Setter
public class PaasSubsGroupDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String groupId;
    private String all;
}
