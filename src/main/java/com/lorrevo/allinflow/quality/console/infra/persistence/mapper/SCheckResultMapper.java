package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckResultPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * @description:  接口层
 **/
public interface SCheckResultMapper extends BaseMapper<SCheckResultPO> {
    /**
     * 【查】queryRecentlySerialNoByPage
     *
     * @param po 查询条件
     * @return 结果列表
     */
    List<SCheckResultPO> queryRecentlySerialNoByPage(SCheckResultPO po);

    /**
     * 【删】deleteByCond
     *
     * @param po 删除条件
     * @return 删除条数
     */
    public Integer deleteByCond(SCheckResultPO po);
}
