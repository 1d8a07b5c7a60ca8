package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuSysinfoRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEcsInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuSysinfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEcsInfoWorkerSummaryDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoSummaryDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoPortalService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoWorkerSummaryDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsInfoRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsVariablesRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsVariablesDO;
import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.allinflow.design.console.types.ParamSource;
import com.lorrevo.allintpaas.sdk.admin.autoconfigure.dynamic.DynamicLog;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.TmModelUtil;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Registered under an explicit bean name. getRepository, queryByPk, beanCopy, beansCopy and logger
 * come from BaseServiceImpl, typed on the server DTO, DO and repository.
 */
@Service("paasEcsInfoPortalServiceImpl")
public class PaasEcsInfoPortalServiceImpl extends BaseServiceImpl<PaasEcsInfoDTO, PaasEcsInfoDO, PaasEcsInfoRepository> implements PaasEcsInfoPortalService {

    /**
     * Queried only by queryPaasEcsInfoSummaryList, to decide which of two summary queries runs.
     */
    @Autowired
    private PaasDuSysinfoRepository paasDuSysinfoRepository;

    /**
     * Stores the variables generated per server. deleteByPk and refreshAppVariables both delete
     * the rows that match envId and ecsId.
     */
    @Autowired
    private PaasAppsVariablesRepository paasAppsVariablesRepository;

    /**
     * Read by refreshAppVariables for the app type, subsCode and appCode that shape variable
     * names.
     */
    @Autowired
    private PaasAppsInfoRepository paasAppsInfoRepository;

    /**
     * The log and audit expressions read ecsId, ecsType, ecsName and ecsIp from the argument, so
     * the DTO should carry them.
     */
    @DynamicLog(
            action = DynamicLog.Action.Add,
            dynamicType = DynamicLog.DynamicLogType.Ecs,
            moduleCode = "allinpaas-admin",
            bizKey = "${args[0].ecsId}",
            text =  "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', dynamicLog.moduleCode(), args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName}  ${args[0].ecsIp}"
    )
    @AuditOperate(
            action = AuditOperate.Action.Add,
            auditType = "${args[0].ecsType}",
            bizKey = "${args[0].ecsId}",
            bizName = "${args[0].ecsName}(${args[0].ecsIp})",
            text =  "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', '', args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName}  ${args[0].ecsIp}"
    )
    @Override
    public int insert(PaasEcsInfoDTO paramDTO) {
        // Counts the servers already held by the same app and env. With 2 existing servers, this
        // one gets order 3, and its variables are then prefixed "..._server3".
        PaasEcsInfoDO ecsParam = new PaasEcsInfoDO();
        ecsParam.setAppId(paramDTO.getAppId());
        ecsParam.setEnvId(paramDTO.getEnvId());
        Integer appEcsCount = getRepository().countAppEcsNum(ecsParam);
        // A null count is treated as zero, so the first server of an app and env gets order 1.
        if (appEcsCount == null) {
            appEcsCount = 0;
        }
        appEcsCount = appEcsCount + 1;
        paramDTO.setEcsOrder(appEcsCount);
        // The row is saved before the variables are built. refreshAppVariables reads only the DTO
        // fields, never the saved row.
        int output = super.insert(paramDTO);
        // The boolean from the refresh is ignored. If the app cannot be found, insert still
        // returns the row count from super.insert.
        refreshAppVariables(paramDTO);
        return output;
    }

    @DynamicLog(
            action = DynamicLog.Action.Update,
            dynamicType = DynamicLog.DynamicLogType.Ecs,
            moduleCode = "allinpaas-admin",
            bizKey = "${args[0].ecsId}"
    )
    @AuditOperate(
            action = AuditOperate.Action.Update,
            auditType = "${args[0].ecsType}",
            bizKey = "${args[0].ecsId}",
            bizName = "${args[0].ecsName}(${args[0].ecsIp})"
    )
    @Override
    public int updateByPk(PaasEcsInfoDTO paramDO) {
        // Attaching the stored row as old data lets diff() report which properties this request
        // changes.
        PaasEcsInfoDTO oldData = this.queryByPk(paramDO);
        paramDO.setOldData(oldData);
        List<BaseInfo.DiffProp> diffList = paramDO.diff();
        boolean needToRefresh = false;
        if (CollectionUtils.isNotEmpty(diffList)) {
            for (BaseInfo.DiffProp diff : diffList) {
                // Only the IP, outer IP, port, login user and password feed the variables, so only
                // changes to these trigger a rebuild.
                if (StringUtils.equalsAny(
                        diff.getPropCode(),
                        "ecsIp",
                        "ecsLoginUser",
                        "ecsLoginPwd",
                        "ecsPort",
                        "ecsOutIp")) {
                    needToRefresh = true;
                    break;
                }
            }
        }
        if (needToRefresh) {
            // The rebuild happens before the row update and uses paramDO's own values, not the
            // stored row. A connection field that is null on paramDO is written as a null real
            // value, and a null ecsOrder falls back to order 1.
            refreshAppVariables(paramDO);
        }
        return super.updateByPk(paramDO);
    }

