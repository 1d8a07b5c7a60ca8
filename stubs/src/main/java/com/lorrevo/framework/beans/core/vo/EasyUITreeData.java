/*
 * Stand-in for the outside framework's EasyUITreeData: one node of a tree for the page's tree
 * widget, as the market's service answers it.
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EasyUITreeData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text;
    private String state;
    private Boolean checked;
    private Object attributes;
    private List<EasyUITreeData> children;
}
