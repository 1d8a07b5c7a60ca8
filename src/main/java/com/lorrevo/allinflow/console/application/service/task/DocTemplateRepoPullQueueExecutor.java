/*
 * Keeps one local copy of the document-template Git repository in sync, with all state static and
 * shared by every caller. One Runnable body reads the Git credentials, remote path and branch from
 * environment parameters on each pass, derives a folder name and syncs into TEMPLATE_PATH through
 * repositoryCreate. run and start launch it on a fresh thread unless a pass is flagged as running;
 * syncRun executes it on the caller's thread until a path has been recorded.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.JGitUtil;
import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.git.TerminalExecUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文档模板仓库拉取执行类，状态成员为静态
 */
public class DocTemplateRepoPullQueueExecutor {
    private static Logger logger = LoggerFactory.getLogger(DocTemplateRepoPullQueueExecutor.class);

    /**
     * Set when a pass begins and cleared in its finally block, even after an early return or an
     * exception.
     */
    private static AtomicBoolean isRunning = new AtomicBoolean(false);

    private static String docTemplatePath = null;


    /**
     * Used only as a Runnable: start wraps it in a new Thread and syncRun calls run directly, so
     * it can execute any number of times.
     */
    private static Thread thread = new Thread(){
        @Override
        public void run() {
            isRunning.set(true);
            try {
                PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);
                String userName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.doc.template.username").getParamValue();
                String password = paasEnvParamService.queryEnvParamByCodeReturnValue("git.doc.template.password").getParamValue();
                String remotePath = paasEnvParamService.queryEnvParamByCodeReturnValue("git.doc.template.remote.path").getParamValue();
                String branchName = paasEnvParamService.queryEnvParamByCodeReturnValue("git.doc.template.branch.name").getParamValue();
                // A remote path ending in /grp/doc-tpl.git gives /doc-tpl with its leading slash
                // kept, so a TEMPLATE_PATH of /data/tpl yields /data/tpl/doc-tpl. Without an
                // extension the name runs to the end, and a path with no slash makes substring
                // throw, which is caught and logged.
                int firstIndex = remotePath.lastIndexOf("/");
                int lastIndex = remotePath.lastIndexOf(".");
                if(lastIndex <= firstIndex) lastIndex = remotePath.length();
                String gitLocalPathFileName = remotePath.substring(firstIndex,lastIndex);
                String gitLocalPath = SdEnvUtil.TEMPLATE_PATH;
                boolean flag = false;
                if(gitLocalPath == null){
                    return;
                }
                flag = repositoryCreate(gitLocalPath + gitLocalPathFileName, remotePath, userName, password, branchName);
                if(flag){
                    // Set only on success and never cleared, so a later failed pass keeps the
                    // earlier path.
                    docTemplatePath = new File(gitLocalPath + gitLocalPathFileName).getAbsolutePath();
                    logger.info("代码更新成功，本地更新路径:"+gitLocalPath+"\n"+"远程路径为："+ remotePath);
                }else{
                    logger.info("代码更新失败，本地更新路径:"+gitLocalPath+"\n"+"远程路径为："+ remotePath);
                }
            } catch (Exception e) {
                logger.error("文档模板仓库拉取任务失败 "+e.getMessage(),e);
            } finally {
                isRunning.set(false);
            }
        }
    };

    //运行
    public static void run(){
        if(isRunning.get()) return;
        start();
    }
    //启动线程执行拉取任务
    public static synchronized void start(){
        // start shares the class lock with repositoryCreate, so it waits while any sync is in
        // progress.
        if(isRunning.get()) return;
        new Thread(thread).start();
    }

    //同步运行
    public static void syncRun(){
        // Once a path exists this returns at once; it does not check isRunning, so it can overlap
        // a background pass, with repositoryCreate serializing the Git work.
        if(docTemplatePath != null) return;
        thread.run();
    }

    /**
     * On Windows a shallow clone is reported as success without checking the outcome. Elsewhere it
     * tries a pull, then a branch clone, then a delete and reclone, and returns false only when
     * that last clone fails.
     */
    private static synchronized boolean repositoryCreate(String localPath,String remotePath, String username, String password,String branchName){
        if(TerminalExecUtil.isWindows()){
            //使用jgit进行目录仓库创建
            JGitUtil.shallowClone(localPath,remotePath,username,password,branchName,logger::info);
            return true;
        }else{
            JGitUtil jGitUtil = new JGitUtil(localPath,remotePath,username,password);
            try {
                jGitUtil.pull(branchName);
            }catch (Exception e){
                try{
                    jGitUtil.cloneBranch(branchName);
                }catch (Exception ex){
                    jGitUtil.close();
                    // Cleared so that, if the new JGitUtil cannot be built, the catch below does
                    // not close the already closed instance again.
                    jGitUtil = null;
                    File localRepoFile = new File(localPath);
                    if(localRepoFile.exists()) FileUtils.deleteQuietly(localRepoFile);
                    try{
                        jGitUtil = new JGitUtil(localPath,remotePath,username,password);
                        jGitUtil.cloneBranch(branchName);
                    }catch (Exception tex){
                        if(jGitUtil != null) jGitUtil.close();
                        logger.error("git 拉取仓库失败"+tex.getMessage(),tex);
                        tex.printStackTrace();
                        return false;
                    }
                }
            }//结束拉取子流程
            jGitUtil.close();
            return true;
        }//结束非windows流程
    }

    public static String getDocTemplatePath() {
        return docTemplatePath;
    }
}
