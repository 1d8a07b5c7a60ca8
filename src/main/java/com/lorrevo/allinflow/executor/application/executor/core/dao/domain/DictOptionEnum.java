package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** An option of a dictionary (allinrdm_db.dict_option_enum), with its dictionary's code, name, app and subsystem. */
@Getter
@Setter
public class DictOptionEnum extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String dictId;
    private String optionCode;
    private String optionName;
    private Integer optionOrder;
    private String dictCode;
    private String dictName;
    private String appId;
    private String subsId;
    private String bizDbName;
}
