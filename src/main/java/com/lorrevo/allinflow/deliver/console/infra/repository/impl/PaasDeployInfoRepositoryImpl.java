/*
 * Maps PaasDeployInfoDO requests onto PaasDeployInfoMapper calls, copying the DO into a PO before
 * each call and converting list results back. Error handling differs per method.
 * batchDeleteByAppIds and queryMaxAppPort catch everything and return -1, while queryAllBySubsCode
 * and deleteByCond let exceptions reach the caller.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDeployInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDeployInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDeployInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDeployInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasDeployInfoRepository")
public class PaasDeployInfoRepositoryImpl extends BaseRepositoryImpl<PaasDeployInfoDO,PaasDeployInfoPO,PaasDeployInfoMapper> implements PaasDeployInfoRepository {


    /**
     * Runs the mapper's ByPage statement, gives the PO results and query PO to pageSet, then
     * converts them to DOs. There is no try block, so a null mapper result fails at size() and the
     * exception propagates.
     */
    @Override
    public List<PaasDeployInfoDO> queryAllBySubsCode(PaasDeployInfoDO paasDeployInfoDO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<PaasDeployInfoDO> list = null;
        PaasDeployInfoPO paasDeployInfoPO = new PaasDeployInfoPO();
        beanCopy(paasDeployInfoDO, paasDeployInfoPO);
        List<PaasDeployInfoPO> paasDeployInfos = getMapper().queryAllBySubsCodeByPage(paasDeployInfoPO);
        logger.debug("查看当前用户对应的数据信息的结果集数量为:" + paasDeployInfos.size());
        pageSet(paasDeployInfos, paasDeployInfoPO);
        list = this.beansCopy(paasDeployInfos, PaasDeployInfoDO.class);
        return list;
    }


    /**
     * 批量删除应用部署信息
     */
    @Override
    public int batchDeleteByAppIds(List<String> appIdList) {
        // The result is the count from one mapper call covering the whole id list, or -1 if that
        // call throws.
        int num = 0;
        try {
            num = getMapper().batchDeleteByAppIds(appIdList);
            logger.info("根据参数:"+ JSON.toJSONString(appIdList) +"，删除的数据大小为:" + num);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        return num;
    }

	/**
	 * Returns whatever the mapper yields, which may be null, or -1 on any exception, so callers
	 * must handle both values.
	 */
	@Override
	public Integer queryMaxAppPort(PaasDeployInfoDO inPaasDeployInfoDO) {
		try {
			PaasDeployInfoPO paasDeployInfo = new PaasDeployInfoPO();
			beanCopy(inPaasDeployInfoDO, paasDeployInfo);
			Integer port = getMapper().queryMaxAppPort(paasDeployInfo);
			logger.info("根据appId统计所在服务器的最大已端口 " + port);
			return port;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("根据appId统计所在服务器的最大已端口异常!", e);
			return -1;
		}
	}

	@Override
	public Integer deleteByCond(PaasDeployInfoDO param) {
		// No exception handling here, so mapper failures reach the caller.
		return getMapper().deleteByCond(this.beanCopy(param, PaasDeployInfoPO.class));
	}
}
