/*
 * Defines a fixed set of ModelTableField descriptors for values that do not come from a table
 * column: paging, the logged-in user, date and time strings, empty values, a uuid and a random
 * number. Each descriptor is a static final instance filled in by the static block, which runs
 * once when the class is first loaded. The descriptors are shared single instances, so a setter
 * call made through any reference changes them for every other reader. Two parallel lists expose
 * only the paging and login-user group.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import static com.lorrevo.allinflow.console.types.YesOrNO.NO;
import static com.lorrevo.allinflow.console.types.YesOrNO.YES;

import java.util.Arrays;
import java.util.List;

public class CommonFields {

    /**
     * Paging descriptors: page, size and total are all int with length 11 and fieldOrder 999.
     */
    public static final ModelTableField page = new ModelTableField();
    public static final ModelTableField size = new ModelTableField();
    public static final ModelTableField total = new ModelTableField();
    /**
     * Login-user descriptors are varchar(100) with fieldOrder 998. Together with the three paging
     * fields, they are the only ones placed in commonFieldList.
     */
    public static final ModelTableField loginUserId = new ModelTableField();
    public static final ModelTableField loginUserOrgCode = new ModelTableField();
    public static final ModelTableField loginUserLeageOrgCode = new ModelTableField();
    public static final ModelTableField loginUserOrgLocation = new ModelTableField();

    /**
     * Date and time descriptors are varchar sized to the pattern in their description. yyyy-MM-dd
     * takes 10 characters, yyyyMMdd and HH:mm:ss take 8 each, and currentTime gets 20 for the
     * 19-character yyyy-MM-dd HH:mm:ss.
     */
    public static final ModelTableField currentDate = new ModelTableField();
    public static final ModelTableField currentDatePlusOne = new ModelTableField();
    public static final ModelTableField currentTime = new ModelTableField();
    public static final ModelTableField currentDateYYYYMMDD = new ModelTableField();
    public static final ModelTableField currentTimeHHMMSS = new ModelTableField();
    /**
     * emptyStr and emptyVal are both varchar of length 1 and differ here only in code, name and
     * description.
     */
    public static final ModelTableField emptyStr = new ModelTableField();
    public static final ModelTableField emptyVal = new ModelTableField();
    public static final ModelTableField uuid = new ModelTableField();
    public static final ModelTableField random = new ModelTableField();

    /**
     * The list is built before the static block runs, but it holds references to the same
     * instances, so the values set below are visible through it. Arrays.asList gives a fixed-size
     * list: add or remove throws UnsupportedOperationException, while set replaces an entry for
     * every reader.
     */
    public static final List<ModelTableField> commonFieldList = Arrays.asList(page, size, total, loginUserId, loginUserOrgCode, loginUserLeageOrgCode, loginUserOrgLocation);
    /**
     * Must stay index-aligned with commonFieldList and equal to each entry's fieldCode; for
     * example, index 3 is loginUserId in both. Adding a name to one list but not the other, or at
     * another position, breaks that pairing.
     */
    public static final List<String> commonFieldNameList = Arrays.asList("page", "size", "total", "loginUserId", "loginUserOrgCode", "loginUserLeageOrgCode", "loginUserOrgLocation");

    static {
        // Every descriptor below gets isPk from NO and isAllowNull from YES, so none is a key and
        // all accept null.
        page.setFieldCode("page"); // 当前页
        page.setFieldName("当前页");
        page.setFieldDesc("当前页");
        page.setFieldType("int");
        page.setFieldLength(11);
        page.setIsPk(NO.getCode());
        page.setIsAllowNull(YES.getCode());
        page.setFieldOrder(999);

        size.setFieldCode("size"); // 分页大小
        size.setFieldName("分页大小");
        size.setFieldDesc("分页大小");
        size.setFieldType("int");
        size.setFieldLength(11);
        size.setIsPk(NO.getCode());
        size.setIsAllowNull(YES.getCode());
        size.setFieldOrder(999);

        total.setFieldCode("total"); // 总数
        total.setFieldName("总数");
        total.setFieldDesc("总数");
        total.setFieldType("int");
        total.setFieldLength(11);
        total.setIsPk(NO.getCode());
        total.setIsAllowNull(YES.getCode());
        total.setFieldOrder(999);

        loginUserId.setFieldCode("loginUserId"); // 当前用户ID
        loginUserId.setFieldName("当前用户ID");
        loginUserId.setFieldDesc("当前用户ID");
        loginUserId.setFieldType("varchar");
        loginUserId.setFieldLength(100);
        loginUserId.setIsPk(NO.getCode());
        loginUserId.setIsAllowNull(YES.getCode());
        loginUserId.setFieldOrder(998);

        loginUserOrgCode.setFieldCode("loginUserOrgCode"); // 当前用户机构
        loginUserOrgCode.setFieldName("当前用户机构");
        loginUserOrgCode.setFieldDesc("当前用户机构");
        loginUserOrgCode.setFieldType("varchar");
        loginUserOrgCode.setFieldLength(100);
        loginUserOrgCode.setIsPk(NO.getCode());
        loginUserOrgCode.setIsAllowNull(YES.getCode());
        loginUserOrgCode.setFieldOrder(998);

        loginUserLeageOrgCode.setFieldCode("loginUserLeageOrgCode"); // 当前用户所属机构
        loginUserLeageOrgCode.setFieldName("当前用户所属机构");
        loginUserLeageOrgCode.setFieldDesc("当前用户所属机构");
        loginUserLeageOrgCode.setFieldType("varchar");
        loginUserLeageOrgCode.setFieldLength(100);
        loginUserLeageOrgCode.setIsPk(NO.getCode());
        loginUserLeageOrgCode.setIsAllowNull(YES.getCode());
        loginUserLeageOrgCode.setFieldOrder(998);

        loginUserOrgLocation.setFieldCode("loginUserOrgLocation"); // 当前用户机构位置
        loginUserOrgLocation.setFieldName("当前用户机构位置");
        loginUserOrgLocation.setFieldDesc("当前用户机构位置");
        loginUserOrgLocation.setFieldType("varchar");
        loginUserOrgLocation.setFieldLength(100);
        loginUserOrgLocation.setIsPk(NO.getCode());
        loginUserOrgLocation.setIsAllowNull(YES.getCode());
        loginUserOrgLocation.setFieldOrder(998);

        // The date, time, empty, uuid and random descriptors from here on are not in
        // commonFieldList, so code that walks that list never sees them. They are reachable only
        // through their own static fields.
        currentDate.setFieldCode("currentDate"); // 当前日期
        currentDate.setFieldName("当前日期");
        currentDate.setFieldDesc("当前日期 yyyy-MM-dd");
        currentDate.setFieldType("varchar");
        currentDate.setFieldLength(10);
        currentDate.setIsPk(NO.getCode());
        currentDate.setIsAllowNull(YES.getCode());
        currentDate.setFieldOrder(998);

        currentDatePlusOne.setFieldCode("currentDatePlusOne"); // 当前日期+1
        currentDatePlusOne.setFieldName("当前日期+1");
        currentDatePlusOne.setFieldDesc("当前日期+1 yyyy-MM-dd");
        currentDatePlusOne.setFieldType("varchar");
        currentDatePlusOne.setFieldLength(10);
        currentDatePlusOne.setIsPk(NO.getCode());
        currentDatePlusOne.setIsAllowNull(YES.getCode());
        currentDatePlusOne.setFieldOrder(998);

        currentTime.setFieldCode("currentTime"); // 当前时间
        currentTime.setFieldName("当前时间");
        currentTime.setFieldDesc("当前时间 yyyy-MM-dd HH:mm:ss");
        currentTime.setFieldType("varchar");
        currentTime.setFieldLength(20);
        currentTime.setIsPk(NO.getCode());
        currentTime.setIsAllowNull(YES.getCode());
        currentTime.setFieldOrder(998);

        // This and currentTimeHHMMSS share the field name 当前时间 with currentTime. Only the code and
        // the pattern in the description tell the three apart.
        currentDateYYYYMMDD.setFieldCode("currentDateYYYYMMDD"); // 当前时间
        currentDateYYYYMMDD.setFieldName("当前时间");
        currentDateYYYYMMDD.setFieldDesc("当前时间 yyyyMMdd");
        currentDateYYYYMMDD.setFieldType("varchar");
        currentDateYYYYMMDD.setFieldLength(8);
        currentDateYYYYMMDD.setIsPk(NO.getCode());
        currentDateYYYYMMDD.setIsAllowNull(YES.getCode());
        currentDateYYYYMMDD.setFieldOrder(998);

        currentTimeHHMMSS.setFieldCode("currentTimeHHMMSS"); // 当前时间
        currentTimeHHMMSS.setFieldName("当前时间");
        currentTimeHHMMSS.setFieldDesc("当前时间 HH:mm:ss");
        currentTimeHHMMSS.setFieldType("varchar");
        currentTimeHHMMSS.setFieldLength(8);
        currentTimeHHMMSS.setIsPk(NO.getCode());
        currentTimeHHMMSS.setIsAllowNull(YES.getCode());
        currentTimeHHMMSS.setFieldOrder(998);

        emptyStr.setFieldCode("emptyStr"); // 空字符串
        emptyStr.setFieldName("空字符串");
        emptyStr.setFieldDesc("空字符串");
        emptyStr.setFieldType("varchar");
        emptyStr.setFieldLength(1);
        emptyStr.setIsPk(NO.getCode());
        emptyStr.setIsAllowNull(YES.getCode());
        emptyStr.setFieldOrder(998);

        emptyVal.setFieldCode("emptyVal"); // 空值
        emptyVal.setFieldName("空值");
        emptyVal.setFieldDesc("空值");
        emptyVal.setFieldType("varchar");
        emptyVal.setFieldLength(1);
        emptyVal.setIsPk(NO.getCode());
        emptyVal.setIsAllowNull(YES.getCode());
        emptyVal.setFieldOrder(998);

        // A length of 32 fits a UUID written as 32 hex digits without hyphens; the hyphenated form
        // has 36 characters.
        uuid.setFieldCode("uuid"); // uuid
        uuid.setFieldName("uuid");
        uuid.setFieldDesc("uuid");
        uuid.setFieldType("varchar");
        uuid.setFieldLength(32);
        uuid.setIsPk(NO.getCode());
        uuid.setIsAllowNull(YES.getCode());
        uuid.setFieldOrder(998);

        // random is the only descriptor outside the paging group typed int, and it reuses their
        // length 11 and order 999.
        random.setFieldCode("random"); // random
        random.setFieldName("随机数");
        random.setFieldDesc("随机数");
        random.setFieldType("int");
        random.setFieldLength(11);
        random.setIsPk(NO.getCode());
        random.setIsAllowNull(YES.getCode());
        random.setFieldOrder(999);
    }
}
