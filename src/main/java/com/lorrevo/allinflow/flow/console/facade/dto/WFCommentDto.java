/*
 * Holds an approval comment with the same eight string fields as NWfCommentDto, but it implements
 * Serializable directly instead of extending BaseInfo.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程审批意见
 */
@Getter
@Setter
public class WFCommentDto implements Serializable {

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
