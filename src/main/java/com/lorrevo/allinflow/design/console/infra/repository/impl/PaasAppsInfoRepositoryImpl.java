/*
 * Reads and writes application records. Each method turns the domain condition into a
 * PaasAppsInfoPO with beanCopy, calls the matching PaasAppsInfoMapper statement and copies any
 * rows back into domain objects. The lookup by key also loads the application's action rows
 * through a second mapper and attaches them. Paged queries pass their result list to the inherited
 * pageSet before conversion. Error handling differs by method: some log and return null on any
 * exception, while others let exceptions reach the caller.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsActionDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDBDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsActionMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsInfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsActionPO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoDBPO;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * @description: 应用信息实现类
 */
@Repository("paasAppsInfoRepositoryImpl")
public class PaasAppsInfoRepositoryImpl extends BaseRepositoryImpl<PaasAppsInfoDO, PaasAppsInfoPO, PaasAppsInfoMapper>
        implements PaasAppsInfoRepository {

    /**
     * Second mapper, used only by queryByPk to load the actions that belong to the looked-up
     * application.
     */
    @Autowired
    private PaasAppsActionMapper paasAppsActionMapper;

    /**
     * Returns the number of rows the mapper reports deleted for the copied condition.
     */
    public int deleteByCond(PaasAppsInfoDO inPaasAppsInfoDO){
        logger.debug("当前删除数据条件为:"+inPaasAppsInfoDO);
        int num = 0;
        PaasAppsInfoPO paasAppsInfo = new PaasAppsInfoPO();
        beanCopy(inPaasAppsInfoDO,paasAppsInfo);
        num = getMapper().deleteByCond(paasAppsInfo);
        logger.debug("根据条件:"+inPaasAppsInfoDO+"删除的数据条数为"+num);
        return num ;
    }

    /**
     * The four update methods share one shape: copy the domain object to a PO, run one mapper
     * update and return its row count. Each first calls toString on its argument, so a null
     * argument throws NullPointerException before anything is copied.
     */
    public int updateBySubsCode(PaasAppsInfoDO paasAppsInfoDO){
        logger.debug("当前修改数据为:" + paasAppsInfoDO.toString());
        int num = 0;
        PaasAppsInfoPO paasAppsInfo = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO, paasAppsInfo);
        num = getMapper().updateBySubsCode(paasAppsInfo);
        logger.debug("根据条件:"+paasAppsInfoDO+"修改的数据条数为"+num);
        return num;
    }

    public int updateByDbName(PaasAppsInfoDO paasAppsInfoDO){
        logger.debug("当前修改数据为:" + paasAppsInfoDO.toString());
        int num = 0;
        PaasAppsInfoPO paasAppsInfo = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO, paasAppsInfo);
        num = getMapper().updateByDbName(paasAppsInfo);
        logger.debug("根据条件:"+paasAppsInfoDO+"修改的数据条数为"+num);
        return num;
    }

    /**
     * Only one copied object goes to the mapper, so that object supplies both the row condition
     * and the new values.
     */
    public int updateRefDbAppByRefDbAppid(PaasAppsInfoDO paasAppsInfoDO){
        logger.debug("当前修改数据为:" + paasAppsInfoDO.toString());
        int num = 0;
        PaasAppsInfoPO paasAppsInfo = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO, paasAppsInfo);
        num = getMapper().updateRefDbAppByRefDbAppid(paasAppsInfo);
        logger.debug("根据条件:"+paasAppsInfoDO+"修改的数据条数为"+num);
        return num;
    }

    public int updateAppTemplateIdByPk(PaasAppsInfoDO paasAppsInfoDO){
        logger.debug("当前修改数据为:" + paasAppsInfoDO.toString());
        int num = 0;
        PaasAppsInfoPO paasAppsInfo = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO, paasAppsInfo);
        num = getMapper().updateAppTemplateIdByPk(paasAppsInfo);
        logger.debug("根据条件:"+paasAppsInfoDO+"修改的数据条数为"+num);
        return num;
    }

    /**
     * Returns null when no row matches the key. Otherwise it returns the copied record, and the
     * action list is set only when at least one action exists.
     */
    @Override
    public PaasAppsInfoDO queryByPk(PaasAppsInfoDO inPaasAppsInfoDO){
        logger.debug("当前查询参数信息为:" + inPaasAppsInfoDO);
        PaasAppsInfoPO queryPaasAppsInfoPO = new PaasAppsInfoPO();
        beanCopy(inPaasAppsInfoDO, queryPaasAppsInfoPO);
        PaasAppsInfoPO queryRslPaasAppsInfoPO = getMapper().queryByPk(queryPaasAppsInfoPO);
        if(Objects.nonNull(queryRslPaasAppsInfoPO)){
            PaasAppsInfoDO outPaasAppsInfoDO = beanCopy(queryRslPaasAppsInfoPO, new PaasAppsInfoDO());
            logger.debug("当前查询结果为:" + outPaasAppsInfoDO.toString());
            PaasAppsActionPO actionParam = new PaasAppsActionPO();
            // Actions are looked up by the caller's appId, not by the appId on the loaded row.
            actionParam.setAppId(inPaasAppsInfoDO.getAppId());
            List<PaasAppsActionPO> actionList = this.paasAppsActionMapper.queryList(actionParam);
            if (CollectionUtils.isNotEmpty(actionList)) {
                // A conversion failure is only logged, so the caller still gets the application,
                // just without its actions.
                try {
                    outPaasAppsInfoDO.setActionList(beansCopy(actionList, PaasAppsActionDO.class));
                } catch (Exception e) {
                    logger.error("加载应用操作列表异常 {}", e.getMessage(), e);
                }
            }
            return outPaasAppsInfoDO ;
        }else{
            logger.debug("当前查询结果为空!");
            return null ;
        }
    }

    /**
     * Every exception is caught and logged, so a null result means either that no row matched or
     * that the query failed.
     */
    public  PaasAppsInfoDO querySysCodeAppOrder(PaasAppsInfoDO inPaasAppsInfoDO){
        logger.debug("当前查询参数信息为:" + inPaasAppsInfoDO);
        try {
            PaasAppsInfoPO queryPaasAppsInfoPO = new PaasAppsInfoPO();
            beanCopy(inPaasAppsInfoDO, queryPaasAppsInfoPO);
            PaasAppsInfoPO queryRslPaasAppsInfoPO = getMapper().querySysCodeAppOrder(queryPaasAppsInfoPO);
            if(Objects.nonNull(queryRslPaasAppsInfoPO)){
                PaasAppsInfoDO outPaasAppsInfoDO = beanCopy(queryRslPaasAppsInfoPO, new PaasAppsInfoDO());
                logger.debug("当前查询结果为:" + outPaasAppsInfoDO.toString());
                return outPaasAppsInfoDO ;
            }else{
                logger.debug("当前查询结果为空!");
                return null ;
            }
        }catch(Exception e){
            logger.error("查询数据发生异常!",e);
        }
       return null ;
    }

    /**
     * 根据参数 分页并排序 查询本人所属可综合查询的数据信息
     * @param paasAppsInfoDO 参数信息
     * @return 本人所属可综合查询的数据信息列表
     */
    public List<PaasAppsInfoDO> queryAllByFiltrate(PaasAppsInfoDO paasAppsInfoDO) {
        // The mapper call, paging and conversion all sit inside the try block. Any failure,
        // including a null result list reaching size(), is logged and rethrown to the caller.
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsInfoDO> list = null;
        try {
            PaasAppsInfoPO paasAppsInfoPO = new PaasAppsInfoPO();
            beanCopy(paasAppsInfoDO, paasAppsInfoPO);
            List<PaasAppsInfoPO> paasAppsInfos = getMapper().queryAllByFiltrateByPage(paasAppsInfoPO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsInfos.size());
            pageSet(paasAppsInfos,paasAppsInfoPO);
            list = beansCopy(paasAppsInfos, PaasAppsInfoDO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw e;
        }
        return list;
    }

    /**
     * 应用市场弹出选择页面
     */
    @Override
    public List<PaasAppsInfoDO> queryMarketPopPageData(PaasAppsInfoDO paasAppsInfoDO) {
        // Unlike queryAllByFiltrate, the mapper call and the size log sit outside the try block,
        // so query failures propagate; only paging or conversion failures return null.
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:");
        PaasAppsInfoPO paasAppsInfoPO = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO,paasAppsInfoPO);
        List<PaasAppsInfoPO> paasAppsInfos = getMapper().queryMarketPopPageData(paasAppsInfoPO);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:"+paasAppsInfos.size());
        List<PaasAppsInfoDO> list = null;
        try {
            pageSet(paasAppsInfos,paasAppsInfoPO);
            list = beansCopy(paasAppsInfos,PaasAppsInfoDO.class);
        }catch (Exception e){
            logger.error("数据转换出现异常!",e);
        }
        return list ;
    }

    @Override
    public List<PaasAppsInfoDO> queryAppCountByAppCategory(PaasAppsInfoDO paasAppsInfoDO) {
        // There is no exception handling here: a null list from the mapper fails on size() and the
        // exception propagates.
        PaasAppsInfoPO paasAppsInfoPO = new PaasAppsInfoPO();
        beanCopy(paasAppsInfoDO, paasAppsInfoPO);
        List<PaasAppsInfoPO> list = getMapper().queryAppCountByAppCategory(paasAppsInfoPO);
        logger.debug("当前应用系统的应用首页信息:" + list.size());
        return beansCopy(list, PaasAppsInfoDO.class);
    }

    /**
     * 根据参数 分页并排序 查询本人所属可综合查询的数据信息
     *
     * @param paasAppsInfoDO 参数信息
     * @return 本人所属可综合查询的数据信息列表
     */
    public List<PaasAppsInfoDO> queryAllGroupByPage(PaasAppsInfoDO paasAppsInfoDO) {
        // Follows the same flow as queryAllByFiltrate through the queryAllGroupByPage statement,
        // and any failure is logged and rethrown to the caller.
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsInfoDO> list = null;
        try {
            PaasAppsInfoPO paasAppsInfoPO = new PaasAppsInfoPO();
            beanCopy(paasAppsInfoDO, paasAppsInfoPO);
            List<PaasAppsInfoPO> paasAppsInfos = getMapper().queryAllGroupByPage(paasAppsInfoPO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsInfos.size());
            pageSet(paasAppsInfos,paasAppsInfoPO);
            list = beansCopy(paasAppsInfos, PaasAppsInfoDO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw e;
        }
        return list;
    }

    /**
     * 查询应用Id最大顺序号
     *
     * @param subsId       主题编码
     * @param prefix 应用编码前缀
     * @return 应用编码最大顺序号
     */
    @Override
    public String queryAppIdSeqWithPrefix(String subsId, String prefix) {
        // Derives the next id from the highest existing one. With prefix "APP" and mapper result
        // "APP007", replaceOnce leaves "007", which parses to 7; that is incremented to 8 and
        // padded to "APP008". A blank result becomes the prefix plus "000", giving "APP001".
        // Padding never truncates, so "APP999" is followed by "APP1000".
        String result = "";
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        try {
            result = getMapper().queryAppIdSeqWithPrefix(subsId, prefix);
            if (StringUtils.isBlank(result)) {
                result = prefix + "000";
            }
            String numStr = StringUtils.replaceOnce(result, prefix, "");
            int num = Integer.parseInt(numStr);
            String seq = prefix + StringUtils.leftPad(String.valueOf(num + 1), 3, "0");
            result = seq;
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw e;
        }
        return result;
    }

    /**
     * 微服务代码工程查询
     *
     * @return 综合查询列表
     */
    @Override
    public List<PaasAppsInfoDO> queryNotZAppListByPage(PaasAppsInfoDO paasAppsInfo) {
        // There is no try block, so mapper or conversion failures reach the caller instead of
        // returning null.
        List<PaasAppsInfoDO> list = null;
        PaasAppsInfoPO paasAppsInfoPO = new PaasAppsInfoPO();
        beanCopy(paasAppsInfo,paasAppsInfoPO);
        List<PaasAppsInfoPO> paasAppsInfos = getMapper().queryNotZAppListByPage(paasAppsInfoPO);
        logger.debug("当前查询本人所属数据信息的结果集数量为:" + paasAppsInfos.size());
        pageSet(paasAppsInfos, paasAppsInfoPO);
        list = beansCopy(paasAppsInfos, PaasAppsInfoDO.class);
        return list;
    }

    /**
     * Works with the PaasAppsInfoDB types, and here pageSet is given the caller's param rather
     * than the copied PO.
     */
    @Override
    public List<PaasAppsInfoDBDO> queryDbAppListByPage(PaasAppsInfoDBDO param) {
        logger.debug("当前查询本人所属数据信息的参数信息为:");
        List<PaasAppsInfoDBPO> list = null;
        try {
            PaasAppsInfoDBPO paasAppsInfoDBPO = new PaasAppsInfoDBPO();
            beanCopy(param, paasAppsInfoDBPO);
            list = getMapper().queryDbAppListByPage(paasAppsInfoDBPO);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + list.size());
            pageSet(list,param);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
            throw e;
        }
        return beansCopy(list, PaasAppsInfoDBDO.class);
    }
}
