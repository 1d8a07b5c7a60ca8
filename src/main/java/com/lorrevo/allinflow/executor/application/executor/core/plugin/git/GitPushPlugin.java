/*
 * Commits everything in a local working copy and pushes it to a remote Git repository.
 * doReadConfigureFromDB fills PluginGitConf from environment parameters and works out the local
 * folder name from the remote URL. execute joins that name to git.local.path and calls
 * repositoryPush, so reading the configuration must happen first.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;

/**
 * * 类功能：GIT插件类
 * *************************************************
 */
public class GitPushPlugin extends AbstractPlugin {

    private String pluginName = null; // 当前插件名称
    private PluginGitConf pluginParam = null; //当前插件配置信息
    /**
     * Root folder for local copies; the repository folder itself is this plus
     * gitLocalPathFileName.
     */
    private String gitLocalPath = null; // git同步至本地的本地路径
    private String gitLocalPathFileName;

    /**
     * 方法说明：提交代码
     *
     * @param localPath 本地的git clone下来的地址
     * @param remotePath 远程仓库
     * @param username 远程仓库的登陆用户名
     * @param password 远程仓库的登陆密码
     * @param branchName 分支名称
     *
     * @return true or false
     */
    public boolean repositoryPush(String localPath, String remotePath, String username, String password,
                                  String branchName){
        JGitUtil  jGitUtil = new  JGitUtil(localPath, remotePath, username, password);
        try {
            // Order matters: stage all changes, then commit with a fixed message, then push; the
            // first exception stops the sequence and returns false.
            jGitUtil.addAll();
            jGitUtil.commit("auto code generate commit");
            jGitUtil.push();
        } catch (Exception e) {
            logger.error("提交代码异常 "+e.getMessage(), e);
            jGitUtil.close();
            return false;
        }
        jGitUtil.close();

        return true;
    }

    /**
     * 方法说明：读取当前配置表中的当前插件的配置信息
     *
     * @param connection
     * @param configId 当前插件配置表中的标识
     * @return
     */
    @Override
    protected boolean doReadConfigureFromDB(Connection connection, String configId){
        pluginName = context.getSzPluginName();
        pluginParam = new PluginGitConf();
        PaasEnvParamDao paasEnvParamDao = new PaasEnvParamDao(connection);
        /* Git账号相关信息 */
        pluginParam.setGitUserName(paasEnvParamDao.queryByCodeReturnValue("git.username"));
        pluginParam.setGitPassword(paasEnvParamDao.queryByCodeReturnValue("git.password"));
        pluginParam.setGitRemotePath(paasEnvParamDao.queryByCodeReturnValue("git.remote.path"));
        pluginParam.setGitBranchName(paasEnvParamDao.queryByCodeReturnValue("git.branch.name"));
        int firstIndex = pluginParam.getGitRemotePath().lastIndexOf("/");
        int lastIndex = pluginParam.getGitRemotePath().lastIndexOf(".");
        if (lastIndex < firstIndex) {
            lastIndex = pluginParam.getGitRemotePath().length();
        }
        gitLocalPathFileName = pluginParam.getGitRemotePath().substring(firstIndex,lastIndex);
        // execute concatenates this with no separator, so the leading slash kept in
        // gitLocalPathFileName supplies it.
        gitLocalPath = paasEnvParamDao.queryByCodeReturnValue("git.local.path");
        if (pluginParam != null && gitLocalPath != null) {
            // 读取到了配置信息，运行业务
            return true;
        } else {
            context.setSzLastErrorMsg("未读取到配置标识为：" + configId + "的数据Git配置!");
            return false;
        }
    }


    /**
     * 方法说明：当前插件的入口
     *
     * @return true or false
     */
    @Override
    public boolean execute() {

        logger.info("........................................................................");
        boolean flag = true;
        // Without a local root there is nothing to push, and the plugin reports failure.
        if(gitLocalPath!=null) {
            //调用git 提交代码到git中
            flag = repositoryPush(gitLocalPath+gitLocalPathFileName, pluginParam.getGitRemotePath(),
                    pluginParam.getGitUserName(), pluginParam.getGitPassword(), pluginParam.getGitBranchName());
            if (flag) {
                // Both log lines show the root path and not the full repository folder that was
                // pushed.
                logger.info("代码更新成功，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            } else {
                logger.info("代码更新失败，本地更新路径:" + gitLocalPath + "\n远程路径为：" + pluginParam.getGitRemotePath());
            }
            return flag;
        }
        return false;

    }

}
