/*
 * Holds the display data of one flow chart node; the two-argument constructor sets only title and
 * content and leaves the rest null, and nodeOrder is an Integer, so it can stay unset.
 */
package com.lorrevo.allinflow.flow.console.facade.dto.gram;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 流程图节点数据
 */
@Getter
@Setter
@NoArgsConstructor
public class FlowNodeData {

    private String key;
    private String title;
    private String content;
    private String cpnId;
    private Integer nodeOrder;
    private String nodeRunState;
    private String nodeBackground;

    public FlowNodeData(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
