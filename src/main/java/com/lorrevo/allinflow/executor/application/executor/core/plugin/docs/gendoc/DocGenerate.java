/*
 * Defines what a document generator must do: produce files for a subsystem, for one application,
 * or for one business database. It also supplies shared default helpers. The helpers find a
 * template's storage directory by walking its directory record up through parent records, either
 * with a DAO on a given JDBC connection or with a directory service bean looked up from Spring.
 * They also render file names from an expression template. GenAppDicSqlScript calls these helpers
 * from its generate methods and passes its open connection on to saveToWikiConsole.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocDirectoryDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocDirectory;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.WikiSubsPage;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.parse.ExpressionUtil;
import com.lorrevo.allinflow.manager.console.facade.PaasDocDirectoryService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocDirectoryDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface DocGenerate {

    /**
     * Interface fields are implicitly public static final, so this one logger is shared with
     * implementations such as GenAppDicSqlScript, which log through it directly.
     */
    Logger logger = LoggerFactory.getLogger(DocGenerate.class);

    /**
     * 文档生成根据目录ID主键
     *
     * @param baseDir         生成根路径
     * @param paasDocTemplate 模板主表记录
     * @param extParams       多个生成类业务场景以及额外扩展用的数据
     * @return 生成的文件列表
     */
    List<File> generateDoc(PaasDocTemplate paasDocTemplate, String subsId, File baseDir, IConnPool connTool, @Nullable Map<String, Object> extParams);

    /**
     * Builds one document for a single application id and returns the file, or null when nothing
     * was produced; GenAppDicSqlScript.generateDoc calls it once per application of a subsystem.
     */
    File generateAppDoc(PaasDocTemplate paasDocTemplate, String projectId, File baseDir, IConnPool connTool, Map<String, Object> extParams);

    /**
     * 按照库名 生成的文档，用于数据库相关的
     */
    default File generateGroupDoc(PaasDocTemplate paasDocTemplate, String subsId, String bizDbName, File baseDir, IConnPool connTool, Map<String, Object> extParams){
        // The default has no database-grouped output and returns null, the same result an
        // implementation gives when nothing was generated.
        return null;
    }

    default String renderDocName(String _template, Map<String, Object> context) {
        // Placeholders in the template are resolved against the context map; callers build that
        // map from bean properties, so a template can refer to bean field names.
        String parsedStr = ExpressionUtil.parse(_template, context);
        return parsedStr;
    }

    /**
     * 按照需求配置根目录ID查询其所有上级树级目录名称
     *
     * @return 根据配置ID返回最终文档生成存放路径
     */
    default File getDocDirPathAndMkdirs(PaasDocTemplate paasDocTemplate, File baseDir, Connection conn) {
        File docDirPath = getDocDirPath(paasDocTemplate, baseDir, conn);
        if (!docDirPath.exists()) {
            try {
                // forceMkdir also creates missing parent directories; its IOException is rethrown
                // unchecked, so callers need no throws clause.
                FileUtils.forceMkdir(docDirPath);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return docDirPath;
    };

    /**
     * 按照需求配置根目录ID查询其所有上级树级目录名称
     *
     * @return 根据配置ID返回最终文档生成存放路径
     */
    default File getDocDirPath(PaasDocTemplate paasDocTemplate, File baseDir, Connection conn) {
        File result = null;
        try {
            PaasDocDirectoryDao paasDocDirectoryDao = new PaasDocDirectoryDao(conn);
            List<String> paths = new ArrayList<>();
            // The directory row is queried before dirId is checked; if dirId is blank or no row
            // matches, files go straight into baseDir.
            PaasDocDirectory dir = paasDocDirectoryDao.queryByPk(paasDocTemplate.getDirId());
            if(StringUtils.isBlank(paasDocTemplate.getDirId()) || dir == null){
                return baseDir;
            }
            paths.add(dir.getDirName());
            // Follows parent links until a lookup returns null, collecting names from the
            // template's own directory up to the root.
            while (dir != null) {
                dir = paasDocDirectoryDao.queryByPk(dir.getDirAbvId());
                if(dir != null){
                    paths.add(dir.getDirName());
                }
            }
            String[] pathA = paths.toArray(new String[0]);
            // Names were collected leaf first, so reversing puts the root first: for C under B
            // under A, [C, B, A] becomes [A, B, C] and is joined as A/B/C under baseDir using the
            // platform separator.
            CollectionUtils.reverseArray(pathA);
            String path = StringUtils.join(pathA, File.separator);
            result = new File(baseDir, path);
            return result;
        } catch (Exception e) {
            // Any failure, including a DAO error, is logged and null is returned, so callers have
            // to handle null.
            logger.error(e.getMessage(), e);
            return result;
        }
    };

    /**
     * 按照需求配置根目录ID查询其所有上级树级目录名称
     *
     * @return 根据配置ID返回最终文档生成存放路径
     */
    default String getDocDirPath(PaasDocTemplate paasDocTemplate) {
        // Does the same upward walk as the connection-based overload, but through the console
        // directory service bean; it returns only the relative path string, with no base
        // directory, or null on any error.
        String result = null;
        try {
            PaasDocDirectoryService paasDocDirectoryService = (PaasDocDirectoryService) SpringContextUtils.getBean(PaasDocDirectoryService.class);
            List<String> paths = new ArrayList<>();
            PaasDocDirectoryDTO dir = new PaasDocDirectoryDTO();
            dir.setDirId(paasDocTemplate.getDirId());
            dir = (PaasDocDirectoryDTO) paasDocDirectoryService.queryByPk(dir);
            paths.add(dir.getDirName());
            // One parameter object is reused for every parent lookup; only its dirId changes each
            // round.
            PaasDocDirectoryDTO abvParam = new PaasDocDirectoryDTO();
            while (dir != null) {
                abvParam.setDirId(dir.getDirAbvId());
                dir = (PaasDocDirectoryDTO) paasDocDirectoryService.queryByPk(abvParam);
                if(dir != null){
                    paths.add(dir.getDirName());
                }
            }
            String[] pathA = paths.toArray(new String[0]);
            CollectionUtils.reverseArray(pathA);
            String path = StringUtils.join(pathA, File.separator);
            result = path;
            return result;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return result;
        }
    };

    default boolean saveToWikiConsole(String subsId, PaasDocTemplate paasDocTemplate, File file, WikiSubsPage wikiSubsPage, Connection conn) {
        // The default stores nothing and reports success.
        return true;
    }

    default String queryDesignDir(String subsId, PaasDocTemplate paasDocTemplate, Connection conn){
        // The default has no design directory and returns null.
        return null;
    };
}
