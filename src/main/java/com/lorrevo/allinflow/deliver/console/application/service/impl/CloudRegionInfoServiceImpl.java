/*
 * Exposes CRUD operations on cloud region records under the bean name cloudRegionInfoServiceImpl,
 * with no behaviour of its own; every method comes from BaseServiceImpl typed over
 * CloudRegionInfoDTO, CloudRegionInfoDO and CloudRegionInfoRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudRegionInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudRegionInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.CloudRegionInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudRegionInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("cloudRegionInfoServiceImpl")
public class CloudRegionInfoServiceImpl extends BaseServiceImpl<CloudRegionInfoDTO, CloudRegionInfoDO, CloudRegionInfoRepository> implements CloudRegionInfoService {

}
