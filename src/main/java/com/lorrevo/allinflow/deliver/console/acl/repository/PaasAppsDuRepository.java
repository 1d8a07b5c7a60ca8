/*
 * Data access for PaasAppsDuDO rows. Beyond BaseRepository it adds a delete keyed by app id and
 * five list queries, each filtered by a PaasAppsDuDO. Three of those queries carry the ByPage
 * suffix.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsDuDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;
import java.util.List;

public interface PaasAppsDuRepository extends BaseRepository<PaasAppsDuDO> {

    int deleteByAppId(PaasAppsDuDO inPaasAppsDuDO);

    List<PaasAppsDuDO> querySubsInfoDuAllByPage(PaasAppsDuDO paasAppsDuDO);

    List<PaasAppsDuDO> querySubsAppDeployNum(PaasAppsDuDO paasAppsDuDO);

    List<PaasAppsDuDO> queryDistinctDuAllByPage(PaasAppsDuDO paasAppsDuDO);

    List<PaasAppsDuDO> queryDuEcsAllByPage(PaasAppsDuDO paasAppsDuDO);

    List<PaasAppsDuDO> querySubsAllDu(PaasAppsDuDO paasAppsDuDO);
}
