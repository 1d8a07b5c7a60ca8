/*
 * Adds the settings of a metascan task to the common task fields: catalog, data source code and
 * schema, table include and exclude values, options, package and template ids.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskMetascanDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

    private String taskCatalog;
    private String dsCode;
    private String dsSchema;
    private String tableInclude;
    private String tableExclude;
    private String taskOption;
    private String packageId;
    private String packageOption;
    private String damTemplateId;
}
