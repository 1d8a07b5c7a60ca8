/*
 * Lombok bean keyed by batchId and taskId; validRe and validMsg are stored as text, and nothing
 * here applies them.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FlowConfValidateDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String batchId;
    private String taskId;
    private String validRe;
    private String validMsg;
    private String validTime;
    private String createUser;
    private String createTime;
}
