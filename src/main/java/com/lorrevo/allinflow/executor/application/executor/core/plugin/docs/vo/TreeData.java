package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.vo;

import lombok.Getter;
import lombok.Setter;

/** A node of a tree (e.g. a model folder) as flat data: its parent is parentid. */
@Getter
@Setter
public class TreeData {
    private String id;
    private String text;
    private String checked;
    private String state;
    private String parentid;
    private String attributes;
}
