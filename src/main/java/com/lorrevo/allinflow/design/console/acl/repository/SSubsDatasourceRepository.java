/*
 * Binds BaseRepository to SSubsDatasourceDO; the interface body is empty, so only inherited
 * methods are available.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.SSubsDatasourceDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SSubsDatasourceRepository extends BaseRepository<SSubsDatasourceDO> {

}
