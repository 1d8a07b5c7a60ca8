/*
 * Stand-in for the outside framework's ModelTableFieldBo: a table model column with its Java
 * property, accessor stem and type.
 */
package com.lorrevo.framework.beans.freemarker.bo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModelTableFieldBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String javaPropertyName;
    private String javaMethodName;
    private String javaType;
}
