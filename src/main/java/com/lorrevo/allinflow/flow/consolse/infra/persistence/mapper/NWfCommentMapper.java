package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfCommentPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 数据访问接口
 */
public interface NWfCommentMapper extends BaseMapper<NWfCommentPO> {

}
