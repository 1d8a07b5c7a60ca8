/*
 * Repository for user-done records. They are read per batch or in full, and written one at a time
 * or in a batch. Reads convert persistence lists to domain lists with beansCopy. The single insert
 * converts the domain object to the persistence type, while the batch insert and the batch delete
 * pass their arguments to the inherited mapper unchanged.
 */
package com.lorrevo.allinflow.flow.consolse.infra.repository.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfUserDoneRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfUserDoneDo;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper.NWfUserDoneMapper;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserDonePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 用户已完成任务临时表(查看在这里)仓库实现
 */
@Service("nWfUserDoneRepositoryImpl")
public class NWfUserDoneRepositoryImpl extends BaseRepositoryImpl<NWfUserDoneDo, NWfUserDonePO, NWfUserDoneMapper>
        implements NWfUserDoneRepository {

    @Override
    public List<NWfUserDoneDo> selectList(String batchId) {

        // Only records of the given batch id are fetched before conversion.
        List<NWfUserDonePO> list = getMapper().selectList(batchId);
        return (List<NWfUserDoneDo>)beansCopy(list,NWfUserDoneDo.class);
    }

    @Override
    public int insertUserHisBatch(List<NWfUserDoneDto> userDones) {
        // The DTO list goes to the mapper without conversion, so the mapper's statement must read
        // the DTO fields.
        return getMapper().insertUserHisBatch(userDones);
    }

    @Override
    public int deleteAllUserDone(String batchId) {
        return getMapper().deleteAllUserDone(batchId);
    }

    @Override
    public List<NWfUserDoneDo> queryAll(NWfUserDoneDto dto) {

        // Unlike selectList, no batch id reaches the mapper here, because its queryAll takes no
        // arguments.
        List<NWfUserDonePO> list = getMapper().queryAll();
        return beansCopy(list,NWfUserDoneDo.class);
    }

    @Override
    public int insertSelective(NWfUserDoneDo nWfUserDoneDo) {
        // The domain object is converted before the insert, and the mapper's int result is
        // returned as is.
        NWfUserDonePO nWfUserDonePO = (NWfUserDonePO)beanCopy(nWfUserDoneDo,NWfUserDonePO.class);
        return getMapper().insertSelective(nWfUserDonePO);
    }
}
