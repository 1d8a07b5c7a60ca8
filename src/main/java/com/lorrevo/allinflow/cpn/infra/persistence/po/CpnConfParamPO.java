/*
 * Persistence object for a component configuration parameter, matching CpnConfParamDO; the two
 * char fields hold the zero character when unset.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 组件配置参数 PO
 */
@Getter
@Setter
public class CpnConfParamPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cpnId;
    private String paramName;
    private String paramDesc;
    private char paramInoutType;
    private char inEvalMethod;
}
