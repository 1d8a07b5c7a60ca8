/*
 * Stand-in for the outside framework's DateTool: the current time to the millisecond as digits
 * (yyyyMMddHHmmssSSS), used in serial numbers and node ids.
 */
package com.lorrevo.framework.beans.core.util;

public class DateTool {

    public static String getCurrentDateTimeSSS() {
        return TimeUtil.getTimeStampByPattern("yyyyMMddHHmmssSSS");
    }
}
