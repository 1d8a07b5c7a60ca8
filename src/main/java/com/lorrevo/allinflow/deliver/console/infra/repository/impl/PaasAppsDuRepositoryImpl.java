/*
 * Wraps PaasAppsDuMapper so callers work with PaasAppsDuDO while the mapper receives PaasAppsDuPO.
 * Every method follows the same path. It builds a fresh PO, fills it from the incoming DO with
 * beanCopy, and calls the matching mapper statement. List queries then hand the PO results to
 * pageSet and convert them back to DOs with beansCopy. Each method catches its own exceptions and
 * returns a sentinel instead of throwing: -1 for the delete and null for the queries, so callers
 * must check the return value.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAppsDuRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsDuDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasAppsDuMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasAppsDuPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasAppsDuRepositoryImpl")
public class PaasAppsDuRepositoryImpl extends
		BaseRepositoryImpl<PaasAppsDuDO, PaasAppsDuPO, PaasAppsDuMapper>
		implements PaasAppsDuRepository {

	/**
	 * Returns the mapper's deleted-row count, which is 0 when nothing matched, or -1 when copying
	 * or deleting throws.
	 */
	@Override
	public int deleteByAppId(PaasAppsDuDO inPaasAppsDuDO) {
		logger.debug("当前删除数据条件为:" + inPaasAppsDuDO);
		int num = 0;
		try {
			PaasAppsDuPO paasAppsDu = new PaasAppsDuPO();
			beanCopy(inPaasAppsDuDO, paasAppsDu);
			num = getMapper().deleteByAppId(paasAppsDu);
		} catch (Exception e) {
			logger.error("删除数据发生异常!", e);
			num = -1;
		}
		logger.debug("根据条件:" + inPaasAppsDuDO + "删除的数据条数为" + num);
		return num;
	}

	/**
	 * list stays null if the mapper call, pageSet or beansCopy throws. That includes a null mapper
	 * result reaching size().
	 */
	@Override
	public List<PaasAppsDuDO> querySubsInfoDuAllByPage(PaasAppsDuDO paasAppsDuDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<PaasAppsDuDO> list = null;
		try {
			PaasAppsDuPO paasAppsDuPO = new PaasAppsDuPO();
			beanCopy(paasAppsDuDO, paasAppsDuPO);
			List<PaasAppsDuPO> paasAppsDus = getMapper().querySubsInfoDuAllByPage(paasAppsDuPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
			// pageSet is called before beansCopy, with the mapper's own PO list and the query PO
			// built above.
			pageSet(paasAppsDus, paasAppsDuPO);
			list = this.beansCopy(paasAppsDus, PaasAppsDuDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Same copy, query, pageSet and convert sequence; only the mapper statement differs. A failure
	 * shows up as null rather than as a list.
	 */
	@Override
	public List<PaasAppsDuDO> querySubsAppDeployNum(PaasAppsDuDO paasAppsDuDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<PaasAppsDuDO> list = null;
		try {
			PaasAppsDuPO paasAppsDuPO = new PaasAppsDuPO();
			beanCopy(paasAppsDuDO, paasAppsDuPO);
			List<PaasAppsDuPO> paasAppsDus = getMapper().querySubsAppDeployNum(paasAppsDuPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
			pageSet(paasAppsDus, paasAppsDuPO);
			list = this.beansCopy(paasAppsDus, PaasAppsDuDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Same sequence against queryDistinctDuAllByPage; it returns null on any exception.
	 */
	@Override
	public List<PaasAppsDuDO> queryDistinctDuAllByPage(PaasAppsDuDO paasAppsDuDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<PaasAppsDuDO> list = null;
		try {
			PaasAppsDuPO paasAppsDuPO = new PaasAppsDuPO();
			beanCopy(paasAppsDuDO, paasAppsDuPO);
			List<PaasAppsDuPO> paasAppsDus = getMapper().queryDistinctDuAllByPage(paasAppsDuPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
			pageSet(paasAppsDus, paasAppsDuPO);
			list = this.beansCopy(paasAppsDus, PaasAppsDuDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Same sequence against queryDuEcsAllByPage; it returns null on any exception.
	 */
	@Override
	public List<PaasAppsDuDO> queryDuEcsAllByPage(PaasAppsDuDO paasAppsDuDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<PaasAppsDuDO> list = null;
		try {
			PaasAppsDuPO paasAppsDuPO = new PaasAppsDuPO();
			beanCopy(paasAppsDuDO, paasAppsDuPO);
			List<PaasAppsDuPO> paasAppsDus = getMapper().queryDuEcsAllByPage(paasAppsDuPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
			pageSet(paasAppsDus, paasAppsDuPO);
			list = this.beansCopy(paasAppsDus, PaasAppsDuDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}

	/**
	 * Same sequence against querySubsAllDu, including the pageSet call; it returns null on any
	 * exception.
	 */
	@Override
	public List<PaasAppsDuDO> querySubsAllDu(PaasAppsDuDO paasAppsDuDO) {
		logger.debug("当前查询本人所属数据信息的参数信息为:");
		List<PaasAppsDuDO> list = null;
		try {
			PaasAppsDuPO paasAppsDuPO = new PaasAppsDuPO();
			beanCopy(paasAppsDuDO, paasAppsDuPO);
			List<PaasAppsDuPO> paasAppsDus = getMapper().querySubsAllDu(paasAppsDuPO);
			logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
			pageSet(paasAppsDus, paasAppsDuPO);
			list = this.beansCopy(paasAppsDus, PaasAppsDuDO.class);
		} catch (Exception e) {
			logger.error("数据转换出现异常!", e);
		}
		return list;
	}
}
