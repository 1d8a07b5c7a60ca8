/*
 * Publishes generated documentation pages to a wiki console over HTTP on behalf of subclasses. The
 * console base URL is looked up from the ECS info table and kept in a field. The ID of the
 * top-level design directory is fetched from the console's directory view and cached the same way.
 * saveToWikiConsole chains the two: it resolves the URL, then the directory ID, stamps the ID on
 * the page and posts the page as JSON. Both cached values are held per plugin instance, and one
 * default HTTP client serves both requests.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEcsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEcsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 文档生成父类,提供一些公共工具操作给子类使用
 *
 */
public abstract class DocAbstractPlugin extends AbstractPlugin {

    /**
     * 概要设计文档的目录标识
     */
    public static final String designDirName="02_概要设计";
    /**
     * 概要设计目录ID
     */
    private String dirId;
    /**
     * 文档中心URL
     */
    private String wikiConsoleUrl = null;
    /**
     * http client
     */
    private HttpClient httpClient = HttpClients.createDefault();

    private void initWikiEcs(Connection conn) {
        if(StringUtils.isNotBlank(wikiConsoleUrl)){
            return;
        }
        PaasEcsInfoDao paasEcsInfoDao = new PaasEcsInfoDao(conn);
        PaasEcsInfo ecsParam = new PaasEcsInfo();
        //查询wiki console的访问地址
        ecsParam.setEnvId("pedestal");
        ecsParam.setPaasDuId("Z000003");
        try {
            List<PaasEcsInfo> ecsInfos = paasEcsInfoDao.queryPaasEcsInfo(ecsParam);
            String urlString = "";
            if(CollectionUtils.isNotEmpty(ecsInfos)){
                PaasEcsInfo ecs = ecsInfos.get(0);
                String ecsIpString = ecs.getEcsIp();
                // An empty ip or port, or an empty result, leaves wikiConsoleUrl unset, so the
                // next call repeats the query.
                if(ecsIpString.isEmpty()){
                    return;
                }
                String ecsPortString = ecs.getEcsPort();
                if(ecsPortString.isEmpty()){
                    return;
                }
                wikiConsoleUrl = "http://"+ecsIpString+":"+ecsPortString+"/allinpaas-wiki-console";
            }

        }catch (Exception e){
            // Any query failure clears the URL, which queryDesignDir reads as "console
            // unavailable" and answers with null.
            wikiConsoleUrl = null;
        }
    }

    /**
     * Returns true only when the console replies with JSON whose success field is true; request or
     * parse errors are logged and give false. The directory ID is resolved first, and a null ID is
     * set on the page as is.
     */
    public boolean saveToWikiConsole(String subsCode , WikiSubsPage page , Connection conn) {
        this.initWikiEcs(conn);
        String dirId = this.queryDesignDir(subsCode , conn);
        page.setDirId(dirId);

        HttpPost post = new HttpPost(wikiConsoleUrl + "/api/wiki/subs/page/batch");
        try {
            StringEntity createEntity = new StringEntity(JSON.toJSONString(page), "UTF-8");
            post.setHeader("Content-Type", "application/json;charset=UTF-8");
            post.setEntity(createEntity);
            HttpResponse response = httpClient.execute(post);
            String json = EntityUtils.toString(response.getEntity(), "UTF-8");
            Map<String, Object> respObj = JSON.parseObject(json, Map.class);
            logger.info("保存文档到wiki "+json);
            boolean success = MapUtils.getBooleanValue(respObj, "success",false);
            return success;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return false;
    }

    /**
     * Once the field is set, it is returned for every later call without any HTTP request,
     * whatever subsCode is passed.
     */
    public String queryDesignDir(String subsCode , Connection conn) {
        if(StringUtils.isNotBlank(dirId)){
            return dirId;
        }
        this.initWikiEcs(conn);
        if(wikiConsoleUrl==null){
            return null;
        }
        HttpPost post = new HttpPost(wikiConsoleUrl + "/api/wiki/subs/directory/view");
        try {
            Map<String,Object> queryParam = new HashMap<>();
            queryParam.put("subsCode", subsCode);
            StringEntity createEntity = new StringEntity(JSON.toJSONString(queryParam), "UTF-8");
            post.setHeader("Content-Type", "application/json;charset=UTF-8");
            post.setEntity(createEntity);
            HttpResponse response = httpClient.execute(post);
            String json = EntityUtils.toString(response.getEntity(), "UTF-8");
            Map<String,Object> wikiSubsDirectory = JSON.parseObject(json ,Map.class);
            // The reply must carry a rows list of directory maps; without it the field keeps its
            // previous value.
            List<Map<String,Object>> rows = (List<Map<String,Object>>)MapUtils.getObject(wikiSubsDirectory,"rows");
            if(rows != null) {
                for (Map<String, Object> dir : rows) {
                    String dirName = MapUtils.getString(dir ,"dirName");
                    String dirId = MapUtils.getString(dir ,"dirId");
                    String dirPid = MapUtils.getString(dir ,"dirPid");
                    // Only a root directory (blank dirPid) named exactly designDirName matches;
                    // the first such row wins and ends the scan.
                    if(StringUtils.isBlank(dirPid) && StringUtils.equals(dirName ,designDirName)) {
                        this.dirId = dirId;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Errors return null and cache nothing, so the lookup is tried again on the next call.
            logger.error(e.getMessage(), e);
            return null;
        }
        return this.dirId;
    }
}
