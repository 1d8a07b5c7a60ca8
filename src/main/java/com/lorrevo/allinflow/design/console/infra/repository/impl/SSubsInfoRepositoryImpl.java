/*
 * Reads SSubsInfo data through SSubsInfoMapper: the highest sort order, the next numbered code for
 * a solution type, and all rows except one subs id as domain objects. Each method logs any
 * exception and rethrows it wrapped in a RuntimeException, so callers only see unchecked failures.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.SSubsInfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 数据仓库实现
 */
@Repository("sSubsInfoRepository")
public class SSubsInfoRepositoryImpl extends
        BaseRepositoryImpl<SSubsInfoDO, SSubsInfoPO, SSubsInfoMapper> implements SSubsInfoRepository {

    /**
     * 获取SSubsInfo表中的最大排序号
     */
    @Override
    public Integer querySSubsInfoMaxOrder() {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        // A null from the mapper is returned unchanged, so callers must handle it.
        Integer result = null;
        try {
            result = getMapper().querySSubsInfoPOMaxOrder();
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return result;
    }

    /**
     * 根据解决方案的类型来获取SSubsInfo表中的最大派生编号
     */
    @Override
    public String querySSubsInfoMaxOrderWithPrefix(String solutionType) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        String result = null;
        try {
            String year  = CurrentDateUtil.getYear();
            // The prefix is the solution type followed by the year string minus its first two
            // characters, so a four-character year contributes its last two.
            year = StringUtils.substring(year,2);
            String prefix = solutionType + year;
            result = getMapper().querySSubsInfoMaxOrderWithPrefix(prefix);
            // When no code exists for this prefix, the base prefix plus 000 is used, so the first
            // code ends in 001.
            if(StringUtils.isBlank(result)){
                result = prefix + "000";
            }
            // The last three characters are the counter: for prefix P and a stored maximum P007,
            // 007 parses to 7 and the result is P008. A non-digit ending makes parseInt throw,
            // which the catch wraps. Past 999, leftPad does not truncate, so the counter grows to
            // four digits.
            String numStr = StringUtils.substring(result, result.length()-3);
            int num = Integer.parseInt(numStr);
            String seq = prefix + StringUtils.leftPad(String.valueOf(num+1),3,"0");
            result = seq;
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return result;
    }

    /**
     * Loads the rows that exclude the given subs id and copies each PO into an SSubsInfoDO with
     * beansCopy.
     */
    @Override
    public List<SSubsInfoDO> queryAllExcludeSelf(String subsId) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<SSubsInfoDO> list = null;
        try {
            List<SSubsInfoPO> sSubsInfos = getMapper().queryAllExcludeSelf(subsId);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + sSubsInfos.size());
            list = beansCopy(sSubsInfos, SSubsInfoDO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return list;
    }
}
