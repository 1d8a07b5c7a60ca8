/*
 * Generates a subsystem's documents from its template library and queues each produced file as a
 * wiki repository push task. doReadConfigureFromDB loads the batch record and extended parameters,
 * which execute needs for the subsystem ID and createUserId. execute resolves the library, falling
 * back to DEFAULT, and walks its templates. Each active template of type java runs through a
 * DocGenerate class loaded by name. Every file it returns is handed to
 * WikiRepoCommitQueueExecutor.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocTemplateDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.gendoc.DocGenerate;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.WikiRepoCommitQueueExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.WikiRepoPushTask;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.WikiRepoPushTaskImpl;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class DocsGenPlugin extends DocAbstractPlugin {
    /**
     * 构建日志表
     */
    private BatInstBatch buildLog;
    /**
     * 扩展参数解析值对象
     */
    private Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        buildLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        extParam = batInstBatchDao.getExtParam(buildLog);
        return true;
    }

    @Override
    public boolean execute() {
        // createUserId from the batch's extended parameters is set on each template and on each
        // push task.
        String loginUserId = MapUtils.getString(extParam, "createUserId");
        String docsRootPath = SdEnvUtil.DOCS_PATH;
        boolean flag=true;
        Connection conn = null;

        try {
            conn = this.getPluginConnection();
            PaasDocTemplateDao paasDocTemplateDao = new PaasDocTemplateDao(conn);
            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            String sysCode = buildLog.getSubsId();
            // Each generator receives DOCS_PATH/<subsystem code> as its directory, along with the
            // context's connection pool rather than this connection.
            File sysDir = new File(docsRootPath + File.separator + sysCode);
            SSubsInfo subsInfo = new SSubsInfo();
            subsInfo.setSubsCode(buildLog.getSubsId());
            subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(buildLog.getSubsId());
            // A subsystem without a library ID falls back to the templates of the library with ID
            // DEFAULT.
            if(StringUtils.isBlank(subsInfo.getDocLibraryId())){
                //如果不存在模板库则 根据默认库关联的模板创建
                subsInfo.setDocLibraryId("DEFAULT");
            }
            PaasDocTemplate templateParam = new PaasDocTemplate();
            templateParam.setLibId(subsInfo.getDocLibraryId());
            List<PaasDocTemplate> templateList = paasDocTemplateDao.queryList(templateParam);
            if(CollectionUtils.isNotEmpty(templateList)){
                for(PaasDocTemplate template:templateList){
                    // Only templates whose state equals the YES code are used; any other value,
                    // null included, skips the template.
                    if(!StringUtils.equals(template.getState(), YesOrNO.YES.getCode())){
                        //如果是不生效的模板则跳过
                        continue;
                    }
                    template.setLoginUserId(loginUserId);
                    // Templates of any other generation type are skipped and do not affect the
                    // result.
                    if(StringUtils.equals("java",template.getDocGenType())){
                        try {
                            // docGenContent must name a class with an accessible no-arg
                            // constructor that implements DocGenerate. A failure to load, create
                            // or run it marks the plugin failed, but the loop moves on to the next
                            // template.
                            Class<?> genClass = Class.forName(template.getDocGenContent());
                            DocGenerate genInstance = (DocGenerate) genClass.newInstance();
                            List<File> files = genInstance.generateDoc(template,sysCode,sysDir,context.getConnPool(),null);
                            if(CollectionUtils.isNotEmpty(files)){
                                // The generator's directory path and a commit message naming the
                                // file and batch serial number go with every file into its push
                                // task.
                                String dirPath = genInstance.getDocDirPath(template);

                                for(File file:files){
                                    //对生成的文件进行处理
                                    WikiRepoPushTask task = new WikiRepoPushTaskImpl(sysCode, loginUserId, file, dirPath, String.format(
                                            "提交wiki文档生成 %s on batchSerialNo#%s",file.getName(),context.getSzBatchSn()
                                    ));
                                    // Nothing returned by addTask is checked, so flag reflects
                                    // generation and queuing only.
                                    WikiRepoCommitQueueExecutor.addTask(task);
                                }

                            }
                        }catch (Exception e){
                            logger.error("调用模板生成类异常" +e.getMessage(),e);
                            flag = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            flag=false;
        } finally {
            if (conn != null) {
                this.closePluginConnection(conn);
            }
        }
        return flag;
    }
}
