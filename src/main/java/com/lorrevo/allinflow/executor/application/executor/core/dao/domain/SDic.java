package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** A row of a dictionary table s_dic: option code, option name, dictionary code and dictionary name. */
@Getter
@Setter
public class SDic extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String enname;
    private String cnname;
    private String opttype;
    private String memo;
}
