/*
 * Repository for server resource records that copies each domain request into a fresh PO with
 * beanCopy, runs one mapper statement and copies the rows back into domain types with beansCopy.
 * The paged queries also hand the raw rows and a parameter object to the inherited pageSet or
 * pageSetMap helpers. One summary method first consults a second mapper for system info to decide
 * which of two summary statements to run.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoWorkerSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasDuSysinfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasEcsInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasDuSysinfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoSummaryPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEcsInfoWorkerSummaryPO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasEnvInfoSummaryPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 环境服务器资源信息
 * 表结构 paas_ecs_info: PaaS服务器资源表
 */
@Repository("paasEcsInfoRepository")
public class PaasEcsInfoRepositoryImpl extends BaseRepositoryImpl<PaasEcsInfoDO, PaasEcsInfoPO, PaasEcsInfoMapper>
        implements PaasEcsInfoRepository {

    /**
     * Used only by queryPaasEcsInfoSummaryList, to test whether any system info exists for the
     * requested subsystem code.
     */
    @Autowired
    private PaasDuSysinfoMapper paasDuSysinfoMapper;


    @Override
    public int deleteByPaasDuId(PaasEcsInfoDO inPaasEcsInfoDO) {
        logger.debug("当前删除数据条件为:"+inPaasEcsInfoDO);
        int num=0;
        PaasEcsInfoPO paasEcsInfo =new PaasEcsInfoPO();
        // The mapper receives a PO copy rather than the caller's domain object, and the returned
        // count is whatever the mapper reports as deleted.
        beanCopy(inPaasEcsInfoDO,paasEcsInfo);
        num=getMapper().deleteByPaasDuId(paasEcsInfo);
        logger.debug("根据条件:"+inPaasEcsInfoDO+"删除的数据条数为"+num);
        return num;
    }

    @Override
    public List<PaasEcsInfoDO> queryAllWithEnvInfoByPage(PaasEcsInfoDO paasEcsInfoDO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<PaasEcsInfoDO> list=null;
        PaasEcsInfoPO paasEcsInfoPO =new PaasEcsInfoPO();
        beanCopy(paasEcsInfoDO,paasEcsInfoPO);
        List<PaasEcsInfoPO> paasEcsInfos = getMapper().queryAllWithEnvInfoByPage(paasEcsInfoPO);
        logger.debug("查看当前用户对应的数据信息的结果集数量为:"+paasEcsInfos.size());
        // pageSet receives the PO copy and the raw PO rows, and the domain list is built
        // afterwards from those same rows.
        pageSet(paasEcsInfos,paasEcsInfoPO);
        list=beansCopy(paasEcsInfos,PaasEcsInfoDO.class);
        return list;
    }

    @Override
    public List<PaasEcsInfoSummaryDO> queryPaasEcsInfoSummaryList(PaasEcsInfoDO paasEcsInfoDO) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoPO paasEcsInfoPO =new PaasEcsInfoPO();
        beanCopy(paasEcsInfoDO,paasEcsInfoPO);
        PaasDuSysinfoPO sysinfoParam = new PaasDuSysinfoPO();
        // The lookup filters by the input's subsCode, which is placed in the subsId field, while
        // the PO copy made above is kept for whichever summary statement runs next.
        sysinfoParam.setSubsId(paasEcsInfoDO.getSubsCode());
        //当前子应用无系统信息时，改为按基础应用 apopaas 汇总
        List<PaasDuSysinfoPO> sysList = paasDuSysinfoMapper.queryListByPage(sysinfoParam);
        // isEmpty treats a null result like an empty one. For example, a subsCode with no system
        // info rows switches to the catalog summary with moduleCode apopaas and no subsystem code,
        // and only the PO copy is changed, not the caller's object.
        if(CollectionUtils.isEmpty(sysList)){
            paasEcsInfoPO.setModuleCode("apopaas");
            paasEcsInfoPO.setSubsCode(null);
            return beansCopy(getMapper().queryCatalogEcsSummaryList(paasEcsInfoPO),PaasEcsInfoSummaryDO.class);
        }
        // With system info present, the caller's filters go unchanged to the per-server summary
        // statement.
        List<PaasEcsInfoSummaryPO> summarys = getMapper().queryPaasEcsInfoPOSummaryList(paasEcsInfoPO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:"+summarys.size());
        return beansCopy(summarys,PaasEcsInfoSummaryDO.class);
    }

    @Override
    public List<PaasEcsInfoSummaryDO> queryCatalogEcsSummaryList(PaasEcsInfoDO paasEcsInfoDO) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoPO paasEcsInfoPO =new PaasEcsInfoPO();
        beanCopy(paasEcsInfoDO,paasEcsInfoPO);
        // This is the same mapper statement the fallback above uses, but here it takes the
        // caller's module and subsystem codes as given.
        List<PaasEcsInfoSummaryPO> summarys = getMapper().queryCatalogEcsSummaryList(paasEcsInfoPO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:"+summarys.size());
        return beansCopy(summarys,PaasEcsInfoSummaryDO.class);
    }

    @Override
    public List<PaasEcsInfoWorkerSummaryDO> queryTdpWorkerSummary(PaasEcsInfoDO paasEcsInfoDO) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoPO paasEcsInfoPO =new PaasEcsInfoPO();
        beanCopy(paasEcsInfoDO,paasEcsInfoPO);
        List<PaasEcsInfoWorkerSummaryPO> summarys = getMapper().queryTdpWorkerSummaryByPage(paasEcsInfoPO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:"+summarys.size());
        // Unlike the other paged methods here, pageSet is given the caller's domain object rather
        // than the PO copy.
        pageSet(summarys, paasEcsInfoDO);
        return beansCopy(summarys,PaasEcsInfoWorkerSummaryDO.class);
    }

    @Override
    public PaasEnvInfoSummaryDO queryEcsSummaryByEnvId(PaasEnvInfoSummaryDO paasEnvInfoSummaryDO) {
        // getEnvId is read before the try block, so a null argument throws NullPointerException
        // directly rather than the wrapped exception below.
        logger.debug("当前查询参数信息为:"+paasEnvInfoSummaryDO.getEnvId());
        PaasEnvInfoSummaryDO outputDO = null;
        try {
            PaasEnvInfoSummaryPO paasEnvInfoSummaryPO = new PaasEnvInfoSummaryPO();
            beanCopy(paasEnvInfoSummaryDO,paasEnvInfoSummaryPO);
            PaasEnvInfoSummaryPO po = getMapper().queryEcsSummaryByEnvId(paasEnvInfoSummaryPO);
            // A missing row yields null rather than an empty object, so callers must check for it.
            if(Objects.nonNull(po)){
                outputDO = beanCopy(po,new PaasEnvInfoSummaryDO());
                logger.debug("当前查询结果为:"+outputDO.toString());
            }else{
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e){
            logger.error("查询数据发生异常!",e);
            // Any failure while copying or querying is logged and rethrown unchecked, with the
            // original cause attached.
            throw new RuntimeException("查询数据发生异常!", e);
        }
        return outputDO;
    }

    /**
     * 分页查询资源服务器-当前环境下应用列表
     */
    @Override
    public List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoDO param) {
        PaasEcsInfoPO paramPO = beanCopy(param, PaasEcsInfoPO.class);
        // Rows come back as column maps and are returned without conversion, which is why
        // pageSetMap is used instead of pageSet.
        List<Map<String, Object>> list = getMapper().paasEnvDuEcsListByPage(paramPO);
        pageSetMap(list, paramPO);
        return list;
    }

    /**
     * 分页查询资源服务器-当前环境子应用列表
     */
    @Override
    public List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoDO param) {
        PaasEcsInfoPO paramPO = beanCopy(param, PaasEcsInfoPO.class);
        List<Map<String, Object>> list = getMapper().paasEnvSubsEcsListByPage(paramPO);
        pageSetMap(list, paramPO);
        return list;
    }

    @Override
    public Integer deleteByCond(PaasEcsInfoDO param) {
        return getMapper().deleteByCond(beanCopy(param,PaasEcsInfoPO.class));
    }

    @Override
    public Integer countAppEcsNum(PaasEcsInfoDO param) {
        PaasEcsInfoPO paasEcsInfoPO =new PaasEcsInfoPO();
        beanCopy(param,paasEcsInfoPO);
        return getMapper().countAppEcsNum(paasEcsInfoPO);
    }

}
