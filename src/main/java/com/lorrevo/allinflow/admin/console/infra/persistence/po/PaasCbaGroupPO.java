/*
 * Persistence object for a CBA group holding code, name, cbaGroupAbv and icon plus creator and
 * updater fields, with create and update times stored as Strings, not date types.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasCbaGroupPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cbaGroupCode;
    private String cbaGroupName;
    private String cbaGroupAbv;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String cbaGroupIcon;
}
