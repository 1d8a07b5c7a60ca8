/*
 * Holds a cloud id and name with create and last-modify audit fields, all as Strings. Lombok
 * generates a getter and setter for each instance field.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CloudBaseInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String cloudId;
    private String cloudName;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
}
