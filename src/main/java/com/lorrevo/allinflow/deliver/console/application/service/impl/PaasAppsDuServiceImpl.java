/*
 * Serves rows that link application deployments to servers: one delete by application and five
 * read queries, each converting between DTO and DO around a single repository call. All five
 * queries follow the same path: copy the DTO into a new DO, call the repository, log the result
 * count, and copy the DOs back to DTOs. Errors are handled differently. The delete turns any
 * exception into a return value of -1, while each query logs the exception and rethrows it wrapped
 * in a RuntimeException.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAppsDuRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsDuDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasAppsDuService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAppsDuDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 *应用部署服务器<br/>
 * 应用部署关联服务器：paas_apps_du
 */
@Service("paasAppsDuServiceImpl")
public class PaasAppsDuServiceImpl extends  BaseServiceImpl<PaasAppsDuDTO, PaasAppsDuDO, PaasAppsDuRepository> implements  PaasAppsDuService {

    @Override
    public int deleteByAppId(PaasAppsDuDTO inPaasAppsDuDTO) {
        logger.debug("当前删除数据条件为:"+inPaasAppsDuDTO);
        // Returns the repository's count of deleted rows, or -1 when any exception occurs. Nothing
        // is thrown, so callers must check for -1.
        int num = 0;
        try{
            PaasAppsDuDO paasAppsDu = new PaasAppsDuDO();
            beanCopy(inPaasAppsDuDTO, paasAppsDu);
            num = getRepository().deleteByAppId(paasAppsDu);
        }catch(Exception  e){
            logger.error("删除数据发生异常!",e);
            num = -1;
        }
        logger.debug("根据条件:"+inPaasAppsDuDTO+"删除的数据条数为"+num);
        return num;
    }

    public List<PaasAppsDuDTO> querySubsInfoDuAllByPage(PaasAppsDuDTO paasAppsDuDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsDuDTO> list = Collections.emptyList();
        try{
            PaasAppsDuDO paasAppsDuDO = new PaasAppsDuDO();
            beanCopy(paasAppsDuDTO, paasAppsDuDO);
            // If the repository returns null, the size call in the next log line throws, and that
            // also surfaces as a RuntimeException.
            List<PaasAppsDuDO> paasAppsDus = getRepository().querySubsInfoDuAllByPage(paasAppsDuDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
            // beansCopy turns each DO into a new PaasAppsDuDTO. The empty-list default is replaced
            // here or skipped by the throw.
            list = beansCopy(paasAppsDus, PaasAppsDuDTO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            // The original exception is kept as the cause, so callers see the underlying
            // repository or copy failure.
            throw new RuntimeException(e);
        }
        return list;
    }

    public List<PaasAppsDuDTO> querySubsAppDeployNum(PaasAppsDuDTO paasAppsDuDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsDuDTO> list = Collections.emptyList();
        try{
            PaasAppsDuDO paasAppsDuDO = new PaasAppsDuDO();
            beanCopy(paasAppsDuDTO, paasAppsDuDO);
            // Same conversion and error handling as querySubsInfoDuAllByPage; only the repository
            // method differs.
            List<PaasAppsDuDO> paasAppsDus = getRepository().querySubsAppDeployNum(paasAppsDuDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
            list = beansCopy(paasAppsDus, PaasAppsDuDTO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list;
    }

    public List<PaasAppsDuDTO> queryDistinctDuAllByPage(PaasAppsDuDTO paasAppsDuDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsDuDTO> list = Collections.emptyList();
        try{
            PaasAppsDuDO paasAppsDuDO = new PaasAppsDuDO();
            beanCopy(paasAppsDuDTO, paasAppsDuDO);
            // Same pattern again; which rows count as distinct is decided by the repository query,
            // not here.
            List<PaasAppsDuDO> paasAppsDus = getRepository().queryDistinctDuAllByPage(paasAppsDuDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
            list = beansCopy(paasAppsDus, PaasAppsDuDTO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list;
    }

    public List<PaasAppsDuDTO> queryDuEcsAllByPage(PaasAppsDuDTO paasAppsDuDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsDuDTO> list = Collections.emptyList();
        try{
            PaasAppsDuDO paasAppsDuDO = new PaasAppsDuDO();
            beanCopy(paasAppsDuDTO, paasAppsDuDO);
            List<PaasAppsDuDO> paasAppsDus = getRepository().queryDuEcsAllByPage(paasAppsDuDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
            list = beansCopy(paasAppsDus, PaasAppsDuDTO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list;
    }

    public List<PaasAppsDuDTO> querySubsAllDu(PaasAppsDuDTO paasAppsDuDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsDuDTO> list = Collections.emptyList();
        try{
            PaasAppsDuDO paasAppsDuDO = new PaasAppsDuDO();
            beanCopy(paasAppsDuDTO, paasAppsDuDO);
            // Same pattern once more; any exception, including one from beansCopy, is rethrown
            // unchecked.
            List<PaasAppsDuDO> paasAppsDus = getRepository().querySubsAllDu(paasAppsDuDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsDus.size());
            list = beansCopy(paasAppsDus, PaasAppsDuDTO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
            throw new RuntimeException(e);
        }
        return list;
    }
}
