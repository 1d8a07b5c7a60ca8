/*
 * Holds one document directory of a library, sorted by dirOrder, as a mutable bean. children
 * starts null, and because it is transient, Java serialization leaves it out, so a deserialized
 * directory comes back without its subtree.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_doc_directory. */
@Getter
@Setter
public class PaasDocDirectory extends BaseInfo {
    private String dirId;
    private String dirName;
    private String dirAbvId;
    private String libId;
    private Integer dirOrder;
    private String createUser;
    private String createTime;
    /** 下级目录, 按 dir_abv_id 组装(不是表的列) */
    private transient List<PaasDocDirectory> children;
}
