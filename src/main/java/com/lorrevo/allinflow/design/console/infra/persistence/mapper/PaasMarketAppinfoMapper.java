/*
 * Adds a delete, an update and a list query to BaseMapper for PaasMarketAppinfoPO, each taking the
 * PO as its parameter object.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketAppinfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

/**
 * 市场-系统信息数据库访问
 */
public interface PaasMarketAppinfoMapper extends BaseMapper<PaasMarketAppinfoPO> {

    /**
     * This delete and the following update both return MyBatis's affected-row count.
     */
    public int deleteBySysCode(PaasMarketAppinfoPO paasMarketAppinfoPO);

    public int updateBySysCode(PaasMarketAppinfoPO paasMarketAppinfoPO);

    public List<PaasMarketAppinfoPO> queryAllForOpenApiByPage(PaasMarketAppinfoPO paasMarketAppinfoPO);
}
