/*
 * Mapper for PaasDeployInfoPO adding a list query, a delete by app id list, a max port query and a
 * conditional delete.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDeployInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasDeployInfoMapper extends BaseMapper<PaasDeployInfoPO> {

    List<PaasDeployInfoPO> queryAllBySubsCodeByPage(PaasDeployInfoPO po);

    /**
     * The sole List argument is exposed to the statement as collection and list.
     */
    int batchDeleteByAppIds(List<String> appIdList);

    /**
     * Integer, not int, so a null result reaches the caller; check before unboxing.
     */
    Integer queryMaxAppPort(PaasDeployInfoPO po);

    Integer deleteByCond(PaasDeployInfoPO po);
}
