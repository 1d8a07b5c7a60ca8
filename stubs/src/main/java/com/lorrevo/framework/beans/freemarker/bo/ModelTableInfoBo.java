/*
 * Stand-in for the outside framework's ModelTableInfoBo: a table model with its Java names and
 * its columns (in order, and by field id).
 */
package com.lorrevo.framework.beans.freemarker.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModelTableInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableId;
    private String tableCode;
    private String tableName;
    private String modelClassName;
    private String javaPropertyName;
    private List<ModelTableFieldBo> fieldList;
    private Map<String, ModelTableFieldBo> fieldMap;
}
