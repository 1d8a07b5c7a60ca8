/*
 * Persistence-side library record: a string libId and a nullable Integer libOrder, as in the DO
 * and DTO.
 */
package com.lorrevo.allinflow.manager.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDocLibraryPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String libId;
    private Integer libOrder;
}
