/*
 * Data object linking an app to a group within an app system, extending BaseInfo. Lombok accessors
 * expose the group, system and app ids together with creator and last-modify user/time strings.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 系统内应用归属组关系 DO
 */
@Getter
@Setter
public class PaasAppsGroupDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /** 分组编号 **/
    private String groupId;
    /** 应用系统编号 **/
    private String subsId;
    /** 应用编号 **/
    private String appId;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
