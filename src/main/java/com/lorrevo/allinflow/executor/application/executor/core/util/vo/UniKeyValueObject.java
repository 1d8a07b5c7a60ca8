/*
 * Stores named values in a map whose keys are upper-cased on every write and read, so lookups
 * ignore case: addVariable("name", x) is found by getValue("Name"). Writers turn null values into
 * empty strings, and readers turn missing keys into empty strings, zero or a caller default, so
 * callers rarely see null. The backing map is concurrent by default, or a plain HashMap on
 * request.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.vo;

import com.lorrevo.allinflow.executor.application.executor.core.util.pub.Convert;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UniKeyValueObject {

    private Map<String, Object> varMap = null;

    public UniKeyValueObject() {
        varMap = new ConcurrentHashMap<String, Object>();
    }

    /**
     * Passing false gives a HashMap, which is cheaper but must not be shared between threads.
     */
    public UniKeyValueObject(boolean isThreadSafe) {
        if (isThreadSafe) {
            varMap = new ConcurrentHashMap<String, Object>();
        } else {
            varMap = new HashMap<String, Object>();
        }
    }

    public void addVariable(String varName, String varValue) {
        varName = varName.toUpperCase();
        // Null is stored as an empty string, which also keeps ConcurrentHashMap from rejecting it;
        // a null name throws from toUpperCase.
        if (null == varValue) {
            varMap.put(varName, "");
        } else {
            varMap.put(varName, varValue);
        }
    }

    public void addVariable(String varName, Object varValue) {
        varName = varName.toUpperCase();
        if (null == varValue) {
            varMap.put(varName, "");
        } else {
            varMap.put(varName, varValue);
        }
    }

    /*
     * Encapsulated some read interface
     */
    public String getValue(String varName) {
        varName = varName.toUpperCase();
        Object objR = varMap.get(varName);
        if (objR == null) {
            return "";
        }
        return objR.toString();
    }

    public int getIntValue(String varName) {
        Object value = varMap.get(varName.toUpperCase());
        if (value == null) {
            return 0;
        }
        // Conversion of the text is left to Convert.StrToInt, with 0 passed as the fallback
        // argument.
        return Convert.StrToInt(value.toString(), 0);
    }

    public String getValue(String varName, String defaultv) {
        varName = varName.toUpperCase();
        Object objR = varMap.get(varName);
        // The default applies only when the key is absent; a stored empty string is returned as
        // is.
        if (objR == null && defaultv != null) {
            return defaultv;
        }
        if (objR == null && defaultv == null) {
            return "";
        }
        return objR.toString();
    }

    public String getValue(Object obj) {
        if (obj == null) {
            return "";
        }
        return getValue(obj.toString().toUpperCase());
    }

    public Object getObject(Object obj) {
        if (obj == null) {
            // A null key yields an empty string, but a missing key yields null from the map.
            return "";
        }
        return varMap.get(obj.toString().toUpperCase());
    }

    public boolean isExist(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.varMap.get(obj.toString().toUpperCase()) == null) {
            return false;
        }
        return true;
    }

    public void merge(String varName, String value) {
        varName = varName.toUpperCase();
        Object objR = varMap.get(varName);
        if (objR == null) {
            // Unlike addVariable, the value is stored as given, with no null-to-empty conversion.
            varMap.put(varName, value);
        } else {
            varMap.remove(varName);
            varMap.put(varName, value);
        }
    }

    public void remove(String varName) {
        if (varName == null) {
            return;
        }
        varMap.remove(varName.toUpperCase());
    }

    public void clear() {
        varMap.clear();
    }

    public Map<String, Object> getMap() {
        // Returns the live map, so writes through it skip the upper-casing of keys.
        return this.varMap;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        Iterator<?> iter = getMap().keySet().iterator();
        while (iter.hasNext()) {
            String f = (String) iter.next();
            // Key and value are appended with no separator, so a key NAME holding bob prints as
            // {NAMEbob,}.
            sb.append(f).append(getValue(f)).append(",");
        }
        sb.append("}");
        return sb.toString();
    }
}
