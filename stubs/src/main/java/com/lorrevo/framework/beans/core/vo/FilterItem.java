/*
 * Stand-in for the outside framework's FilterItem: one condition of a query's filterCond JSON
 * (key, operator, values).
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String op;
    private List<String> values;

    public enum FilterOpEnum {
        In("in"), Like("like");

        private final String code;

        FilterOpEnum(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
