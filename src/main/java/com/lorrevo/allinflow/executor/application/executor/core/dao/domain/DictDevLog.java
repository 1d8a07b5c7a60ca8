package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of allinrdm_db.dict_dev_log, read by DictDevLogDao by its key log_id. */
@Getter
@Setter
public class DictDevLog extends BaseInfo {
    private String logId;
}
