/*
 * Prepares the local folder tree for the design documents of the batch's subsystem. After
 * doReadConfigureFromDB loads the batch record, execute first pulls the document templates from
 * the remote repository. It then wipes and recreates the subsystem folder under the docs root.
 * Next it rebuilds the directory tree configured for the subsystem's document library and creates
 * that tree on disk. A subsystem without a library id uses the "DEFAULT" library, and any
 * exception is logged and yields false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocDirectoryDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocLibraryDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocDirectory;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocLibrary;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 设计文档初始化
 */
public class DocsInitLocalDirPlugin extends AbstractPlugin {

    /**
     * Batch record loaded in doReadConfigureFromDB; execute reads the subsystem id from it.
     */
    private BatInstBatch buildLog;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        buildLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {
        String docsRootPath = SdEnvUtil.DOCS_PATH;
        boolean flag = true;
        Connection conn = null;
        try {
            conn = this.getPluginConnection();
            //1.从远程拉取文档模板
            DocTemplateRepoPullQueueExecutor.run();
            String sysCode = buildLog.getSubsId();
            //2.创建目录
            File sysDir = new File(docsRootPath + File.separator + sysCode);
            // The existing subsystem folder is removed with all of its content, so documents from
            // an earlier run are gone before the tree is recreated. deleteQuietly swallows
            // deletion failures.
            if(sysDir.exists()) {
                FileUtils.deleteQuietly(sysDir);
            }
            sysDir.mkdirs();

            SSubsInfoDao sSubsInfoDao = new SSubsInfoDao(conn);
            PaasDocLibraryDao paasDocLibraryDao = new PaasDocLibraryDao(conn);
            PaasDocDirectoryDao paasDocDirectoryDao = new PaasDocDirectoryDao(conn);
            SSubsInfo subsInfo = new SSubsInfo();
            subsInfo.setSubsCode(buildLog.getSubsId());
            //3.查询文档库
            subsInfo = sSubsInfoDao.querySSubsInfoWithKeys(buildLog.getSubsId());
            if(StringUtils.isBlank(subsInfo.getDocLibraryId())) {
                //3.1无文档库,取默认库
                subsInfo.setDocLibraryId("DEFAULT");
            }
            PaasDocLibrary lib = paasDocLibraryDao.queryByPk(subsInfo.getDocLibraryId());
            //4.根据文档库配置的目录进行递归创建
            PaasDocDirectory dirParam = new PaasDocDirectory();
            dirParam.setLibId(lib.getLibId());
            List<PaasDocDirectory> dirList = paasDocDirectoryDao.queryList(dirParam);
            // Indexing by dirId lets each directory find its parent in one lookup.
            Map<String,PaasDocDirectory> dirMap = new HashMap<>();
            for(PaasDocDirectory dir : dirList) {
                dirMap.put(dir.getDirId(), dir);
            }
            List<PaasDocDirectory> roots = new ArrayList<>();
            // A directory whose dirAbvId matches no loaded entry, including a null dirAbvId,
            // becomes a root. Children are attached in query order. Entries whose parent chain
            // loops back on itself never reach a root and so get no folder.
            for(PaasDocDirectory dir : dirList) {
                PaasDocDirectory parent = dirMap.get(dir.getDirAbvId());
                if(parent != null) {
                    if(parent.getChildren()==null) parent.setChildren(new ArrayList<>());
                    parent.getChildren().add(dir);
                }else {
                    roots.add(dir);
                }
            }
            if(CollectionUtils.isNotEmpty(roots)) {
                roots.stream().forEach(p ->recursionMkdir(p, sysDir));
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            flag = false;
        } finally {
            if(conn!=null) this.closePluginConnection(conn);
        }
        return flag;
    }

    /**
     * Creates the folder named dirName under the parent, then recurses depth-first into the
     * children with the new folder as their parent.
     */
    private void recursionMkdir(PaasDocDirectory dir, File parentDir) {
        File dirFile = new File(parentDir,dir.getDirName());
        dirFile.mkdirs();
        if(CollectionUtils.isNotEmpty(dir.getChildren())) {
            dir.getChildren().stream().forEach(p -> recursionMkdir(p, dirFile));
        }
    }
}
