/*
 * Represents yes and no in two encodings, Y/N through getCode and 1/0 through getCode2. Each
 * constant also carries a display name, so callers choose the encoding their field stores. For
 * example, YES gives "Y", "1" and its name.
 */
package com.lorrevo.allinflow.deliver.console.types;

/**
 * 是否标识：code为Y/N，code2为1/0(待办类标志位使用)
 */
public enum YesOrNO {

    YES("Y", "1", "是"),
    NO("N", "0", "否");

    private final String code;
    private final String code2;
    private final String name;

    YesOrNO(String code, String code2, String name) {
        this.code = code;
        this.code2 = code2;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getCode2() {
        return code2;
    }

    public String getName() {
        return name;
    }
}
