/*
 * Tree node for variables offered to route conditions; id, name and label are final and set only
 * by the constructor, while children are added through the list from getChildren.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 路由条件可选变量树节点
 */
@Getter
public class PluginConfRouteTreeDto {

    private final String id;
    private final String name;
    private final String label;
    private final List<PluginConfRouteTreeDto> children = new ArrayList<>();

    public PluginConfRouteTreeDto(String id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }
}
