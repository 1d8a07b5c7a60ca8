/*
 * Holds one dictionary of an application from allinrdm_db.dict_option_info, with its code, name,
 * app and subsystem, as a Lombok bean.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** A dictionary of an application (allinrdm_db.dict_option_info). */
@Getter
@Setter
public class DictOptionInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String dictId;
    private String dictCode;
    private String dictName;
    private String appId;
    private String subsId;
}
