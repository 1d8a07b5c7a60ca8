package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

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
}
