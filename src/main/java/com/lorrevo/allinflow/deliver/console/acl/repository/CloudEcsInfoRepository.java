package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.CloudEcsInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 云主机信息表，存储不同云平台（阿里云，腾讯云等）以及自建的虚拟机信息。持久对象接口
 *
 */
public interface CloudEcsInfoRepository extends BaseRepository<CloudEcsInfoDO> {

}
