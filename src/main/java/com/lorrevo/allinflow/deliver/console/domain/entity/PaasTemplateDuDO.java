/*
 * Lombok bean mirroring PaasTemplateDuDTO field for field.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTemplateDuDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String appTemplateId;
    private String paasDuId;
    private String paasDuName;
    /**
     * Integer rather than int, so an unset order stays null and must be checked before unboxing.
     */
    private Integer paasDuOrder;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
}
