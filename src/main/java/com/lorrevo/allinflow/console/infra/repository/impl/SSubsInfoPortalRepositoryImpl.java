/*
 * Queries SSubsInfo records on top of BaseRepositoryImpl. Each method turns an SSubsInfoDO or a
 * raw map into what SSubsInfoPortalMapper expects and runs one statement. It then returns either
 * POs converted to SSubsInfoDO or raw column maps. The paged summary queries pass a PO to the
 * mapper and then copy that PO's total back onto the caller's DO. The earlier methods wrap their
 * work in try/catch; queryAllExcludeSelf and querySSubsInfoMaxOrderWithPrefix return null, or a
 * partial value, when they fail, and the others log and rethrow. The later ones let
 * exceptions reach the caller.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.SSubsInfoPortalRepository;
import com.lorrevo.allinflow.console.infra.persistence.mapper.SSubsInfoPortalMapper;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * ClassName: console.SSubsInfoPortalRepositoryImpl
 * <p>
 * Description: [前端服务用表服务实现类]
 */
@Repository("sSubsInfoPortalRepositoryImpl")
public class SSubsInfoPortalRepositoryImpl extends BaseRepositoryImpl<SSubsInfoDO, SSubsInfoPO, SSubsInfoPortalMapper> implements SSubsInfoPortalRepository {

    public Integer querySSubsInfoMaxOrder() {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        Integer result = null;
        try{
            // A null result means that the mapper itself returned null; a failed call is rethrown.
            result = this.getMapper().querySSubsInfoPOMaxOrder();
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return result ;
    }

    public String querySSubsInfoMaxOrderWithPrefix(String solutionType) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        String result = null;
        try{
            String year = CurrentDateUtil.getYear();
            // Keeps the year from index 2 on, so a four-digit year adds its last two digits, and
            // prefix becomes solutionType followed by those digits.
            year = StringUtils.substring(year, 2);
            String prefix = solutionType + year;
            result = this.getMapper().querySSubsInfoMaxOrderWithPrefix(prefix);
            // When no id exists yet for this prefix, the seed prefix + "000" is used, so the first
            // id issued is prefix + "001".
            if(StringUtils.isBlank(result)){
                result = prefix + "000";
            }
            // The characters after the prefix are the counter. A stored prefix + "041" parses to 41,
            // and the next id is prefix + "042". At 999 the increment gives 1000, which leftPad leaves
            // as it is, so the id grows to four counter digits.
            String numStr = StringUtils.substring(result, prefix.length());
            // If those characters are not digits, parseInt throws. The catch then leaves result
            // holding the mapper's value or the "000" seed, not null.
            int num = Integer.parseInt(numStr);
            String seq = prefix + StringUtils.leftPad(String.valueOf((num + 1)),3, "0");
            result =  seq;

        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return result ;
    }


    public List<SSubsInfoDO> queryAllExcludeSelf(String subsId) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<SSubsInfoDO> list = null;
        try{
            List<SSubsInfoPO> sSubsInfos = this.getMapper().queryAllExcludeSelf(subsId);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + sSubsInfos.size());
            list = beansCopy(sSubsInfos,SSubsInfoDO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return list ;
    }
    @Override
    public List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoDO sSubsInfoDO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<Map<String, Object>> list = null;
        SSubsInfoPO sSubsInfoPO = new SSubsInfoPO();
        // beanCopy runs outside the try, so a failure here propagates instead of producing a null
        // return.
        beanCopy(sSubsInfoDO, sSubsInfoPO);
        try{
            list =  this.getMapper().queryDdspaasSummaryByPage(sSubsInfoPO);
            // The mapper received the PO, so any total it produces lands there. It is copied back
            // so the caller's DO carries it.
            sSubsInfoDO.setTotal(sSubsInfoPO.getTotal());
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + list.size());
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list ;
    }

    @Override
    public List<Map<String, Object>> querySubsSummary(SSubsInfoDO sSubsInfoDO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<Map<String, Object>> list = null;
        SSubsInfoPO sSubsInfoPO = new SSubsInfoPO();
        beanCopy(sSubsInfoDO, sSubsInfoPO);
        try{
            list =  this.getMapper().querySubsSummary(sSubsInfoPO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + list.size());
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list ;
    }

    @Override
    public Integer countSubsInfoTbNum(String subsId) {
        logger.debug("当前查询本人所属机构数据信息的参数信息为:" + subsId);
        // From here to the end of the class there is no exception handling, so mapper failures
        // reach the caller directly.
        Integer count = this.getMapper().countSubsInfoTbNum(subsId);
        logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + count);
        return count;
    }

    @Override
    public List<Map<String, Object>> querySummary(Map<String, Object> param) {
        return this.getMapper().querySummary(param);
    }

    @Override
    public List<Map<String, Object>> querySubsInfoSummaryByPage(SSubsInfoDO param) {
        SSubsInfoPO poParam = this.beanCopy(param, SSubsInfoPO.class);
        List<Map<String, Object>> outputVO = this.getMapper().querySubsInfoSummaryByPage(poParam);
        param.setTotal(poParam.getTotal());
        return outputVO;
    }

    @Override
    public List<Map<String, Object>> querySummaryBySolutionTypeGroup(SSubsInfoDO param) {
        SSubsInfoPO poParam = this.beanCopy(param, SSubsInfoPO.class);
        List<Map<String, Object>> outputVO = this.getMapper().querySummaryBySolutionTypeGroup(poParam);
        param.setTotal(poParam.getTotal());
        return outputVO;
    }

    @Override
    public List<Map<String, Object>> querySubsCbaSummary(Map<String, Object> params) {
        return this.getMapper().querySubsCbaSummary(params);
    }

    @Override
    public List<SSubsInfoDO> queryWithEnvListByPage(SSubsInfoDO param) {
        SSubsInfoPO paramPO = this.beanCopy(param, SSubsInfoPO.class);
        List<SSubsInfoPO> poList = this.getMapper().queryWithEnvListByPage(paramPO);
        // Paging data is applied through pageSet on the PO, instead of copying total onto param as
        // the summary queries above do.
        this.pageSet(poList, paramPO);
        return this.beansCopy(poList, SSubsInfoDO.class);
    }
}
