/*
 * Data access for PaasDeployInfoDO rows, adding a subs-code list query, a bulk delete over a list
 * of app ids, a lookup of the largest app port and a condition-based delete.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDeployInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasDeployInfoRepository extends BaseRepository<PaasDeployInfoDO> {

    List<PaasDeployInfoDO> queryAllBySubsCode(PaasDeployInfoDO paasDeployInfoDO);

    int batchDeleteByAppIds(List<String> appIdList);

    Integer queryMaxAppPort(PaasDeployInfoDO inPaasDeployInfoDO);

    Integer deleteByCond(PaasDeployInfoDO param);
}
