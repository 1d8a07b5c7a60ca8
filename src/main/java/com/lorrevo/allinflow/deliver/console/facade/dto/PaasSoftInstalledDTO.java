/*
 * Counterpart of PaasSoftInstalledDO with the same three string ids and only Lombok-generated
 * accessors.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasSoftInstalledDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String softInstalledId;
    private String softId;
    private String ecsId;
}
