/*
 * Counts the failing check-result detail records that match a filter. The domain object is copied
 * into a persistence object and passed to the mapper's queryFailNum. Mapper access, bean copying
 * and the logger come from the inherited base repository.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckResultDtlRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDtlDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.SCheckResultDtlMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckResultDtlPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("sCheckResultDtlRepositoryImpl")
public class SCheckResultDtlRepositoryImpl extends BaseRepositoryImpl<SCheckResultDtlDO, SCheckResultDtlPO, SCheckResultDtlMapper> implements SCheckResultDtlRepository {

	@Override
	public int queryFailNum(SCheckResultDtlDO inSCheckResultDtlDO) {

		// A null argument fails here with a NullPointerException. This happens before the try
		// block, so it is not turned into -1.
		logger.debug("当前修改数据为:" + inSCheckResultDtlDO.toString());

		int num = 0;

		try {
			SCheckResultDtlPO sCheckResultDtl = new SCheckResultDtlPO();
			beanCopy(inSCheckResultDtlDO, sCheckResultDtl);
			num = super.getMapper().queryFailNum(sCheckResultDtl);
		} catch (Exception e) {
			logger.error("修改数据发生异常!", e);
			// Any exception from copying or from the query is logged and returned as -1, which
			// keeps a failure apart from a real count of zero.
			num = -1;
		}

		logger.debug("根据条件:" + inSCheckResultDtlDO + "修改的数据条数为" + num);
		return num;
	}

}