    /**
     * The log text takes ecsType, ecsId, ecsName and ecsIp from the argument, which may hold only
     * the key.
     */
    @DynamicLog(
            action =DynamicLog.Action.Delete,
            dynamicType = DynamicLog.DynamicLogType.Ecs,
            moduleCode = "allinpaas-admin",
            bizKey = "${args[0].ecsId}",
            text = "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', dynamicLog.moduleCode(), args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName} ${args[0].ecsIp}"
    )
    @AuditOperate(
            action = AuditOperate.Action.Delete,
            auditType = "${args[0].ecsType}",
            bizKey = "${args[0].ecsId}",
            bizName = "${args[0].ecsName}(${args[0].ecsIp})",
            text = "${dynamicLog.action().getName()}了${#transformCode('com.lorrevo.allinflow.console.types.EcsType', '', args[0].ecsType)} #${args[0].ecsId} ${args[0].ecsName} ${args[0].ecsIp}"
    )
    @Override
    public int deleteByPk(PaasEcsInfoDTO paramDTO) {
        PaasEcsInfoDTO ecsDto = paramDTO;
        // A caller may send just the key. If appId or envId is blank, the full row is loaded so
        // that envId is known for the variable deletion.
        if (StringUtils.isBlank(ecsDto.getAppId()) || StringUtils.isBlank(ecsDto.getEnvId())) {
            ecsDto = this.queryByPk(paramDTO);
        }

        // The server's variables are removed by env and server id first, and the server row is
        // removed afterwards.
        PaasAppsVariablesDO delVarParam = new PaasAppsVariablesDO();
        delVarParam.setEnvId(ecsDto.getEnvId());
        delVarParam.setEcsId(ecsDto.getEcsId());
        paasAppsVariablesRepository.deleteByCond(delVarParam);

        return super.deleteByPk(ecsDto);
    }

    /**
     * Deletes every server row that matches the copied condition on its PaasDuId column and
     * returns the number deleted. Unlike deleteByPk, it leaves app variables untouched.
     */
    public int deleteByPaasDuId(final PaasEcsInfoDTO inPaasEcsInfoDTO) {
        logger.debug("当前删除数据条件为:" + inPaasEcsInfoDTO);
        int num = 0;
        // 领域模型转换
        PaasEcsInfoDO paasEcsInfo = new PaasEcsInfoDO();
        beanCopy(inPaasEcsInfoDTO, paasEcsInfo);
        // 调用Dao层删除
        num = this.getRepository().deleteByPaasDuId(paasEcsInfo);
        logger.debug("根据条件:" + inPaasEcsInfoDTO + "删除的数据条数为" + num);
        return num;
    }

