/*
 * Describes a chart node by id and type and keeps any further attributes in the free-form meta
 * map.
 */
package com.lorrevo.allinflow.flow.console.facade.dto.gram;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 流程图节点: 标识、类型(start、end、auto...)与位置等元数据
 */
@Getter
@Setter
public class FlowNodeJsonDefault {

    private String id;
    private String type;
    private Map<String, Object> meta;
}
