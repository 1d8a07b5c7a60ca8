/*
 * System info service adding a batch update and a condition-based delete. Both convert DTOs to
 * PaasDuSysinfoDO and return the repository's result as is.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuSysinfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDuSysinfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasDuSysinfoServiceImpl")
public class PaasDuSysinfoServiceImpl extends BaseServiceImpl<PaasDuSysinfoDTO, PaasDuSysinfoDO, PaasDuSysinfoRepository> implements PaasDuSysinfoService {

    @Override
    public int updateByList(List<PaasDuSysinfoDTO> list, String userId) {
        // The whole list is converted with beansCopy and sent in one repository call together with
        // userId; the int returned comes straight from the repository.
        return getRepository().updateByList(beansCopy(list, PaasDuSysinfoDO.class), userId);
    }

    @Override
    public Integer deleteByCond(PaasDuSysinfoDTO paasDuSysinfo) {
        return getRepository().deleteByCond(toDo(paasDuSysinfo));
    }
}
