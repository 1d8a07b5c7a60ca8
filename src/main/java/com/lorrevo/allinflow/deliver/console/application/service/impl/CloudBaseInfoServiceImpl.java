/*
 * Exposes CRUD operations on cloud base info records under the bean name cloudBaseInfoServiceImpl,
 * with no behaviour of its own; every method comes from BaseServiceImpl typed over
 * CloudBaseInfoDTO, CloudBaseInfoDO and CloudBaseInfoRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.CloudBaseInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.CloudBaseInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.CloudBaseInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.CloudBaseInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("cloudBaseInfoServiceImpl")
public class CloudBaseInfoServiceImpl extends BaseServiceImpl<CloudBaseInfoDTO, CloudBaseInfoDO, CloudBaseInfoRepository> implements CloudBaseInfoService {

}
