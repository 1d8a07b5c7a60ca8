package com.lorrevo.allinflow.hd.infra.persistence.mapper;

import com.lorrevo.allinflow.hd.infra.persistence.po.HdConfMasterFormPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * @description:  接口层
 **/
public interface HdConfMasterFormMapper extends BaseMapper<HdConfMasterFormPO> {
}
