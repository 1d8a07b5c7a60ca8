/*
 * Holds one configuration row as string fields with Lombok getters and setters; creator and
 * updater names and times are all unparsed text.
 */
package com.lorrevo.allinflow.hd.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HdConfMasterFormDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String hdId;
    private String hdName;
    private String hdClass;
    private String hdDesc;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
}
