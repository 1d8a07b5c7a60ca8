/*
 * Pairs subsystem subsId with actorno, one favourite entry per object, with Lombok accessors only.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统收藏 DO */
@Getter
@Setter
public class SSubsFavourDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String actorno;
    private String all;
}
