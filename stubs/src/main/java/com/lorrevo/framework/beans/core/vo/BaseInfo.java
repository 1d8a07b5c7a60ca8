/*
 * Stand-in for the outside framework's BaseInfo: the fields every DTO, DO and PO shares
 * (the login user that BaseController puts in, and the paging and count fields of pageSet).
 */
package com.lorrevo.framework.beans.core.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前登录人 */
    private String loginUserId;
    private String loginUserName;
    private String loginUserOrgCode;
    private String loginUserLeageOrgCode;
    private String loginUserOrgLocation;
    /** 分页: 第几页(从1开始)、每页条数(0为不分页)、总条数 */
    private int page;
    private int size;
    private int total;
}
