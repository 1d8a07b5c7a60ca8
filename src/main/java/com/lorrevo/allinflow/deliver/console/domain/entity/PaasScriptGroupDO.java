/*
 * Holds a script group's code and name with creator and updater stamps, every value a String;
 * Lombok generates a getter and setter for each field.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasScriptGroupDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String scriptGroupCode;
    private String scriptGroupName;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
}
