/*
 * Registers a Spring bean named sSubsFavourServiceImpl for SSubsFavourService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with SSubsFavourDTO,
 * SSubsFavourDO and SSubsFavourRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsFavourRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsFavourDO;
import com.lorrevo.allinflow.design.console.facade.SSubsFavourService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsFavourDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSubsFavourServiceImpl")
public class SSubsFavourServiceImpl extends BaseServiceImpl<SSubsFavourDTO, SSubsFavourDO, SSubsFavourRepository> implements SSubsFavourService {

}
