/*
 * Carries an approval comment across the facade with the same string fields as NWfCommentDo;
 * WFCommentDto holds the same fields without extending BaseInfo.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 流程审批意见 DTO
 */
@Getter
@Setter
public class NWfCommentDto extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String commentId;
    private String instanceId;
    private String nodeId;
    private String nodeName;
    private String userId;
    private String commentSign;
    private String userComment;
    private String ext;
}
