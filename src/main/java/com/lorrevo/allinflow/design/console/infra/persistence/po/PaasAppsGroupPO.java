/*
 * Persistence row placing one application of a system into a group; the three ids together express
 * a single membership, with creation and modification audit strings.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 系统内应用归属组关系 PO
 */
@Getter
@Setter
public class PaasAppsGroupPO extends BaseInfo {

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
