/*
 * Plain record of template counts. Each count is a boxed Integer, so an unset count reads as null,
 * not zero.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板汇总 DO */
@Getter
@Setter
public class PaasTemplateSummaryDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private Integer templateNum;
    private Integer batNum;
    private Integer opsNum;
    private Integer pluginNum;
}
