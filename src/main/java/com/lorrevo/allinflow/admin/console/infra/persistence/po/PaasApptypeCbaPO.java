/*
 * Persistence object with two String fields, appType and cbaCode, read and written through
 * PaasApptypeCbaMapper.
 */
package com.lorrevo.allinflow.admin.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasApptypeCbaPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appType;
    private String cbaCode;
}
