package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckResultDtlPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * @description:  接口层
 **/
public interface SCheckResultDtlMapper extends BaseMapper<SCheckResultDtlPO> {
    /**
     * 【查】fail_num
     *
     * @param po 查询条件
     * @return 失败数
     */
     int queryFailNum(SCheckResultDtlPO po);

}
