/*
 * Reads and deletes check-result records. Each call converts the domain object into a persistence
 * object, calls the mapper, and, for reads, converts the rows back into domain objects. For the
 * paged query, the copied filter is handed to both the mapper and pageSet before the rows are
 * mapped back.
 */
package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.SCheckResultRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.SCheckResultDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.SCheckResultMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckResultPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("sCheckResultRepositoryImpl")
public class SCheckResultRepositoryImpl extends BaseRepositoryImpl<SCheckResultDO, SCheckResultPO, SCheckResultMapper> implements SCheckResultRepository {

	@Override
	public List<SCheckResultDO> queryRecentlySerialNoByPage(SCheckResultDO sCheckResultDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<SCheckResultDO> list = null;
		SCheckResultPO sCheckResultPO = new SCheckResultPO();
		// This copy runs before the try block, so an exception thrown here skips the logging
		// below.
		beanCopy(sCheckResultDO,sCheckResultPO);
		try {

			List<SCheckResultPO> sCheckResults = super.getMapper().queryRecentlySerialNoByPage(sCheckResultPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + sCheckResults.size());
			// pageSet receives both the raw result list and the filter object that carried the
			// paging fields into the query.
			pageSet(sCheckResults, sCheckResultPO);
			list = beansCopy(sCheckResults, SCheckResultDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
			// Failures are wrapped and rethrown, not turned into a sentinel, so a caller gets an
			// exception rather than the initial null list.
			throw new RuntimeException(e);
		}

		return list;
	}

	@Override
	public Integer deleteByCond(SCheckResultDO param) {
		// The mapper's count is returned unchanged, with no logging or exception handling here.
		return super.getMapper().deleteByCond(beanCopy(param, SCheckResultPO.class));

	}


}
