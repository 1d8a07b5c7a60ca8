/*
 * Application (app) records are created, deleted, updated and listed here for the design console.
 * Creating an app fills in its id, order and template, rejects a duplicate code within the same
 * subsystem, and inserts the main row. When a template applies, it also copies the template's
 * parameters, deployment units (one per environment), actions and SQL rows, then queues
 * asynchronous init tasks. Deletes first pass the record to a per-app-type delete service, chosen
 * from the app type table or by bean name, before the main row is removed. Updates spread
 * shared-database and referenced-app fields to related rows, and the list queries turn repository
 * rows into DTOs.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasAppsInfoPortalRepository;
import com.lorrevo.allinflow.console.application.service.impl.apptype.DefaultPaasAppTypeServiceImpl;
import com.lorrevo.allinflow.console.application.service.impl.apptype.PaasAppsTypeClazzServiceImpl;
import com.lorrevo.allinflow.console.application.service.impl.apptype.PaasAppsTypeUrlServiceImpl;
import com.lorrevo.allinflow.console.application.service.task.InvokeModuleInitTask;
import com.lorrevo.allinflow.console.application.service.task.PaasAppInitTask;
import com.lorrevo.allinflow.console.facade.PaasAppTypeService;
import com.lorrevo.allinflow.console.types.AppCreateWay;
import com.lorrevo.allinflow.console.types.BizDbOption;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasAppsDuRepository;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasTemplateDuRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasAppsDuDO;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasTemplateDuDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsActionRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsInfoRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsParamRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsSqlRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasApptypeInfoRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateActionRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateComRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateInfoRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateParamRepository;
import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateSqlRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsActionDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsParamDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsSqlDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateActionDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateInfoDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateParamDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSqlDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.framework.beans.core.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paasAppsInfoPortalServiceImpl")
public class PaasAppsInfoPortalServiceImpl extends BaseServiceImpl<PaasAppsInfoDTO, PaasAppsInfoDO, PaasAppsInfoRepository>
        implements PaasAppsInfoPortalService {

    private static Logger logger = LoggerFactory.getLogger(PaasAppsInfoPortalServiceImpl.class);
    @Autowired
    private PaasAppsInfoPortalRepository paasAppsInfoPortalRepository;
    @Autowired
    private PaasAppsParamRepository paasAppsParamRepository;
    @Autowired
    private PaasAppsSqlRepository paasAppsSqlRepository;
    @Autowired
    private PaasAppsDuRepository paasAppsDuRepository;
    @Autowired
    private PaasAppsActionRepository paasAppsActionRepository;
    @Autowired
    private PaasTemplateInfoRepository paasTemplateInfoRepository;
    @Autowired
    private PaasTemplateParamRepository paasTemplateParamRepository;
    @Autowired
    private PaasTemplateSqlRepository paasTemplateSqlRepository;
    @Autowired
    private PaasTemplateDuRepository paasTemplateDuRepository;
    @Autowired
    private PaasTemplateActionRepository paasTemplateActionRepository;
    @Autowired
    private PaasTemplateComRepository paasTemplateComRepository;
    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;
    @Autowired
    private PaasApptypeInfoRepository paasApptypeInfoRepository;
    @Autowired
    private SeqInstInfoService seqService;

    /**
     * Bean-name fallback used when looking up a type-specific delete service throws a
     * BeansException.
     */
    private static final String DEFAULT_DEL_SERVICE_NAME = DefaultPaasAppTypeServiceImpl.class.getSimpleName();
    /**
     * Format for the type-specific delete bean name; the app type goes in place of %s and the
     * result is uncapitalized before lookup.
     */
    private static final String DEL_SERVICE_NAME = "PaasAppsType%sServiceImpl";

    /**
     * 1、组装应用属性，进行应用主表数据的新增
     * 2、组装代码对应数据库表结构，进行组件数据库表数据的新增
     * 3、组装组件可部署单元，进行组件可部署单元数据的新增
     *
     * @param inPaasAppsInfoDTO 新增条件
     * @return 变更记录个数
     */
    @Override
    @AuditOperate(action = AuditOperate.Action.Add, auditType = "S", bizKey = "${args[0].appId}", bizName = "${args[0].appName}(${args[0].appCode})",
            text = "${dynamicLog.action().getName()}了 #${args[0].appId} ${args[0].appName}(${args[0].appCode})")
    public int insert(PaasAppsInfoDTO inPaasAppsInfoDTO) {
        // Relies on the DTO not being null, since toString is called on it directly.
        logger.debug("当前新增数据为:" + inPaasAppsInfoDTO.toString());
        if (StringUtils.isBlank(inPaasAppsInfoDTO.getAppId())) {
            // The id comes from the "PAAS-APP-ID" sequence, with the subsystem id and app category
            // joined by a comma as the sequence argument, so ids are generated per subsystem and
            // category.
            String appId = seqService.nextSequence("PAAS-APP-ID", StringUtils.join(Arrays.asList(inPaasAppsInfoDTO.getSubsId(), inPaasAppsInfoDTO.getAppCategory()), ","));
            inPaasAppsInfoDTO.setAppId(appId);
            if (inPaasAppsInfoDTO.getAppOrder() == null) {
                // The order defaults to the numeric value of the id's last three characters, e.g.
                // an id ending in "007" gives order 7; NumberUtils.toInt yields 0 if those
                // characters are not numeric. A preset order is left alone.
                inPaasAppsInfoDTO.setAppOrder(NumberUtils.toInt(StringUtils.substring(appId, appId.length() - 3, appId.length())));
            }
        }

        String appType = inPaasAppsInfoDTO.getAppType();
        String archType = inPaasAppsInfoDTO.getArchType();
        String subsId = inPaasAppsInfoDTO.getSubsId();
        PaasTemplateInfoDO templateInfo;
        // An explicit template id wins: its name, arch type and, when no Git URL is given, its Git
        // URL are copied onto the DTO. If no template row is found, the DTO keeps the id as given.
        if (StringUtils.isNotBlank(inPaasAppsInfoDTO.getAppTemplateId())) {
            templateInfo = new PaasTemplateInfoDO();
            templateInfo.setAppTemplateId(inPaasAppsInfoDTO.getAppTemplateId());
            templateInfo = paasTemplateInfoRepository.queryByPk(templateInfo);
            if (templateInfo != null) {
                inPaasAppsInfoDTO.setAppTemplateId(templateInfo.getAppTemplateId());
                inPaasAppsInfoDTO.setAppTemplateName(templateInfo.getAppTemplateName());
                // The template's arch type overwrites any arch type the caller sent.
                inPaasAppsInfoDTO.setArchType(templateInfo.getArchType());
                if (StringUtils.isBlank(inPaasAppsInfoDTO.getAppGitUrl())) {
                    inPaasAppsInfoDTO.setAppGitUrl(templateInfo.getAppTemplateGitUrl());
                }
                // 使用模板的都是模板创建应用
                if (StringUtils.isBlank(inPaasAppsInfoDTO.getAppCreateWay())) {
                    inPaasAppsInfoDTO.setAppCreateWay(AppCreateWay.TemplateCreate.getCode());
                }
            }
        } else {
            templateInfo = new PaasTemplateInfoDO();
            // With no template id, the key tried is the app type and arch type joined directly,
            // e.g. type "T1" with arch "B2" looks up template "T1B2".
            templateInfo.setAppTemplateId(appType + archType);
            templateInfo = paasTemplateInfoRepository.queryByPk(templateInfo);
            if (templateInfo != null) {
                inPaasAppsInfoDTO.setAppTemplateId(appType + archType);
                inPaasAppsInfoDTO.setAppTemplateName(templateInfo.getAppTemplateName());
            } else {
                // Only for the A10 app type: if no combined-key template exists, the first
                // template listed for that app type is used. Other types are left with no
                // template.
                if (appType.equals(AppType.A10.getCode())) {
                    templateInfo = new PaasTemplateInfoDO();
                    templateInfo.setAppType(appType);
                    // The id is cleared so the list query filters only by app type.
                    templateInfo.setAppTemplateId(null);
                    List<PaasTemplateInfoDO> templates = paasTemplateInfoRepository.queryListByPage(templateInfo);
                    if (CollectionUtils.isNotEmpty(templates)) {
                        templateInfo = templates.get(0);
                        inPaasAppsInfoDTO.setAppTemplateId(templateInfo.getAppTemplateId());
                        inPaasAppsInfoDTO.setAppTemplateName(templateInfo.getAppTemplateName());
                    }
                }
            }
        }

        // Still null here only when an app id was supplied and no order was given, because a
        // generated id always sets the order above.
        if (inPaasAppsInfoDTO.getAppOrder() == null) {
            PaasAppsInfoDO appParam = new PaasAppsInfoDO();
            appParam.setSubsId(subsId);
            // The next order is one more than the value returned for the subsystem, e.g. 5 gives
            // 6. A null order or no row at all gives 1.
            appParam = getRepository().querySysCodeAppOrder(appParam);
            if (appParam != null) {
                Integer order = appParam.getAppOrder();
                if (order == null) {
                    order = 0;
                }
                inPaasAppsInfoDTO.setAppOrder(order + 1);
            } else {
                inPaasAppsInfoDTO.setAppOrder(1);
            }
        }
        int num = 0;
        PaasAppsInfoDO paasAppsInfo = new PaasAppsInfoDO();
        beanCopy(inPaasAppsInfoDTO, paasAppsInfo);
        // Duplicate check on subsystem id plus app code; any match aborts before anything is
        // inserted.
        PaasAppsInfoDO repeatParam = new PaasAppsInfoDO();
        repeatParam.setSubsId(paasAppsInfo.getSubsId());
        repeatParam.setAppCode(paasAppsInfo.getAppCode());
        List<PaasAppsInfoDO> repeatList = this.getRepository().queryListByPage(repeatParam);
        if(CollectionUtils.isNotEmpty(repeatList)) {
            throw new RuntimeException("应用系统下存在相同应用代码的应用" + paasAppsInfo.getAppCode());
        }
        // The main row is inserted before any template children, and num counts only this insert,
        // not the child rows.
        num = getRepository().insert(paasAppsInfo);
        // Template id may be the caller's own or one resolved above. Without one, only the main
        // row and the repo init task are produced.
        if (StringUtils.isNotBlank(inPaasAppsInfoDTO.getAppTemplateId())) {
            PaasTemplateParamDO templateParam = new PaasTemplateParamDO();
            templateParam.setAppTemplateId(inPaasAppsInfoDTO.getAppTemplateId());
            List<PaasTemplateParamDO> paramsList = paasTemplateParamRepository.queryList(templateParam);
            // The repeated blank check always passes inside this branch; the list check alone
            // decides whether parameters are copied.
            if (StringUtils.isNotBlank(inPaasAppsInfoDTO.getAppTemplateId()) && CollectionUtils.isNotEmpty(paramsList)) {
                List<PaasAppsParamDO> appParamList = new ArrayList<>();
                for (PaasTemplateParamDO param : paramsList) {
                    PaasAppsParamDO appParam = new PaasAppsParamDO();
                    // Each template parameter becomes an app parameter re-keyed to the new app id
                    // and saved in one batch.
                    beanCopy(param, appParam);
                    appParam.setAppId(inPaasAppsInfoDTO.getAppId());
                    appParamList.add(appParam);
                }
                paasAppsParamRepository.batchInsert(appParamList);
            }
            PaasTemplateDuDO duParam = new PaasTemplateDuDO();
            duParam.setAppTemplateId(inPaasAppsInfoDTO.getAppTemplateId());
            List<PaasTemplateDuDO> duList = paasTemplateDuRepository.queryList(duParam);
            // Normalising to an empty list keeps the nested loop below from failing on a null
            // result.
            if (CollectionUtils.isEmpty(duList)) {
                duList = Collections.emptyList();
            }
            PaasEnvInfoDTO envParam = new PaasEnvInfoDTO();
            // The environment service is fetched from the Spring context at call time, not
            // injected.
            PaasEnvInfoService paasEnvInfoService = SpringContextUtils.getBean(PaasEnvInfoService.class);
            // An empty DTO is passed as the filter for the environment list.
            List<PaasEnvInfoDTO> envList = paasEnvInfoService.queryList(envParam);
            if (CollectionUtils.isNotEmpty(envList)) {
                // One deployment unit row is written per environment per template unit, e.g. 3
                // environments and 2 units give 6 inserts. With no environments, no unit rows are
                // written.
                for (PaasEnvInfoDTO env : envList) {
                    for (PaasTemplateDuDO du : duList) {
                        PaasAppsDuDO appDu = new PaasAppsDuDO();
                        beanCopy(du, appDu);
                        appDu.setAppId(inPaasAppsInfoDTO.getAppId());
                        appDu.setEnvId(env.getEnvId());
                        appDu.setEnvName(env.getEnvName());
                        // Creator and create time are taken from the incoming DTO and used for
                        // both the create and last-update audit fields.
                        appDu.setCreateUser(inPaasAppsInfoDTO.getCreateUser());
                        appDu.setCreateTime(inPaasAppsInfoDTO.getCreateTime());
                        appDu.setLastUpdateUser(inPaasAppsInfoDTO.getCreateUser());
                        appDu.setLastUpdateTime(inPaasAppsInfoDTO.getCreateTime());
                        paasAppsDuRepository.insert(appDu);
                    }
                }
            }
            PaasTemplateActionDO actionParam = new PaasTemplateActionDO();
            actionParam.setAppTemplateId(inPaasAppsInfoDTO.getAppTemplateId());
            List<PaasTemplateActionDO> actionList = paasTemplateActionRepository.queryList(actionParam);
            if (CollectionUtils.isEmpty(actionList)) {
                actionList = Collections.emptyList();
            }
            // Template actions are copied one insert at a time, re-keyed to the app and stamped
            // with the same audit values as the units.
            for (PaasTemplateActionDO action : actionList) {
                PaasAppsActionDO appAction = new PaasAppsActionDO();
                beanCopy(action, appAction);
                appAction.setAppId(inPaasAppsInfoDTO.getAppId());
                appAction.setCreateUser(inPaasAppsInfoDTO.getCreateUser());
                appAction.setCreateTime(inPaasAppsInfoDTO.getCreateTime());
                appAction.setLastUpdateUser(inPaasAppsInfoDTO.getCreateUser());
                appAction.setLastUpdateTime(inPaasAppsInfoDTO.getCreateTime());
                paasAppsActionRepository.insert(appAction);
            }

            List<PaasTemplateSqlDO> sqlList = paasTemplateSqlRepository.queryAllByAppTemplateId(inPaasAppsInfoDTO.getAppTemplateId());
            if (CollectionUtils.isEmpty(sqlList)) {
                sqlList = Collections.emptyList();
            }
            List<PaasAppsSqlDO> appSqlList = new ArrayList<>(sqlList.size());

            for (PaasTemplateSqlDO sql : sqlList) {
                PaasAppsSqlDO appSql = new PaasAppsSqlDO();
                beanCopy(sql, appSql);
                // Every copied SQL row gets a fresh UUID record key, so the template's keys are
                // never reused.
                appSql.setRecordKeyid(UUIDUtil.getUUID());
                appSql.setAppId(inPaasAppsInfoDTO.getAppId());
                appSqlList.add(appSql);
            }
            // Called even when the list is empty.
            paasAppsSqlRepository.batchInsert(appSqlList);

            // 异步执行模块初始化
            InvokeModuleInitTask initTask = new InvokeModuleInitTask(paasAppsInfo, appSqlList);
            applicationThreadPool.add(initTask);
        }

        logger.debug("当前新增数据条数为:" + num);

        // Queued for every new app, with or without a template, after all synchronous inserts.
        PaasAppInitTask projectRepoInitTask = new PaasAppInitTask(paasAppsInfo);
        applicationThreadPool.add(projectRepoInitTask);

        return num;
    }

    /**
     * Resolution order: a delete interface starting with "http" gives a URL-based service; any
     * other non-null interface gives a class-based service; otherwise a bean named after the type
     * is used. For example, type "X" becomes "PaasAppsTypeXServiceImpl", then
     * "paasAppsTypeXServiceImpl". Only a BeansException from a bean lookup falls back to the
     * default service.
     */
    private PaasAppTypeService getDeleteService(PaasAppsInfoDTO paramDTO) {
        PaasAppTypeService delService;
        // 从数据库中查询 具体的业务应用类型...
        String delInterface = null;
        try {
            String appType = paramDTO.getAppType();
            if (StringUtils.isBlank(appType)) {
                // When the caller leaves out the app type, the stored record is loaded by key to
                // find it. This reassigns the local variable only, so the caller's DTO is
                // unchanged.
                paramDTO = queryByPk(paramDTO);
                appType = paramDTO.getAppType();
            }
            // 首先从业务应用类型表查询获取下接口配置
            PaasApptypeInfoDO paasApptypeInfoDO = new PaasApptypeInfoDO();
            paasApptypeInfoDO.setAppTypeId(appType);
            paasApptypeInfoDO = paasApptypeInfoRepository.queryByPk(paasApptypeInfoDO);
            if (paasApptypeInfoDO != null && StringUtils.isNotBlank(paasApptypeInfoDO.getAppTypeDelinf())) {
                delInterface = paasApptypeInfoDO.getAppTypeDelinf();
            }
            // startsWithAny returns false for a null interface, so a missing config falls through
            // to the checks below.
            if (StringUtils.startsWithAny(delInterface, "http")) {
                delService = new PaasAppsTypeUrlServiceImpl(delInterface);
                return delService;
            }
            if (delInterface != null) {
                delService = new PaasAppsTypeClazzServiceImpl(delInterface);
                return delService;
            }
            String beanId = StringUtils.uncapitalize(String.format(DEL_SERVICE_NAME, appType));
            delService = (PaasAppTypeService) SpringContextUtils.getBean(beanId);
        } catch (BeansException e) {
            String beanId = StringUtils.uncapitalize(DEFAULT_DEL_SERVICE_NAME);
            delService = (PaasAppTypeService) SpringContextUtils.getBean(beanId);
        }
        return delService;
    }

    /**
     * 删除组件时，先交由应用类型对应的删除服务处理
     *
     * @param paramDTO 删除条件
     * @return 变更记录个数
     */
    @Override
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "S", bizKey = "${args[0].appId}", bizName = "${args[0].appName}(${args[0].appCode})",
            text = "${dynamicLog.action().getName()}了 #${args[0].appId} ${args[0].appName}(${args[0].appCode})")
    public int deleteByPk(PaasAppsInfoDTO paramDTO) {
        // The type-specific service handles the app first; the main row is deleted only if that
        // call returns without throwing.
        PaasAppTypeService deleteService = getDeleteService(paramDTO);
        deleteService.deletePaasAppsInfo(paramDTO);
        return super.deleteByPk(paramDTO);
    }

    /**
     * 删除组件时，先交由应用类型对应的删除服务处理
     *
     * @param inPaasAppsInfoDTO 删除条件
     * @return 变更记录个数
     */
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "S", bizKey = "${args[0].appId}", bizName = "${args[0].appName}(${args[0].appCode})",
            text = "${dynamicLog.action().getName()}了 #${args[0].appId} ${args[0].appName}(${args[0].appCode})")
    public int deleteByCond(PaasAppsInfoDTO inPaasAppsInfoDTO) {
        logger.debug("当前删除数据条件为:" + inPaasAppsInfoDTO);
        int num = 0;
        // Same type-service step as deleteByPk. The type is looked up from the condition DTO,
        // which may reload by key if no type is set.
        PaasAppTypeService deleteService = getDeleteService(inPaasAppsInfoDTO);
        deleteService.deletePaasAppsInfo(inPaasAppsInfoDTO);

        PaasAppsInfoDO paasAppsInfo = new PaasAppsInfoDO();
        beanCopy(inPaasAppsInfoDTO, paasAppsInfo);
        // Deletes main rows matching the copied condition; num reflects only this statement.
        num = getRepository().deleteByCond(paasAppsInfo);

        logger.debug("根据条件:" + inPaasAppsInfoDTO + "删除的数据条数为" + num);
        return num;
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Update, auditType = "S", bizKey = "${args[0].appId}", bizName = "${args[0].appName}(${args[0].appCode})")
    public int updateByPk(PaasAppsInfoDTO paramDTO) {
        // The stored record is attached as old data, and its values are compared with the incoming
        // ones below.
        PaasAppsInfoDTO oldData = queryByPk(paramDTO);
        paramDTO.setOldData(oldData);
        // 具备共享库的,同步每个应用下的名称
        if (!BizDbOption.None.getCode().equals(paramDTO.getBizDbOption())
                && (!StringUtils.equals(oldData.getBizDbName(), paramDTO.getBizDbName()) || !StringUtils.equals(oldData.getBizDbCnname(), paramDTO.getBizDbCnname()))) {
            PaasAppsInfoDO updateParam = new PaasAppsInfoDO();
            updateParam.setSubsId(oldData.getSubsId());
            updateParam.setBizDbCnname(paramDTO.getBizDbCnname());
            updateParam.setBizDbName(paramDTO.getBizDbName());
            updateParam.setBizDbDbms(paramDTO.getBizDbDbms());
            // TODO 有可能修改
            updateParam.setAppName(oldData.getBizDbName());
            updateParam.setBizDbOption(BizDbOption.ShareDB.getCode());
            getRepository().updateByDbName(updateParam);
        }
        // Decided by the stored category, not the incoming one. When it is a DB app, rows
        // referencing it by ref id get its current code, name and DB name.
        if (StringUtils.equals(AppCategory.DBApp.getCode(), oldData.getAppCategory())) {
            PaasAppsInfoDO refAppUpdate = new PaasAppsInfoDO();
            refAppUpdate.setRefDbAppid(paramDTO.getAppId());
            refAppUpdate.setRefDbAppcode(paramDTO.getAppCode());
            refAppUpdate.setRefDbAppname(paramDTO.getAppName());
            refAppUpdate.setBizDbName(paramDTO.getBizDbName());
            getRepository().updateRefDbAppByRefDbAppid(refAppUpdate);
        }
        // The record itself is updated last, after the related rows.
        return super.updateByPk(paramDTO);
    }

    /**
     * 分页查询被引用的应用
     */
    public List<PaasAppsInfoDTO> queryAppByReferencedByPage(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        // Any exception in the query or copy is logged and passed on to the caller.
        List<PaasAppsInfoDTO> list = Collections.emptyList();
        try {
            PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
            beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
            List<PaasAppsInfoDO> paasAppsInfos = paasAppsInfoPortalRepository.queryAppByReferencedByPage(paasAppsInfoDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsInfos.size());
            list = beansCopy(paasAppsInfos, PaasAppsInfoDTO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * Straight query and copy; unlike the paged variants, repository or copy errors are not caught
     * here.
     */
    public List<PaasAppsInfoDTO> queryAppsInfoData(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("查询 当前应用系统的应用首页信息:");
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
        List<PaasAppsInfoDO> list = paasAppsInfoPortalRepository.queryAppsInfoData(paasAppsInfoDO);
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return beansCopy(list, PaasAppsInfoDTO.class);
    }

    /**
     * 分页查询应用，未分组时附带各应用的操作列表
     */
    public List<PaasAppsInfoDTO> queryAppsInfoDataByPage(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("查询 当前应用系统的应用首页信息:");
        List<PaasAppsInfoDTO> list = Collections.emptyList();
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
        List<PaasAppsInfoDO> doList = paasAppsInfoPortalRepository.queryAppsInfoDataByPage(paasAppsInfoDO);
        list = beansCopy(doList, PaasAppsInfoDTO.class);
        // Action lists are attached only when results exist and no groupBy is set, so grouped
        // queries return apps without actions.
        if(CollectionUtils.isNotEmpty(doList) && StringUtils.isBlank(paasAppsInfoDTO.getGroupBy())) {
            // One filter object is reused, and its app id is overwritten on each pass. This costs
            // one action query per app on the page.
            PaasAppsActionDO actionParam = new PaasAppsActionDO();
            for(PaasAppsInfoDTO app : list) {
                actionParam.setAppId(app.getAppId());
                // The caller's action group narrows which actions are attached; the DDS variant
                // below does not apply this filter.
                actionParam.setActionGroup(paasAppsInfoDTO.getActionGroup());
                List<PaasAppsActionDO> actionList = paasAppsActionRepository.queryList(actionParam);
                if(CollectionUtils.isNotEmpty(actionList)) {
                    try {
                        // A failed copy is logged and leaves that app without actions; the rest of
                        // the page is still returned.
                        app.setActionList(beansCopy(actionList, PaasAppsActionDTO.class));
                    } catch (Exception e) {
                        logger.error("加载应用操作列表异常 {}", e.getMessage(), e);
                    }
                }
            }
        }
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return list;
    }

    /**
     * 查询DDS 注册的应用
     */
    public List<PaasAppsInfoDTO> queryDDspaasAppsInfoDataByPage(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("查询 当前应用系统的应用首页信息:");
        List<PaasAppsInfoDTO> list = Collections.emptyList();
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
        // Same flow as the paged app list, but reads DDS-registered apps and loads all actions for
        // each app regardless of action group.
        List<PaasAppsInfoDO> doList = paasAppsInfoPortalRepository.queryDDspaasAppsInfoDataByPage(paasAppsInfoDO);
        list = beansCopy(doList, PaasAppsInfoDTO.class);
        if(CollectionUtils.isNotEmpty(doList) && StringUtils.isBlank(paasAppsInfoDTO.getGroupBy())) {
            PaasAppsActionDO actionParam = new PaasAppsActionDO();
            for(PaasAppsInfoDTO app : list) {
                actionParam.setAppId(app.getAppId());
                List<PaasAppsActionDO> actionList = paasAppsActionRepository.queryList(actionParam);
                if(CollectionUtils.isNotEmpty(actionList)) {
                    try {
                        app.setActionList(beansCopy(actionList, PaasAppsActionDTO.class));
                    } catch (Exception e) {
                        logger.error("加载应用操作列表异常 {}", e.getMessage(), e);
                    }
                }
            }
        }
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return list;
    }

    /**
     * Direct query and copy with no exception handling.
     */
    public List<PaasAppsInfoDTO> queryComponentApp(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("查询 当前应用系统的应用首页信息:");
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
        List<PaasAppsInfoDO> list = paasAppsInfoPortalRepository.queryComponentApp(paasAppsInfoDO);
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return beansCopy(list, PaasAppsInfoDTO.class);
    }

    public List<PaasAppsInfoDTO> queryAppReferenceComponentsByPage(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsInfoDTO> list = Collections.emptyList();
        // As with the referenced-app query, failures are logged and passed on to the caller.
        try {
            PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
            beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
            List<PaasAppsInfoDO> paasAppsInfos = paasAppsInfoPortalRepository.queryAppReferenceComponentsByPage(paasAppsInfoDO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsInfos.size());
            list = beansCopy(paasAppsInfos, PaasAppsInfoDTO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * Direct query and copy; exceptions propagate to the caller.
     */
    public List<PaasAppsInfoDTO> queryPlatformComponentAppByPage(PaasAppsInfoDTO paasAppsInfoDTO) {
        logger.debug("查询 当前应用系统的应用首页信息:");
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfoDTO, paasAppsInfoDO);
        List<PaasAppsInfoDO> list = paasAppsInfoPortalRepository.queryPlatformComponentAppByPage(paasAppsInfoDO);
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return beansCopy(list, PaasAppsInfoDTO.class);
    }


    /**
     * Passes both ids to the repository and returns its count; any exception is logged and passed
     * on to the caller.
     */
    public int appIdReset(String appId, String newAppId) {
        int result = 0;
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        try {
            result = paasAppsInfoPortalRepository.appIdReset(appId, newAppId);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw new RuntimeException("数据转换出现异常!", e);
        }
        return result;
    }

    /**
     * Copies the filter to a domain object, queries referencing apps and maps the rows back to
     * DTOs, with no logging or exception handling.
     */
    public List<PaasAppsInfoDTO> queryReferenceApp(PaasAppsInfoDTO paasAppsInfo) {
        PaasAppsInfoDO paasAppsInfoDO = new PaasAppsInfoDO();
        beanCopy(paasAppsInfo, paasAppsInfoDO);
        List<PaasAppsInfoDO> poList = paasAppsInfoPortalRepository.queryReferenceApp(paasAppsInfoDO);
        return beansCopy(poList, PaasAppsInfoDTO.class);
    }

}
