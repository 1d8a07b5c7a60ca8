/*
 * Extends the default node shape with a text content string and a FlowNodeData payload, each kept
 * in a plain field with a getter and setter.
 */
package com.lorrevo.allinflow.flow.console.facade.dto.gram;

public class FlowNodeJson extends FlowNodeJsonDefault {
    /**
     * 文案内容
     */
    private String content;
    private FlowNodeData data;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FlowNodeData getData() {
        return data;
    }

    public void setData(FlowNodeData data) {
        this.data = data;
    }

}
