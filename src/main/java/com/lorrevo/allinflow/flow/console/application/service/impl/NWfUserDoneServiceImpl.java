/*
 * Service over the user done repository. It lists a batch's done rows as DTOs, copies a list into
 * the history table, deletes a batch's rows, queries by example and inserts one row selectively.
 * The orchestration service calls selectList, insertUserHisBatch and deleteAllUserDone in that
 * order to move a batch into history.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserDoneRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserDoneDo;
import com.lorrevo.allinflow.flow.console.facade.NWfUserDoneService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("nWfUserDoneServiceImpl")
public class NWfUserDoneServiceImpl extends BaseServiceImpl<NWfUserDoneDto, NWfUserDoneDo, NWfUserDoneRepository> implements NWfUserDoneService {

    @Autowired
    private NWfUserDoneRepository nWfUserDoneRepository;

    @Override
    public List<NWfUserDoneDto> selectList(String batchId) {
        List<NWfUserDoneDo> list = nWfUserDoneRepository.selectList(batchId);
        return beansCopy(list,NWfUserDoneDto.class);
    }

    @Override
    public int insertUserHisBatch(List<NWfUserDoneDto> userDones) {
        return nWfUserDoneRepository.insertUserHisBatch(userDones);
    }

    @Override
    public int deleteAllUserDone(String batchId) {
        return nWfUserDoneRepository.deleteAllUserDone(batchId);
    }

    /**
     * The DTO itself is passed as the query filter; the matching entities are converted back to
     * DTOs.
     */
    public List<NWfUserDoneDto> queryAll(NWfUserDoneDto dto) {
        List<NWfUserDoneDo> list = nWfUserDoneRepository.queryAll(dto);
        return beansCopy(list,NWfUserDoneDto.class);
    }

    @Override
    public int insertSelective(NWfUserDoneDto userDone) {
        NWfUserDoneDo nWfUserDoneDo = beanCopy(userDone,NWfUserDoneDo.class);
        return nWfUserDoneRepository.insertSelective(nWfUserDoneDo);
    }


}
