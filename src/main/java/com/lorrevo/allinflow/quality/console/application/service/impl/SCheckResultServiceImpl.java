package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckResultRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultDTO;
import com.lorrevo.allinflow.quality.console.facade.dto.SCheckResultService;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("sCheckResultServiceImpl")
public class SCheckResultServiceImpl extends BaseServiceImpl<SCheckResultDTO, SCheckResultDO, SCheckResultRepository> implements SCheckResultService {

    @Override
    public List<SCheckResultDTO> queryRecentlySerialNoByPage(SCheckResultDTO sCheckResultDTO) {
        // The repository returns DOs, which beansCopy turns back into DTOs before returning.
        return beansCopy(getRepository().queryRecentlySerialNoByPage(toDo(sCheckResultDTO)), SCheckResultDTO.class);
    }

    @Override
    public Integer deleteByCond(SCheckResultDTO param) {
        return getRepository().deleteByCond(toDo(param));
    }
}
