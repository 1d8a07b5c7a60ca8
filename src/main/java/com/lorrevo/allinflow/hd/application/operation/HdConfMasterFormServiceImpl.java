/*
 * Service for form configuration records built on BaseServiceImpl. Most methods forward straight
 * to the base implementation and return its result; only the insert adds a step of its own.
 */
package com.lorrevo.allinflow.hd.application.operation;

import com.lorrevo.allinflow.hd.acl.repository.HdConfMasterFormRepository;
import com.lorrevo.allinflow.hd.domain.entity.HdConfMasterFormDO;
import com.lorrevo.allinflow.hd.facade.operation.HdConfMasterFormService;
import com.lorrevo.allinflow.hd.facade.operation.dto.HdConfMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.DateDataVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 表单配置信息服务
 */
@Service("HdConfMasterFormServiceImpl")
public class HdConfMasterFormServiceImpl extends BaseServiceImpl<HdConfMasterFormDTO, HdConfMasterFormDO, HdConfMasterFormRepository> implements HdConfMasterFormService {


    @Override
    public int insertSingle(HdConfMasterFormDTO input) {
        // Stamps the creation time with the current date from DateDataVO before the base insert,
        // overwriting any createTime the caller set.
        input.setCreateTime(DateDataVO.getCurrentDateYYYYMMDD());
        int output = super.insertSingle(input);
        return output;
    }

    @Override
    public int updateByPk(HdConfMasterFormDTO input) {
        int output = super.updateByPk(input);
        return output;
    }

    @Override
    public HdConfMasterFormDTO queryByPk(HdConfMasterFormDTO input) {
        HdConfMasterFormDTO output = super.queryByPk(input);
        return output;
    }

    @Override
    public int deleteByPk(HdConfMasterFormDTO input) {
        int output = super.deleteByPk(input);
        return output;
    }

    @Override
    public List<HdConfMasterFormDTO> queryList(HdConfMasterFormDTO input) {
        // Delegates to queryListByPage rather than a plain list query, so the call goes through
        // the base class's paged query with input as its condition.
        List<HdConfMasterFormDTO> output = super.queryListByPage(input);
        return output;
    }


}
