/*
 * Stand-in for the platform administration service's SDicDTO (that service is not rebuilt here):
 * one option of a dictionary.
 */
package com.lorrevo.allintpaas.sdk.dict.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDicDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /** 字典类型 */
    private String opttype;
    /** 查询条件: 多个字典类型 */
    private List<String> opttypes;
    /** 代码 */
    private String enname;
    /** 名称 */
    private String cnname;
}
