/*
 * Keeps one shared local copy of the document template repository; its remote, login and branch
 * are read from environment parameters on every pull. run and start launch the pull on a new
 * thread unless one is flagged as running. syncRun runs it in the caller's thread unless a local
 * path is already known. A successful pull records the absolute path for getDocTemplatePath.
 * getDocDirPath builds a template's directory path by walking its parent chain in the database.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasDocDirectoryDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocDirectory;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.JGitUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.PluginGitConf;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocTemplateRepoPullQueueExecutor {
    private static Logger logger = LoggerFactory.getLogger(DocTemplateRepoPullQueueExecutor.class);
    /**
     * True while a pull body is executing. It is set at the start and cleared in the finally, so a
     * failed pull can be started again.
     */
    private static AtomicBoolean isRunning = new AtomicBoolean(false);

    private static String docTemplatePath = null;

    public static void run() {
        if (isRunning.get()) {
            return;
        }
        start();
    }

    /**
     * Holds the pull body as a Runnable. It is not started itself: start wraps it in a new Thread
     * each time, and syncRun calls its run directly.
     */
    private static Thread thread = new Thread() {
        public void run() {

            isRunning.set(true);
            Connection conn = null;
            try {
                conn = TConnPool.getDefaultPool().getConnection();

                PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(conn);
                PluginGitConf pluginParam = new PluginGitConf();
                pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.doc.template.username"));
                pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.doc.template.password"));
                pluginParam.setGitRemotePath(paasEnvParamDao.queryByCodeReturnValue("git.doc.template.remote.path"));
                pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.doc.template.branch.name"));
                // The folder name is the remote's last path segment without its extension, leading
                // slash included. Example: "a/docs.git" has its slash at 1 and dot at 6, so
                // substring(1,6) gives "/docs". A null remote parameter throws here and the catch
                // logs it.
                int firstIndex = pluginParam.getGitRemotePath().lastIndexOf("/");
                int lastIndex = pluginParam.getGitRemotePath().lastIndexOf(".");
                // A dot before the last slash, or no dot at all (-1), cannot end the name, so the
                // whole tail is taken: "g/docs" also gives "/docs".
                if (lastIndex <= firstIndex) {
                    lastIndex = pluginParam.getGitRemotePath().length();
                }

                String gitLocalPathFileName = pluginParam.getGitRemotePath().substring(firstIndex, lastIndex);
                String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;

                if (pluginParam == null || gitLocalPath == null) {
                    return;
                }

                boolean flag = false;

                if (gitLocalPath == null) {
                    return;
                }
                flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, pluginParam.getGitRemotePath(),
                        pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());

                if (flag) {
                    // Only a successful pull sets the path; syncRun then treats the repository as
                    // present and skips later pulls.
                    docTemplatePath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
                    logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
                } else {
                    logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
                }
            } catch (Exception e) {
                logger.error("文档模板仓库拉取任务失败 " + e.getMessage(), e);
            } finally {
                TConnPool.getDefaultPool().releaseConnection(conn);
                // Clearing the flag in finally also covers the early returns and exceptions, so
                // every attempt frees the guard.
                isRunning.set(false);
            }
        }
    };

    /**
     * The running flag is set by the new thread when it begins, not here. This check sees only a
     * pull that is already executing.
     */
    public static synchronized void start() {
        if (isRunning.get()) {
            return;
        }
        // 拉取失败后再次启动: 线程只能启动一次, 每次以新线程运行
        new Thread(thread).start();
    }

    /**
     * Returns at once when an earlier success left a path. Otherwise the pull blocks the caller
     * until it is done, without checking the running flag.
     */
    public static void syncRun() {
        if (docTemplatePath != null) {
            return;
        }
        thread.run();
    }

    /**
     * Uses the same pull, clone, delete-and-reclone sequence as the application template task. As
     * a static synchronized method it holds the class lock for the whole git operation, so it
     * never overlaps start or another call of itself.
     */
    private static synchronized boolean repositoryCreate(String localPath, String remotePath, String username, String password, String branchName) {
        if (!TerminalExecUtil.isWindows()) {
            JGitUtil jGitUtil = new JGitUtil(localPath, remotePath, username, password);
            try {
                jGitUtil.pull(branchName);
            } catch (Exception e) {
                try {
                    jGitUtil.cloneBranch(branchName);

                } catch (Exception e1) {
                    jGitUtil.close();
                    File localRepoFile = new File(localPath);
                    if (localRepoFile.exists()) {
                        FileUtils.deleteQuietly(localRepoFile);
                    }
                    try {
                        jGitUtil = new JGitUtil(localPath, remotePath, username, password);
                        jGitUtil.cloneBranch(branchName);

                    } catch (Exception e2) {
                        logger.error("git 拉取仓库失败" + e2.getMessage(), e2);
                        e2.printStackTrace();
                        jGitUtil.close();
                        return false;
                    }
                }
            }
            jGitUtil.close();
            return true;

        } else {
            JGitUtil.shallowClone(localPath, remotePath, username, password, branchName, logger::info);
            return true;
        }
    }

    public static String getDocTemplatePath() {
        return docTemplatePath;
    }

    /**
     * Collects names from the template's directory up through each dirAbvId parent until a lookup
     * returns null, then reverses them and joins them with the file separator. Example: report
     * under design under docs gives "docs/design/report" on Unix. Any failure, including a missing
     * first directory, is logged and null returned. The caller keeps ownership of conn.
     */
    public static String getDocDirPath(PaasDocTemplate template, Connection conn) {

        String result = null;

        try {
            PaasDocDirectoryDao paasDocDirectoryDao = new PaasDocDirectoryDao(conn);

            List<String> paths = new ArrayList<>();

            PaasDocDirectory dir = paasDocDirectoryDao.queryByPk(template.getDirId());

            paths.add(dir.getDirName());
            while (dir != null) {
                dir = paasDocDirectoryDao.queryByPk(dir.getDirAbvId());
                if (dir != null) {
                    paths.add(dir.getDirName());
                }
            }

            String[] pathA = paths.toArray(new String[]{});
            CollectionUtils.reverseArray(pathA);

            String path = StringUtils.join(pathA, File.separator);

            return path;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }

        return result;
    }
}
