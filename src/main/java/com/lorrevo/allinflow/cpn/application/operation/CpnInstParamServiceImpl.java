/*
 * Implements CpnInstParamService for the parameter values bound to a component within a flow, and
 * is registered under the bean name "CpnTechParamServiceImpl", which is the name qualifiers must
 * use. Each method makes a single call to CpnInstParamRepository. Inputs become CpnInstParamDO
 * through beanCopy or beansCopy wherever the repository takes entities, and result lists are
 * converted back to CpnInstParamDTO. Lookups are keyed by flowId with cpnId, by a taskId, or by
 * the flow, flow-node and component-node triple.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.CpnInstParamRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnInstParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.CpnInstParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnInstParamDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>构件技术参数业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：queryCpnTechParamList(查询构件技术参数信息列表);queryInfo(根据流程编号和构件编号查询技术参数配置信息)
 *                   deleteCpnTechParam(删除构件技术参数配置);insertInfo(新增构件技术参数)
 *                   updateInfo(更新构件技术参数信息);queryByCpnId(根据requestBody构件参数编号属性查询构件参数)
 *                   queryCpnConfParam(查询流程所有节点下配置参数信息); queryByFlowParam(根据参数名称、编码查询技术参数)
 *                   queryBaseCpnParam(根据节点编号查询构件默认基本参数)</p>
 *
 */
@SuppressWarnings("all")
@Service("CpnTechParamServiceImpl")
public class CpnInstParamServiceImpl extends BaseServiceImpl<CpnInstParamDTO, CpnInstParamDO, CpnInstParamRepository> implements CpnInstParamService {

    @Autowired
    private CpnInstParamRepository cpnInstParamRepository;

    @Override
    public int insertInfo(CpnInstParamDTO input,List<CpnConfParamDTO> list) {
        CpnInstParamDO cpnTechParamDO=(CpnInstParamDO)beanCopy(input,CpnInstParamDO.class);
        // Only the instance record is converted; the configuration-parameter list reaches the
        // repository as DTOs, so the repository, not this method, relates the two.
        return cpnInstParamRepository.insertInfo(cpnTechParamDO,list);
    }

    @Override
    public List<CpnInstParamDTO> queryCpnTechParamList(CpnInstParamDTO cpnTechParamDTO) {
        // The query DTO itself is the filter; no DO is built for it.
        List<CpnInstParamDO> list=cpnInstParamRepository.queryCpnTechParamList(cpnTechParamDTO);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public List<CpnInstParamDTO> queryInfo(String flowId, String cpnId) {
        List<CpnInstParamDO> list=cpnInstParamRepository.queryInfo(flowId,cpnId);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public int deleteCpnTechParam(CpnInstParamDTO uploadObj) {
        CpnInstParamDO cpnTechParamDO = (CpnInstParamDO)beanCopy(uploadObj,CpnInstParamDO.class);
        return cpnInstParamRepository.deleteCpnTechParam(cpnTechParamDO);
    }


    @Override
    public int updateInfo(List<CpnInstParamDTO> input) {
        // The whole list is converted and then updated in one repository call, and the returned
        // int is whatever that call reports for the batch.
        List<CpnInstParamDO> list=beansCopy(input,CpnInstParamDO.class);
        return cpnInstParamRepository.updateInfo(list);
    }

    @Override
    public List<CpnInstParamDTO> queryByCpnId(String flowId, String cpnId) {
        List<CpnInstParamDO> list=cpnInstParamRepository.queryByCpnId(flowId,cpnId);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public List<CpnInstParamDTO> queryCpnConfParam(String taskId) {
        List<CpnInstParamDO> list=cpnInstParamRepository.queryCpnConfParam(taskId);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public List<CpnInstParamDTO> queryByFlowParam(String flowId, String flowNodeId, String cpnNodeId) {
        // queryByFlowParam and queryBaseCpnParam take the same three identifiers but call
        // different repository queries, so what each returns depends on what that query selects.
        List<CpnInstParamDO> list=cpnInstParamRepository.queryByFlowParam(flowId,flowNodeId,cpnNodeId);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public List<CpnInstParamDTO> queryBaseCpnParam(String flowId, String flowNodeId, String cpnNodeId) {
        List<CpnInstParamDO> list=cpnInstParamRepository.queryBaseCpnParam(flowId,flowNodeId,cpnNodeId);
        return beansCopy(list,CpnInstParamDTO.class);
    }

    @Override
    public int batchInfo(List<CpnInstParamDTO> output) {
        // Unlike updateInfo, this passes the DTO list to the repository without converting it.
        int num = cpnInstParamRepository.batchInfo(output);
        return num;
    }
}
