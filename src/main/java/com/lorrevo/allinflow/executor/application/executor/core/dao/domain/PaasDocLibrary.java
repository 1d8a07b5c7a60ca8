/*
 * Holds only a library's id and its sort position libOrder, a boxed Integer that may be null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_doc_library. */
@Getter
@Setter
public class PaasDocLibrary extends BaseInfo {
    private String libId;
    private Integer libOrder;
}
