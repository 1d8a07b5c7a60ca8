/*
 * Keeps case-insensitive string variables in a Hashtable: names are upper-cased on write and read,
 * null values become empty strings, and missing names read as empty strings.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.vo;

import java.util.Hashtable;
import java.util.Map;

public class VariableValue {

    private Map<String, String> varMap = null;

    public VariableValue() {
        this.varMap = new Hashtable<String, String>();
    }

    public void addVariable(String varName, String varValue) {
        // Needed because Hashtable throws on a null value; a null name still throws from
        // toUpperCase.
        if (varValue == null) {
            varValue = "";
        }
        varName = varName.toUpperCase();
        this.varMap.put(varName, varValue);
    }

    public String getValue(String varName) {
        varName = varName.toUpperCase();
        Object objR = this.varMap.get(varName);
        if (objR == null) {
            return "";
        } else {
            return (String) objR;
        }
    }

    public String getValue(Object obj) {
        if (obj == null) {
            return "";
        }
        return getValue(obj.toString().toUpperCase());
    }
}
