/*
 * Forms a tree of flow chart components by nesting further TreeCpnDTO nodes in children.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程图组件树节点
 */
@Getter
@Setter
public class TreeCpnDTO {

    private String key;
    private String label;
    private String cpnCode;
    private String nodeType;
    private List<TreeCpnDTO> children;
}
