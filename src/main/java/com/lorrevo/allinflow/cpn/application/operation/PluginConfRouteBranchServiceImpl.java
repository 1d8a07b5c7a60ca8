/*
 * Handles route-branch configuration for plugins through PluginConfRouteBranchService, with
 * generic CRUD inherited from BaseServiceImpl. Every custom method makes exactly one call to
 * PluginConfRouteBranchRepository. Inserts and updates first convert the DTO to
 * PluginConfRouteBranchDO, queries convert their results back to DTOs, and both deletes pass the
 * DTO through unchanged.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRouteBranchRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteBranchDO;
import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteBranchService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteBranchDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>路由分支业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：queryByCondition(根据条件查询路由分支信息)
 *                   queryByInfo(根据流程编号选中节点输入流程输出流程查询分支信息); deleteCpnConfRouteBranch（删除路由分支）
 *                   insertInfo(新增路由分支信息); updateInfo(更新路由分支信息);
 *                   deleteByFlowInfo(根据流程编号和路由分支编号删除分支配置)</p>
 *
 */
@Service("PluginConfRouteBranchServiceImpl")
public class PluginConfRouteBranchServiceImpl extends BaseServiceImpl<PluginConfRouteBranchDTO, PluginConfRouteBranchDO, PluginConfRouteBranchRepository> implements PluginConfRouteBranchService {

    @Autowired
    private PluginConfRouteBranchRepository pluginConfRouteBranchRepository;

    @SuppressWarnings("all")
    @Override
    public List<PluginConfRouteBranchDTO> queryByCondition(PluginConfRouteBranchDTO input){
        // The DTO serves directly as the search criteria, and each returned row is converted to a
        // DTO.
        List<PluginConfRouteBranchDO> list=pluginConfRouteBranchRepository.queryByCondition(input);
        return beansCopy(list, PluginConfRouteBranchDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public PluginConfRouteBranchDTO queryByInfo(PluginConfRouteBranchDTO input){
        // A single branch is expected. Its conversion goes through beanCopy, so what a missing row
        // yields depends on that helper.
        PluginConfRouteBranchDO pluginConfRouteBranchDO =pluginConfRouteBranchRepository.queryByInfo(input);
        return beanCopy(pluginConfRouteBranchDO, PluginConfRouteBranchDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public int insertInfo(PluginConfRouteBranchDTO input) {
        // Converted before insertion because the repository takes the entity type, not the DTO.
        PluginConfRouteBranchDO pluginConfRouteBranchDO=(PluginConfRouteBranchDO)beanCopy(input, PluginConfRouteBranchDO.class);
        return pluginConfRouteBranchRepository.insertInfo(pluginConfRouteBranchDO);
    }

    @SuppressWarnings("all")
    @Override
    public int updateInfo(PluginConfRouteBranchDTO input){
        PluginConfRouteBranchDO pluginConfRouteBranchDO=(PluginConfRouteBranchDO)beanCopy(input, PluginConfRouteBranchDO.class);
        return pluginConfRouteBranchRepository.updateInfo(pluginConfRouteBranchDO);
    }

    @Override
    public int deleteCpnConfRouteBranch(PluginConfRouteBranchDTO input) {
        // Both delete methods take a branch DTO; which of its fields select the rows to remove is
        // decided by the two repository queries, not here.
        return pluginConfRouteBranchRepository.deleteCpnConfRouteBranch(input);
    }

    @Override
    public int deleteByFlowInfo(PluginConfRouteBranchDTO  bean) {
        return pluginConfRouteBranchRepository.deleteByFlowInfo(bean);
    }
}
