/*
 * Domain form of a directory record with Lombok accessors; dirOrder is an Integer that may be
 * null, and every other field, createTime included, is a string.
 */
package com.lorrevo.allinflow.manager.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDocDirectoryDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String dirId;
    private String dirName;
    private String dirAbvId;
    private String libId;
    private Integer dirOrder;
    private String createUser;
    private String createTime;
}