    /**
     * Copies the filter into a DO, runs the paged query joined with env info, and copies each row
     * back to a DTO.
     */
    public List<PaasEcsInfoDTO> queryAllWithEnvInfoByPage(final PaasEcsInfoDTO paasEcsInfoDTO) {
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        List<PaasEcsInfoDTO> list = Collections.emptyList();
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfoDTO, paasEcsInfoDO);
        List<PaasEcsInfoDO> paasEcsInfos = this.getRepository().queryAllWithEnvInfoByPage(paasEcsInfoDO);
        logger.debug("查看当前用户对应的数据信息的结果集数量为:" + paasEcsInfos.size());
        list = beansCopy(paasEcsInfos, PaasEcsInfoDTO.class);
        return list;
    }

    /**
     * Looks up subsystem rows, using the request's subsCode as the subsId filter. The result
     * chooses which summary query runs.
     */
    public List<PaasEcsInfoSummaryDTO> queryPaasEcsInfoSummaryList(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasDuSysinfoDO sysinfoParam = new PaasDuSysinfoDO();
        sysinfoParam.setSubsId(paasEcsInfo.getSubsCode());
        List<PaasDuSysinfoDO> sysList = paasDuSysinfoRepository.queryList(sysinfoParam);
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        if (CollectionUtils.isEmpty(sysList)) {
            // No subsystem rows were found. The catalog summary then runs scoped to module
            // "apopaas", with subsCode cleared so it does not narrow the result.
            paasEcsInfoDO.setModuleCode("apopaas");
            paasEcsInfoDO.setSubsCode(null);
            List<PaasEcsInfoSummaryDO> doList = getRepository().queryCatalogEcsSummaryList(paasEcsInfoDO);
            return beansCopy(doList, PaasEcsInfoSummaryDTO.class);
        }
        // At least one subsystem row exists, so the per-subsystem summary query runs with the
        // filter as given.
        List<PaasEcsInfoSummaryDO> summarys = this.getRepository().queryPaasEcsInfoSummaryList(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoSummaryDTO.class);
    }

    /**
     * Runs the catalog summary directly with the copied filter and applies no module or subsCode
     * adjustments.
     */
    public List<PaasEcsInfoSummaryDTO> queryCatalogEcsSummaryList(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        List<PaasEcsInfoSummaryDO> summarys = this.getRepository().queryCatalogEcsSummaryList(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoSummaryDTO.class);
    }

    /**
     * Copies the filter, runs the worker summary query and maps each row to a worker summary DTO.
     */
    public List<PaasEcsInfoWorkerSummaryDTO> queryTdpWorkerSummary(PaasEcsInfoDTO paasEcsInfo) {
        logger.debug("交付环境服务器管理总览页面查询的参数信息为:");
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(paasEcsInfo, paasEcsInfoDO);
        List<PaasEcsInfoWorkerSummaryDO> summarys = this.getRepository().queryTdpWorkerSummary(paasEcsInfoDO);
        logger.debug("交付环境服务器管理总览页面查询的结果集数量为:" + summarys.size());
        return beansCopy(summarys, PaasEcsInfoWorkerSummaryDTO.class);
    }

    /**
     * Treats the reference as env-sourced but passes no envId, so the first matching server across
     * all envs supplies the value.
     */
    public String queryEcsInfoParamValue(String paramValue) {
        return parseParamValue(ParamSource.Env.getCode(), paramValue, null);
    }

    /**
     * Const parameters are returned unchanged. Any other source expects "catalogId.FIELD", for
     * example "abc.ECS_IP", which selects servers with PaasDuId "abc" and reads the property
     * derived from "ecs_ip".
     */
    public String parseParamValue(String paramSource, String paramValue, final String envId) {
        if (ParamSource.Const.getCode().equals(paramSource)) {
            return paramValue;
        }
        // StringUtils.split drops empty tokens and returns null for null input. Null input or
        // fewer than two parts yields "". Parts after the second are ignored.
        String[] values = StringUtils.split(paramValue, ".");
        if (values == null || values.length < 2) {
            return "";
        }
        String value = "";
        try {
            String paasCatalogId = values[0], fieldCode = values[1].toLowerCase();
            // 从数据库获取对应数据
            PaasEcsInfoDO ecsParam = new PaasEcsInfoDO();
            if (StringUtils.isNotBlank(envId)) {
                ecsParam.setEnvId(envId);
            }
            ecsParam.setPaasDuId(paasCatalogId);
            // Only the first returned row is used, so with several matches the result depends on
            // the order the repository returns them in.
            List<PaasEcsInfoDO> ecsList = getRepository().queryListByPage(ecsParam);
            if (CollectionUtils.isNotEmpty(ecsList)) {
                PaasEcsInfoDO ecs = ecsList.get(0);
                String prop = TmModelUtil.fieldToProperty(fieldCode);
                // The getter is invoked by reflection on the property name. An unknown field makes
                // it throw, which the catch below turns into "".
                Object obj = ReflectionTestUtils.invokeGetterMethod(ecs, prop);
                if (obj != null) {
                    value = obj.toString();
                } else {
                    value = "";
                }
            } else {
                value = "";
                logger.info("交付环境变量对应服务器记录为空 " + paramValue + " envId:" + envId);
            }
        } catch (Exception e) {
            // Failures are logged and never rethrown, so the method always returns a non-null
            // string.
            logger.error("解析交付环境变量失败 " + paramValue, e);
        }
        return value;
    }

    public String getTestEcsUrl(String paramValue) {
        String urlString = "";
        String ecsIpString = queryEcsInfoParamValue(paramValue + ".ECS_IP");
        // isEmpty cannot hit null here, because parseParamValue returns "" rather than null on
        // every non-Const path.
        if (ecsIpString.isEmpty()) {
            return null;
        }
        String ecsPortString = queryEcsInfoParamValue(paramValue + ".ECS_PORT");
        if (ecsPortString.isEmpty()) {
            return null;
        }
        urlString = "http://" + ecsIpString + ":" + ecsPortString;
        return urlString;
    }

    /**
     * Uses the first server matching the copied filter. It returns "" when no row matches, null
     * when no host or port can be found, and a URL otherwise.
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
            // The outer IP is preferred, and the inner IP is used when the outer one is blank.
            // Null is returned only when both are blank.
            if (StringUtils.isBlank(ecsOutIpString)) {
                ecsOutIpString = ecsIpString;
            }
            if (StringUtils.isBlank(ecsOutIpString)) {
                return null;
            }
            String ecsPortString = ecs.getEcsPort();
            if (StringUtils.isBlank(ecsPortString)) {
                return null;
            }
            urlString = "http://" + ecsOutIpString + ":" + ecsPortString;
        }
        return urlString;
    }

    /**
     * Returns the env summary as a DTO, or null when no summary row exists or the query throws.
     * The exception is logged, not rethrown.
     */
    public PaasEnvInfoSummaryDTO queryEcsSummaryByEnvId(String envId) {
        logger.debug("当前查询参数信息为:" + envId);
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
        }
        return null;
    }

    /**
     * Rows come back as raw column maps from the repository, with no DTO conversion.
     */
    public List<Map<String, Object>> paasEnvDuEcsListByPage(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paramDO = beanCopy(param, PaasEcsInfoDO.class);
        List<Map<String, Object>> list = getRepository().paasEnvDuEcsListByPage(paramDO);
        return list;
    }

    /**
     * Same raw-map passthrough as above, using the subsystem-scoped paged query.
     */
    public List<Map<String, Object>> paasEnvSubsEcsListByPage(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paramDO = beanCopy(param, PaasEcsInfoDO.class);
        List<Map<String, Object>> list = getRepository().paasEnvSubsEcsListByPage(paramDO);
        return list;
    }

    /**
     * The log text refers to appId, appName and appCode, so the condition is expected to identify
     * an app.
     */
    @DynamicLog(
            action = DynamicLog.Action.Delete,
            dynamicType = DynamicLog.DynamicLogType.Ecs,
            moduleCode = "allinpaas-admin",
            bizKey = "${args[0].ecsId}",
            text =  "${dynamicLog.action().getName()}了 #${args[0].appId} ${args[0].appName}(${args[0].appCode})的服务器"
    )
    @Override
    public Integer deleteByCond(PaasEcsInfoDTO param) {
        // Deletes the server rows matching the copied condition and leaves their app variables in
        // place.
        return getRepository().deleteByCond(beanCopy(param, PaasEcsInfoDO.class));
    }

    /**
     * Passes the repository count through unchanged. It can be null, which insert treats as zero.
     */
    public Integer countAppEcsNum(PaasEcsInfoDTO param) {
        PaasEcsInfoDO paasEcsInfoDO = new PaasEcsInfoDO();
        beanCopy(param, paasEcsInfoDO);
        return this.getRepository().countAppEcsNum(paasEcsInfoDO);
    }

    /**
     * Replaces '-', '.', '(', ')', '+' and '!' with '_', so "crm.core-v2" becomes "crm_core_v2".
     * The code must be non-null.
     */
    private String wrapperCode(String code) {
        return code.replaceAll("-|\\.|\\(|\\)|\\+|\\!", "_");
    }

    /**
     * 按服务器信息重建该服务器对应的应用变量
     */
    private boolean refreshAppVariables(PaasEcsInfoDTO param) {
        // 公共
        String userId = param.getLoginUserId();
        // One timestamp and one user are shared by all variables created in this call.
        String now = CurrentDateUtil.getTodayDateEx2();
        String subsId = param.getSubsId();

        String appId = param.getAppId();
        String appCode = param.getAppCode();
        String appName = param.getAppName();

        String envId = param.getEnvId();
        String ecsId = param.getEcsId();

        PaasAppsInfoDO appInfo = new PaasAppsInfoDO();
        appInfo.setAppId(appId);
        appInfo = paasAppsInfoRepository.queryByPk(appInfo);
        // An unknown app returns false before anything is deleted or inserted.
        if (appInfo == null) {
            return false;
        }
        String appType = appInfo.getAppType();
        AppType appTypeEnum = AppType.getByCode(appType);
        // An unrecognised app type keeps the old variables, inserts nothing and still returns
        // true.
        if (appTypeEnum != null) {
            PaasAppsVariablesDO delVarParam = new PaasAppsVariablesDO();
            delVarParam.setEnvId(envId);
            delVarParam.setEcsId(ecsId);
            // Deleting by env and server before inserting makes repeated rebuilds replace the rows
            // rather than duplicate them.
            paasAppsVariablesRepository.deleteByCond(delVarParam);

            Integer appEcsCount = param.getEcsOrder();
            if (appEcsCount == null) {
                appEcsCount = 1;
            }

            // With subsCode "crm.core", appCode "order-api" and order 2, the prefix is
            // "crm_core_order_api_server2", and the ip suffix then gives
            // "crm_core_order_api_server2_ip".
            String prefix = String.format("%s_%s_server%s",
                    wrapperCode(appInfo.getSubsCode()),
                    wrapperCode(appInfo.getAppCode()),
                    appEcsCount);
            List<String> suffix = appTypeEnum.getVarSuffix();
            String varDesc = appTypeEnum.getVarDesc();

            PaasEcsInfoDO ecsParam = new PaasEcsInfoDO();
            ecsParam.setAppId(appId);
            ecsParam.setEnvId(envId);

            // One variable is built per suffix that the app type defines.
            List<PaasAppsVariablesDO> insertVarList = new ArrayList<>(suffix.size());
            for (String s : suffix) {
                String varCode = String.format("%s_%s", prefix, s);
                PaasAppsVariablesDO appVar = new PaasAppsVariablesDO();
                appVar.setSubsId(subsId);
                appVar.setAppId(appId);
                appVar.setEnvId(envId);
                appVar.setEcsId(ecsId);
                appVar.setVarCode(varCode);

                // The real value is always the raw field. Only the "password" suffix is flagged
                // sensitive and shown masked.
                appVar.setVarRealVal(getEcsVal(param, s));
                // 密码类变量以掩码显示
                if (StringUtils.equals(s, "password")) {
                    appVar.setSensitiveFlag(YesOrNO.YES.getCode());
                    appVar.setVarVal("******");
                } else {
                    appVar.setSensitiveFlag(YesOrNO.NO.getCode());
                    appVar.setVarVal(getEcsVal(param, s));
                }

                // The description joins appName, the type's description, the order and the
                // upper-cased suffix, for example "<appName>的<varDesc>2的IP".
                appVar.setVarDesc(String.format("%s的%s%s的%s", appName, varDesc, appEcsCount, StringUtils.upperCase(s)));
                appVar.setEcsOrder(appEcsCount);
                appVar.setCreateUser(userId);
                appVar.setCreateTime(now);
                appVar.setLastModifyTime(now);
                appVar.setLastModifyUser(userId);

                insertVarList.add(appVar);
            }
            // When the suffix list is empty nothing is inserted, although the old variables were
            // still deleted above.
            if (CollectionUtils.isNotEmpty(insertVarList)) {
                paasAppsVariablesRepository.batchInsert(insertVarList);
            }
        }

        return true;
    }

    /**
     * The keys must match the app type's suffix strings exactly, case included ("outIp", not
     * "outip"). Any other key yields "".
     */
    private String getEcsVal(PaasEcsInfoDTO ecsInfo, String key) {
        switch(key) {
            case "ip":
                return ecsInfo.getEcsIp();
            case "outIp":
                return ecsInfo.getEcsOutIp();
            case "port":
               return ecsInfo.getEcsPort();
            case "user":
                return ecsInfo.getEcsLoginUser();
            case "password":
                return ecsInfo.getEcsLoginPwd();
        }
        return "";
    }
}
