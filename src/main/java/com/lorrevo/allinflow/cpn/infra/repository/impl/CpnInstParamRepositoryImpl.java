/*
 * Repository for component instance parameters, stored per flow and per component. Its main write,
 * insertInfo, expands a list of configured parameter DTOs into one instance row each, all stamped
 * with the same flow, component id and name, and sends them in a single batch insert. Other writes
 * and lookups either convert between domain and persistence objects or pass keys and DTOs to the
 * mapper, with results converted to domain objects.
 */
package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.CpnInstParamRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnInstParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.CpnInstParamMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.CpnInstParamPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 组件实例化参数配置服务实现类
 *
 */
@Service("cpnTechParamRepositoryImpl")
public class CpnInstParamRepositoryImpl extends BaseRepositoryImpl<CpnInstParamDO, CpnInstParamPO, CpnInstParamMapper> implements CpnInstParamRepository {


    /**
     * The list must not be null, since its size is read first. Every row shares the flow id,
     * component id and name from cpnInstParamDO. Each DTO supplies only the data input name and
     * the adaptation type, and the assign operator is always "=". For example, two DTOs with
     * flowId F and cpnId C yield two rows with flow F and component C that differ only in those
     * two fields. The return value is the count the mapper's batch insert reports.
     */
    @Override
    public int insertInfo(CpnInstParamDO cpnInstParamDO, List<CpnConfParamDTO> list) {
        String  batchId = cpnInstParamDO.getFlowId();
        String cpnId = cpnInstParamDO.getCpnId();
        String cpnName = cpnInstParamDO.getCpnName();
        List<CpnInstParamPO>  cpnInstParamPOList = new ArrayList<>();
         for(int i=0;i<list.size();i++){
             CpnInstParamPO  cpnInstParamPO = new CpnInstParamPO();
             cpnInstParamPO.setFlowId(batchId);
             cpnInstParamPO.setCpnId(cpnId);
             cpnInstParamPO.setCpnName(cpnName);
             cpnInstParamPO.setCpnDataInput(list.get(i).getParamName());
             // String.valueOf stores the evaluation method as text, because the row field is a
             // string.
             cpnInstParamPO.setCpnAdapType(String.valueOf(list.get(i).getInEvalMethod()));
             cpnInstParamPO.setCpnAssignOperate("=");
             cpnInstParamPOList.add(cpnInstParamPO);
        }
         return getMapper().insertList(cpnInstParamPOList);
    }

    @Override
    public List<CpnInstParamDO> queryCpnTechParamList(CpnInstParamDTO input) {
        List<CpnInstParamPO> lsit = getMapper().queryCpnTechParamList(input);
        return beansCopy(lsit,CpnInstParamDO.class);
    }

    @Override
    public List<CpnInstParamDO> queryInfo(String flowId, String cpnId) {
        List<CpnInstParamPO> cpnInstParamPOList = getMapper().queryInfo(flowId,cpnId);
        return beansCopy(cpnInstParamPOList,CpnInstParamDO.class);
    }

    @Override
    public int deleteCpnTechParam(CpnInstParamDO input) {
        CpnInstParamPO cpnInstParamPO = beanCopy(input,CpnInstParamPO.class);
        return getMapper().deleteCpnTechParam(cpnInstParamPO);
    }

    @Override
    public int updateInfo(List<CpnInstParamDO> input) {
        List<CpnInstParamPO> cpnInstParamPOList = beansCopy(input,CpnInstParamPO.class);
        return getMapper().updateInfo(cpnInstParamPOList);
    }

    /**
     * Uses the same two keys as queryInfo, but wrapped in a persistence object because this mapper
     * query takes one object as its parameter.
     */
    @Override
    public List<CpnInstParamDO> queryByCpnId(String flowId, String cpnId) {
        CpnInstParamPO cpnInstParamPO = new CpnInstParamPO();
        cpnInstParamPO.setFlowId(flowId);
        cpnInstParamPO.setCpnId(cpnId);
        List<CpnInstParamPO> list = getMapper().queryByCpnId(cpnInstParamPO);
        return beansCopy(list,CpnInstParamDO.class);
    }

    @Override
    public List<CpnInstParamDO> queryCpnConfParam(String taskId) {
        List<CpnInstParamPO> list = getMapper().queryCpnConfParam(taskId);
        return beansCopy(list,CpnInstParamDO.class);
    }

    @Override
    public List<CpnInstParamDO> queryByFlowParam(String flowId, String flowNodeId, String cpnNodeId) {
        List<CpnInstParamPO> list = getMapper().queryByFlowParam(flowId,flowNodeId,cpnNodeId);
        return beansCopy(list,CpnInstParamDO.class);
    }

    @Override
    public List<CpnInstParamDO> queryBaseCpnParam(String flowId, String flowNodeId, String cpnNodeId) {
        List<CpnInstParamPO> list = getMapper().queryBaseCpnParam(flowId,flowNodeId,cpnNodeId);
        return beansCopy(list,CpnInstParamDO.class);
    }

    @Override
    public int batchInfo(List<CpnInstParamDTO> output) {
        return getMapper().batchInfo(output);
    }
}
