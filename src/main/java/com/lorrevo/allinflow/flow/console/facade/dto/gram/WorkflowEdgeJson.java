/*
 * Links two chart nodes by id; the all-arguments constructor takes the source id first and then
 * the target id.
 */
package com.lorrevo.allinflow.flow.console.facade.dto.gram;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 流程图连线
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WorkflowEdgeJson {

    private String sourceNodeID;
    private String targetNodeID;
}
