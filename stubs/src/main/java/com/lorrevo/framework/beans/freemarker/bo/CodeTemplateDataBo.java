/*
 * Stand-in for the outside framework's CodeTemplateDataBo: the data a code template is filled
 * from; the entries of mapData are the template's names.
 */
package com.lorrevo.framework.beans.freemarker.bo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CodeTemplateDataBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> mapData = new HashMap<>();
}
