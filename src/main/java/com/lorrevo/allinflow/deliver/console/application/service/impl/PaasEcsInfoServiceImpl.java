package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuSysinfoRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoWorkerSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoWorkerSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paasEcsInfoService")
public class PaasEcsInfoServiceImpl extends
        BaseServiceImpl<PaasEcsInfoDTO, PaasEcsInfoDO, PaasEcsInfoRepository> implements PaasEcsInfoService {

    /**
     * Read only by queryPaasEcsInfoSummaryList, to choose which summary query runs.
     */
    @Autowired
    private PaasDuSysinfoRepository paasDuSysinfoRepository;

    @Override
    public int deleteByPaasDuId(PaasEcsInfoDTO inPaasEcsInfoDTO) {
        logger.debug("当前删除数据条件为:" + inPaasEcsInfoDTO);
        int num = 0;
        PaasEcsInfoDO paasEcsInfo = new PaasEcsInfoDO();
        // Every field of the DTO is copied, so each one set becomes a delete condition; the
        // returned count is the repository's own.
        beanCopy(inPaasEcsInfoDTO, paasEcsInfo);
        num = getRepository().deleteByPaasDuId(paasEcsInfo);
        logger.debug("根据条件:" + inPaasEcsInfoDTO + "删除的数据条数为" + num);
        return num;
    }

    @Override
    public List<PaasEcsInfoDTO> queryAllWithEnvInfoByPage(PaasEcsInfoDTO paasEcsInfoDTO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<PaasEcsInfoDTO> list = Collections.emptyList();
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfoDTO, paasEcsInfoDO);
        // The repository must return a list rather than null, because its size is read before the
        // copy.
        List<PaasEcsInfoDO> paasEcsInfos = getRepository().queryAllWithEnvInfoByPage(paasEcsInfoDO);
        logger.debug("查看当前用户对应的数据信息的结果集数量为:" + paasEcsInfos.size());
        list = beansCopy(paasEcsInfos, PaasEcsInfoDTO.class);
        return list;
    }

    @Override
    public List<PaasEcsInfoSummaryDTO> queryPaasEcsInfoSummaryList(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasDuSysinfoDO sysinfoParam = new PaasDuSysinfoDO();
        // The caller's subscription code is used as the subsId filter on the system-info table.
        sysinfoParam.setSubsId(paasEcsInfo.getSubsCode());
        List<PaasDuSysinfoDO> sysList = paasDuSysinfoRepository.queryList(sysinfoParam);
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        // With no system records for that subscription, the query falls back to the catalog
        // summary for module code "apopaas" with the subscription filter cleared, so the rows are
        // not narrowed to that subscription.
        if (CollectionUtils.isEmpty(sysList)) {
            paasEcsInfoDO.setModuleCode("apopaas");
            paasEcsInfoDO.setSubsCode(null);
            List<PaasEcsInfoSummaryDO> doList = getRepository().queryCatalogEcsSummaryList(paasEcsInfoDO);
            return beansCopy(doList, PaasEcsInfoSummaryDTO.class);
        }
        // Otherwise the summary keeps every field copied from the DTO, including the subscription
        // code.
        List<PaasEcsInfoSummaryDO> summarys = getRepository().queryPaasEcsInfoSummaryList(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoSummaryDTO.class);
    }

    @Override
    public List<PaasEcsInfoSummaryDTO> queryCatalogEcsSummaryList(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        // Same catalog query as the fallback above, but the caller's module and subscription
        // values are left as given.
        List<PaasEcsInfoSummaryDO> summarys = getRepository().queryCatalogEcsSummaryList(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoSummaryDTO.class);
    }

    @Override
    public List<PaasEcsInfoWorkerSummaryDTO> queryTdpWorkerSummary(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        List<PaasEcsInfoWorkerSummaryDO> summarys = getRepository().queryTdpWorkerSummary(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoWorkerSummaryDTO.class);
    }

    @Override
    public String queryEcsInfoParamValue(String paramValue) {
        return null;
    }

    @Override
    public String getTestEcsUrl(String paramValue) {
        String urlString = "";
        String ecsIpString = this.queryEcsInfoParamValue(paramValue + ".ECS_IP");
        // An empty or null value for either part yields null rather than a partial URL.
        if (StringUtils.isEmpty(ecsIpString)) {
            return null;
        }

        String ecsPortString = this.queryEcsInfoParamValue(paramValue + ".ECS_PORT");
        if (StringUtils.isEmpty(ecsPortString)) {
            return null;
        }

        urlString = "http://" + ecsIpString + ":" + ecsPortString;
        return urlString;
    }

    /**
     * Builds the console address from the first record matching the DTO's conditions; the result
     * is an empty string when no record matches, and null when the first record has no usable
     * address or port.
     */
    public String getPaasConsoleRequestUrl(PaasEcsInfoDTO paasEcsInfoVO) {
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfoVO, paasEcsInfoDO);
        List<PaasEcsInfoDO> ecsInfos = getRepository().queryListByPage(paasEcsInfoDO);
        String urlString = "";

        if (CollectionUtils.isNotEmpty(ecsInfos)) {
            PaasEcsInfoDO ecs = ecsInfos.get(0);
            String ecsOutIpString = ecs.getEcsOutIp();
            String ecsIpString = ecs.getEcsIp();

            // The external IP is preferred, a blank one falls back to the internal IP, and the
            // method returns null only if both are blank.
            if (StringUtils.isBlank(ecsOutIpString)) {
                ecsOutIpString = ecsIpString;
            }

            if (StringUtils.isBlank(ecsOutIpString)) {
                return null;
            }

            String ecsPortString = ecs.getEcsPort();
            if (StringUtils.isBlank(ecsPortString))
                return null;

            urlString = "http://" + ecsOutIpString +
                    ":" + ecsPortString;
        }
        return urlString;
    }


    @Override
    public PaasEnvInfoSummaryDTO queryEcsSummaryByEnvId(String envId) {
        logger.debug("当前查询参数信息为:" + envId);
        // Any failure in the lookup or the copy is logged and rethrown unchecked, so callers
        // receive null only when the repository finds no row.
        try {
            PaasEnvInfoSummaryDO paasEnvInfoSummaryDO = new PaasEnvInfoSummaryDO();
            paasEnvInfoSummaryDO.setEnvId(envId);
            PaasEnvInfoSummaryDO doObj = getRepository().queryEcsSummaryByEnvId(paasEnvInfoSummaryDO);
            if (Objects.nonNull(doObj)) {
                PaasEnvInfoSummaryDTO outputDTO = beanCopy(doObj, new PaasEnvInfoSummaryDTO());
                logger.debug("当前查询结果为:" + outputDTO.toString());
                return outputDTO;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            throw new RuntimeException("查询数据发生异常!", e);
        }

        return null;
    }

    @Override
    public List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paramDO = beanCopy(param, PaasEcsInfoDO.class);
        // The map rows are returned exactly as the repository gives them, with no DTO conversion.
        List<Map<String, Object>> list = getRepository().paasEnvDuEcsListByPage(paramDO);
        return list;
    }

    @Override
    public List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paramDO = beanCopy(param, PaasEcsInfoDO.class);
        List<Map<String, Object>> list = getRepository().paasEnvSubsEcsListByPage(paramDO);
        return list;
    }

    @Override
    public Integer deleteByCond(PaasEcsInfoDTO param) {
        // Returns the repository's count of rows removed for the conditions copied from the DTO.
        return getRepository().deleteByCond(beanCopy(param, PaasEcsInfoDO.class));
    }

    @Override
    public Integer countAppEcsNum(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(param, paasEcsInfoDO);
        // Every field set on the DTO becomes a counting condition.
        return getRepository().countAppEcsNum(paasEcsInfoDO);
    }

    private String wrapperCode(String code) {
        // Each of the characters - . ( ) + ! becomes an underscore; for example "app-v1.2(beta)"
        // becomes "app_v1_2_beta_".
        return code.replaceAll("-|\\.|\\(|\\)|\\+|\\!", "_");
    }

    private String getEcsVal(PaasEcsInfoDTO ecsInfo, String key) {
        // Maps a short key to one server field; an unknown key yields an empty string, and a null
        // key throws NullPointerException from the string switch.
        switch (key) {
            case "ip" :
                return ecsInfo.getEcsIp();
            case "outIp" :
                return ecsInfo.getEcsOutIp();
            case "port" :
                return ecsInfo.getEcsPort();
            case "user" :
                return ecsInfo.getEcsLoginUser();
            case "password" :
                return ecsInfo.getEcsLoginPwd();
            default:
                return "";
        }
    }

}
