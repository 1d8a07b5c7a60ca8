/*
 * Adds the com id, code and name, the page model id and name, and genPath to the common task
 * fields.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskPagegenDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

    private String comId;
    private String comCode;
    private String comName;
    private String pageModelId;
    private String pageModelName;
    private String genPath;
}
