/*
 * Read-only service for form processing log records. It overrides only the lookup by primary key
 * and the list query, both of which forward to BaseServiceImpl, and it adds no insert, update or
 * delete of its own.
 */
package com.lorrevo.allinflow.hd.application.operation;

import com.lorrevo.allinflow.hd.acl.repository.HdInstLogFormRepository;
import com.lorrevo.allinflow.hd.domain.entity.HdInstLogFormDO;
import com.lorrevo.allinflow.hd.facade.operation.HdInstLogFormService;
import com.lorrevo.allinflow.hd.facade.operation.dto.HdInstLogFormDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 表单处理日志服务
 */
@Service("HdInstLogFormServiceImpl")
public class HdInstLogFormServiceImpl extends BaseServiceImpl<HdInstLogFormDTO, HdInstLogFormDO, HdInstLogFormRepository> implements HdInstLogFormService {


    @Override
    public HdInstLogFormDTO queryByPk(HdInstLogFormDTO input) {
        HdInstLogFormDTO output = super.queryByPk(input);
        return output;
    }

    @Override
    public List<HdInstLogFormDTO> queryList(HdInstLogFormDTO input) {
        // List queries go through the base paged query, with input as the condition.
        List<HdInstLogFormDTO> output = super.queryListByPage(input);
        return output;
    }


}
