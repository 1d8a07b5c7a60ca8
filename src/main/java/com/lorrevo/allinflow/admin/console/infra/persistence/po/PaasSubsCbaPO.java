/*
 * Persistence object linking a subsId to a cbaCode and cbaGroup, all Strings, handled by
 * PaasSubsCbaMapper.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSubsCbaPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String cbaCode;
    private String cbaGroup;
}
