/*
 * Spring service for CBA info records with no methods of its own; its operations come from
 * BaseServiceImpl bound to PaasCbaInfoDTO, PaasCbaInfoDO and PaasCbaInfoRepository.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasCbaInfoRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaInfoDO;
import com.lorrevo.allinflow.admin.console.facade.PaasCbaInfoService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasCbaInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasCbaInfoServiceImpl extends BaseServiceImpl<PaasCbaInfoDTO, PaasCbaInfoDO, PaasCbaInfoRepository> implements PaasCbaInfoService {
}
