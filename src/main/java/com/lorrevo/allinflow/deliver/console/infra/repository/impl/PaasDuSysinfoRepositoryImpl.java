/*
 * Writes delivery-unit system-info rows, either one by one as insert-or-update or through a
 * condition delete. updateByList stamps each row with the given user and the current time. It
 * looks each row up by primary key, updates it when found and inserts it otherwise.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuSysinfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuSysinfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasDuSysinfoRepositoryImpl")
public class PaasDuSysinfoRepositoryImpl extends BaseRepositoryImpl<PaasDuSysinfoDO, PaasDuSysinfoPO, PaasDuSysinfoMapper> implements PaasDuSysinfoRepository {

    /**
     * Example: three rows, two existing, with each mapper call returning 1, give 3; an empty list
     * gives 0. Any exception gives -1, even though earlier rows may already be written. A null
     * list fails at size(), outside the try.
     */
    @Override
    public int updateByList(List<PaasDuSysinfoDO> paasDuSysinfoList, String userId) {
        logger.debug("当前修改数据为:" + paasDuSysinfoList.size());
        int num = 0;
        try {
            String nowTime = CurrentDateUtil.getTodayDateEx2();
            List<PaasDuSysinfoPO> list = this.beansCopy(paasDuSysinfoList, PaasDuSysinfoPO.class);
            for(PaasDuSysinfoPO duSys : list) {
                // These are set on every row, including rows that go down the updateByPk path.
                duSys.setCreateUser(userId);
                duSys.setCreateTime(nowTime);
                PaasDuSysinfoPO checkObj = this.getMapper().queryByPk(duSys);
                if(checkObj!=null){
                    num += this.getMapper().updateByPk(duSys);
                }else{
                    // A new row is inserted through batchInsert with a one-element list.
                    num += this.getMapper().batchInsert(Arrays.asList(duSys));
                }
            }
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:列表修改的数据条数为" + num);
        return num;
    }

    @Override
    public Integer deleteByCond(PaasDuSysinfoDO param) {
        // Exceptions are not caught here and reach the caller.
        return getMapper().deleteByCond(this.beanCopy(param, PaasDuSysinfoPO.class));
    }
}
