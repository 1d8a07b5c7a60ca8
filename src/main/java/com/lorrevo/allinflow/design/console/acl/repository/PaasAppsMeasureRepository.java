/*
 * PaasAppsMeasureDO data access, using only the inherited BaseRepository operations.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsMeasureDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasAppsMeasureRepository extends BaseRepository<PaasAppsMeasureDO> {

}
