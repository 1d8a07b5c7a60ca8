/*
 * Binds BaseRepository to SSubsFavourDO, exposing only the inherited methods since the body is
 * empty.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.SSubsFavourDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface SSubsFavourRepository extends BaseRepository<SSubsFavourDO> {

}
