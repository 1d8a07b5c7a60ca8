/*
 * Declares MyBatis operations on NWfUserDone records: listing and deletion by batch, batch insert
 * from DTOs, an unfiltered listing, and selective insert and update.
 */
package com.lorrevo.allinflow.flow.consolse.infra.persistence.mapper;

import com.lorrevo.allinflow.flow.console.facade.dto.NWfUserDoneDto;
import com.lorrevo.allinflow.flow.consolse.infra.persistence.po.NWfUserDonePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 数据访问接口
 */
public interface NWfUserDoneMapper extends BaseMapper<NWfUserDonePO> {

    List<NWfUserDonePO> selectList(@Param("batchId") String batchId);

    int insertUserHisBatch(List<NWfUserDoneDto> userDoneDtos);

    int deleteAllUserDone(@Param("batchId") String batchId);

    /**
     * Takes no arguments, so any filtering happens in the mapped statement.
     */
    List<NWfUserDonePO> queryAll();

    int insertSelective(NWfUserDonePO po);

    int updateSelective(NWfUserDonePO po);
}
