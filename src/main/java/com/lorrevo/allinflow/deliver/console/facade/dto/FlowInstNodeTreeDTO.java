/*
 * Generic tree node holding an id, display text, icon and a payload of type T, with children
 * nested as further nodes.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** 流水线实例的任务树节点: 批次 - 阶段 - 任务 */
@Getter
@Setter
public class FlowInstNodeTreeDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text;
    private String iconCls;
    private T attributes;
    /**
     * Starts as an empty list, so children can be added without a null check unless a setter
     * replaces it.
     */
    private List<FlowInstNodeTreeDTO> children = new ArrayList<>();

    public FlowInstNodeTreeDTO(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
