package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.CloudBaseInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 云平台配置信息表持久对象接口
 *
 */
public interface CloudBaseInfoRepository extends BaseRepository<CloudBaseInfoDO> {

}
