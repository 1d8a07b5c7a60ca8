/*
 * Serves the node-configuration operations of CpnConfNodeService by handing each call to
 * CpnConfNodeRepository and converting between CpnConfNodeDO rows and CpnConfNodeDTO objects with
 * the inherited beanCopy and beansCopy helpers. Reads and updateInfo go through the injected
 * field, while the two deletes go through getRepository(). updateInfo is the one two-step path: it
 * looks the node up, then either updates or inserts it.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfNodeRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfNodeDO;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfNodeService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfNodeDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>构件节点配置业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：queryByBizCpnId(查询构件在所有流程中的引用关系))
 *                   deleteByBizCpnId(删除构件引用关系); delAllParamsByNodeId(先删除节点参数配置); queryInfo(根据节点编号查询构件节点信息）</p>
 *
 */
@Service("CpnConfNodeServiceImpl")
public class CpnConfNodeServiceImpl extends BaseServiceImpl<CpnConfNodeDTO, CpnConfNodeDO, CpnConfNodeRepository> implements CpnConfNodeService {

    /**
     * Injected by Spring; queryByBizCpnId, queryInfo and updateInfo read and write through this
     * field.
     */
    @Autowired
    private CpnConfNodeRepository cpnConfNodeRepository;

    /**
     * 根据构件编号查询构件节点配置信息列表
     */
    @SuppressWarnings("all")
    @Override
    public List<CpnConfNodeDTO> queryByBizCpnId(String bizCpnId) {

        List<CpnConfNodeDO> list=cpnConfNodeRepository.queryByBizCpnId(bizCpnId);

        return beansCopy(list, CpnConfNodeDTO.class);
    }

    @Override
    public int deleteByBizCpnId(String cpnId) {
        return this.getRepository().deleteByBizCpnId(cpnId);
    }

    @Override
    public int delAllParamsByNodeId(String nodeId) {
        return this.getRepository().delAllParamsByNodeId(nodeId);
    }

    @SuppressWarnings("all")
    @Override
    public CpnConfNodeDTO  queryInfo(String nodeId) {
        CpnConfNodeDO cpnConfNodeDO =cpnConfNodeRepository.queryInfo(nodeId);
        return beanCopy(cpnConfNodeDO,CpnConfNodeDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public int updateInfo(CpnConfNodeDTO input){
        // The stored row for the node decides the path. For example, a nodeId with no stored row
        // returns null here and the input is inserted, while a found row leads to an update. A
        // null input fails on getNodeId().
        CpnConfNodeDO info =cpnConfNodeRepository.queryInfo(input.getNodeId());
        CpnConfNodeDO cpnConfNodeDO =(CpnConfNodeDO)beanCopy(input,CpnConfNodeDO.class);
        if(info!=null){
            return cpnConfNodeRepository.updateInfo(cpnConfNodeDO);
        }else {
            return cpnConfNodeRepository.insertInfo(cpnConfNodeDO);
        }
    }


}
