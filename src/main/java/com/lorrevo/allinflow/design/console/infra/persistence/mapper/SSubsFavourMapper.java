/*
 * Mapper typed to SSubsFavourPO, declaring nothing beyond what BaseMapper provides for that type.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsFavourPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface SSubsFavourMapper extends BaseMapper<SSubsFavourPO> {


}
