/*
 * Manages the conditions attached to plugin route branches and passes each call to
 * PluginConfRouteCondRepository. Queries and single inserts convert between PluginConfRouteCondDO
 * and PluginConfRouteCondDTO. updateInfo takes a mixed list and saves it as one insert batch and
 * one update batch, split by whether each item already has a condId.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRouteCondRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRouteCondDO;
import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRouteCondService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRouteCondDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>路由分支条件表业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：queryByCondition(根据分支编号查询条件); queryByInfo(根据条件来查询分支条件)
 *                   insertInfo(新增路由分支条件); updateInfo(更新路由分支条件)
 *                   deleteCpnConfRouteBranch(删除路由分支条件配置)</p>
 *
 */
@Service("PluginConfRouteCondServiceImpl")
public class PluginConfRouteCondServiceImpl extends BaseServiceImpl<PluginConfRouteCondDTO, PluginConfRouteCondDO, PluginConfRouteCondRepository> implements PluginConfRouteCondService {

    @Autowired
    private PluginConfRouteCondRepository pluginConfRouteCondRepository;

    @SuppressWarnings("all")
    @Override
    public List<PluginConfRouteCondDTO> queryByCondition(PluginConfRouteCondDTO input){
        List<PluginConfRouteCondDO> list=pluginConfRouteCondRepository.queryByCondition(input);
        return beansCopy(list, PluginConfRouteCondDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public PluginConfRouteCondDTO queryByInfo(PluginConfRouteCondDTO input){
        PluginConfRouteCondDO pluginConfRouteCondDO =pluginConfRouteCondRepository.queryByInfo(input);
        return beanCopy(pluginConfRouteCondDO, PluginConfRouteCondDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public int insertInfo(PluginConfRouteCondDTO input) {
        PluginConfRouteCondDO pluginConfRouteCondDO=(PluginConfRouteCondDO)beanCopy(input, PluginConfRouteCondDO.class);
        return pluginConfRouteCondRepository.insertInfo(pluginConfRouteCondDO);
    }

    @SuppressWarnings("all")
    @Override
    public int updateInfo(List<PluginConfRouteCondDTO> input){
        // Running total of affected rows. It stays 0 when the input list is empty, and in that
        // case the repository is never called.
        int count = 0;
        List<PluginConfRouteCondDTO> insertList = new ArrayList<>();
        List<PluginConfRouteCondDTO> updateList = new ArrayList<>();
        for (PluginConfRouteCondDTO doamin : input){
            String condId = doamin.getCondId();
            // isNotEmpty treats null and "" alike, so an item counts as existing only when it
            // carries a non-empty condId. For example, condIds "C1", null and "" give one update
            // and two inserts. A null input list fails at the loop.
            if (StringUtils.isNotEmpty(condId)){
                updateList.add(doamin);
            }else {
                insertList.add(doamin);
            }
        }
        // Inserts run before updates, and each batch is skipped when it is empty. The result is
        // the insert count plus the update count, as the repository reports them.
        if (CollectionUtils.isNotEmpty(insertList)){
            count = pluginConfRouteCondRepository.insertList(insertList);
        }

        if (CollectionUtils.isNotEmpty(updateList)){
            count += pluginConfRouteCondRepository.updateList(updateList);
        }

		return count;
    }

    @Override
    public int deleteCpnConfRouteBranch(PluginConfRouteCondDTO cond) {
        // The condition DTO goes to the repository without conversion.
        return pluginConfRouteCondRepository.deleteCpnConfRouteBranch(cond);
    }
}
