/*
 * Creates an application's database and tables on the server registered for its environment, then
 * pushes the application's project directory to its git repository. The constructor sets up a log
 * file for the task, and every later log line goes there, including SQL runner output. call() runs
 * the whole job once and reports start, end and outcome through updateMetaTask. The SQL comes from
 * createDB.sql and createTb.sql in the application's sql folder. Each script runs through MyBatis
 * ScriptRunner, and the inner writer gathers its error output and turns it into an exception.
 */
package com.lorrevo.allinflow.console.application.service.task;

import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEcsInfoService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEcsInfoDTO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.db.TdpAgentCommonUtil;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;
import com.lorrevo.framework.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.sdk.beans.ssh.io.SSHOutputPrinter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.ibatis.jdbc.ScriptRunner;

public class CreateDbSchemeTask extends AbstractMetaTask implements Callable<ExecuteRtnInfo>{

    /**
     * Logger registered under the task id; the print methods below check it for null because field
     * initializers run before the constructor body assigns it.
     */
    private ILogger logger= null;
    private PaasTaskInfoDTO taskInfo;
    public CreateDbSchemeTask(PaasTaskInfoDTO taskInfo){
        this.taskInfo = taskInfo;
        // The log path is BATCH_LOG_PATH, a separator, then the task id plus .log, so task id T1
        // gives T1.log there; an existing file with that name is deleted first so the log holds
        // only this run.
        String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH+ File.separator + taskInfo.getTaskId() + ".log" ;
        FileUtils.deleteQuietly(new File(fullLogFileName));
        ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true) ;
        fileLogger.setName(taskInfo.getTaskId());
        // Registering the file logger under the task id and then fetching by that id makes logger
        // the category logger TLogger returns for this task.
        TLogger.registerCategoryLogger(taskInfo.getTaskId(),  fileLogger );
        logger = TLogger.getLogger(taskInfo.getTaskId());
    }

    /**
     * Sends SSH output to the task log at info or error level, falling back to stdout or stderr
     * while logger is still null.
     */
    protected SSHOutputPrinter sshPrinter = new SSHOutputPrinter() {
            @Override
            public void print(String info) {
                if( logger != null ) {
                    logger.info(info);
                } else {
                    System.out.println(info);
                }
            }

            @Override
            public void printError(String info) {
                if( logger != null ) {
                    logger.error(info);
                } else {
                    System.err.println(info);
                }
            }
    };

    @Override
    public ExecuteRtnInfo call() throws Exception {
        final ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        // Start and end are both set to now and reported with no result before any work, so the
        // task is recorded as begun even if a lookup below fails.
        taskInfo.setStartTime(CurrentDateUtil.getTodayDateEx2());
        taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
        updateMetaTask(taskInfo,null);
        Connection conn = null;
        try {
            PaasAppsInfoService paasAppsInfoService = (PaasAppsInfoService) SpringContextUtils.getBean(PaasAppsInfoService.class);
            PaasEcsInfoService paasEcsInfoService = (PaasEcsInfoService) SpringContextUtils.getBean(PaasEcsInfoService.class);
            PaasEnvParamService paasEnvParamService = (PaasEnvParamService) SpringContextUtils.getBean(PaasEnvParamService.class);
            String userId = taskInfo.getLoginUserId();
            String subsId = taskInfo.getSubsId();
            String appId = taskInfo.getAppId();
            String taskId = taskInfo.getTaskId();
            String envId = taskInfo.getEnvId();
            PaasAppsInfoDTO appInfo = new PaasAppsInfoDTO();
            appInfo.setAppId(appId);
            appInfo = (PaasAppsInfoDTO)paasAppsInfoService.queryByPk(appInfo);

            PaasEcsInfoDTO ecsInfo = new PaasEcsInfoDTO();
            ecsInfo.setAppId(appId);
            ecsInfo.setEnvId(envId);
            // Only the first server record matching both app and environment is used; an empty or
            // null list makes ecsInfo null and ends the task with an exception.
            List<PaasEcsInfoDTO> ecsInfoList = paasEcsInfoService.queryListByPage(ecsInfo);
            if(CollectionUtils.isNotEmpty(ecsInfoList)){
                ecsInfo = ecsInfoList.get(0);
            }else{
                ecsInfo = null;
            }
            if(ecsInfo == null){
                throw new RuntimeException("服务器不存在");
            }

            logger.info(String.format("开始创建数据库到服务器%s,端口%s",ecsInfo.getEcsIp(),ecsInfo.getEcsPort()));

            // Both scripts are read in full before any connection is opened, so a missing or
            // unreadable file fails the task without touching the database.
            File configDir = new File(getAppConfigFilePath(appInfo));
            File createDb = new File(configDir,"createDB.sql");
            String createDbContent = readFileContent(createDb);

            File createTb = new File(configDir,"createTb.sql");
            String createTbContent = readFileContent(createTb);

            // The database address and account come from the server record: its IP, port, login
            // user and password.
            Map<String,Object> appsParam = new HashMap<>();
            appsParam.put("database_ip",ecsInfo.getEcsIp());
            appsParam.put("database_port",ecsInfo.getEcsPort());
            appsParam.put("database_username",ecsInfo.getEcsLoginUser());
            appsParam.put("database_password",ecsInfo.getEcsLoginPwd());
            // The app DTO is copied into the executor's PaasAppsInfo type, which is the type
            // getNativeConnection is given here.
            conn = TdpAgentCommonUtil.getNativeConnection((PaasAppsInfo) BeanUtility.beanCopy(appInfo,new PaasAppsInfo()),appsParam,true);

            logger.info(String.format("执行建库语句:\n%s",createDbContent));
            // The database script runs before the table script on the same connection; runScript
            // throws when a script reports errors, so a failing database script means the table
            // script never runs.
            runScript(conn,createDbContent);
            logger.info(String.format("执行建表语句:\n%s",createTbContent));
            runScript(conn,createTbContent);

            // The parent of the sql folder, the application's project directory, is pushed to the
            // app's git URL with commit text made of task name, '#', task id and date, e.g. name
            // Init and id T1 give Init #T1 followed by the date.
            AppRepoPushTaskImpl pushTask = new AppRepoPushTaskImpl(userId,configDir.getParentFile(),appInfo.getAppGitUrl(),String.format("%s #%s %s",taskInfo.getTaskName(),taskInfo.getTaskId(), CurrentDateUtil.getTodayDate()),appInfo);
            pushTask.execute();
            // Success is set only after the push returns without an exception.
            rtn.setSuccessFlag(true);
        }catch (Exception e) {
            // Any failure is stored on the task, logged with its stack trace and rethrown wrapped;
            // the finally block still reports the failed result before the exception leaves
            // call().
            rtn.setSuccessFlag(false);
            taskInfo.setTaskErrorMsg("创建数据库异常 " + e.getMessage());
            logger.error(e.getMessage(),e);
            throw new RuntimeException("创建数据库异常 "+e.getMessage(),e);
        }finally {
            // On every outcome this clears the task id's entry in the inherited taskDebounce map,
            // closes the connection and reports the final end time and result.
            taskDebounce.put(taskInfo.getTaskId(),false);
            if(conn != null) {
                conn.close();
            }
            taskInfo.setEndTime(CurrentDateUtil.getTodayDateEx2());
            updateMetaTask(taskInfo,rtn);
        }
        return rtn;
    }

   private String readFileContent(File file){
        // Reads the whole file as UTF-8; any failure, such as a missing file, becomes a
        // RuntimeException carrying only the original message.
        try(InputStream input = new FileInputStream(file)){
            String content = IOUtils.toString(input,"UTF-8");
            return content;
        }catch (Exception e){
            throw new RuntimeException("读取脚本文件异常 "+e.getMessage());
        }
   }

   private boolean runScript(Connection conn,String content) throws Exception{
       boolean flag = true;
       // ScriptRunner's normal and error output go to two SqlRunLogWriter instances that forward
       // each println to the task log; only the error one records that something was written.
       ScriptRunner sr = new ScriptRunner(conn);
       SqlRunLogWriter errorWriter = new SqlRunLogWriter(new StringWriter(),true);
       sr.setErrorLogWriter(errorWriter);
       sr.setLogWriter(new SqlRunLogWriter(new StringWriter(),false));
       Reader reader = new BufferedReader(new StringReader(content));
       sr.runScript(reader);
       // Errors are checked only after the whole script has been handed to ScriptRunner, and all
       // collected error lines together form the exception message.
       if(errorWriter.isHasError()){
           throw new RuntimeException(errorWriter.getErrorMsg());
       }
       return flag;
   }


    //部署根目录为空时使用默认值 /agent
    private String getDeployRootDir(String deployRootDir){
        if(deployRootDir == null){
            deployRootDir = "/agent";
        }
        return deployRootDir;
    }
    //拼接应用sql脚本存放路径
    private String getAppConfigFilePath(PaasAppsInfoDTO appInfo){
        // PROJECT_PATH is joined directly to the app id, so it has to end with a separator; e.g.
        // PROJECT_PATH /data/p/ and app id a1 give /data/p/a1/sql.
        String targetPath = SdEnvUtil.PROJECT_PATH + appInfo.getAppId()+ File.separator +"sql";
        targetPath = pathMatchSystem(targetPath);
        return targetPath;
    }

    /**
     * PrintWriter whose println(Object) sends each line to the task logger instead of the backing
     * StringWriter. errorFlag chooses error or info level, and only the error variant sets
     * hasError and keeps the text, one line per entry. Other print methods are not overridden and
     * go to the StringWriter, which is never read.
     */
    private class SqlRunLogWriter extends PrintWriter{
        private boolean errorFlag;
        private boolean hasError;
        private StringBuffer errorMsg = new StringBuffer();
        public SqlRunLogWriter(Writer out,boolean errorFlag) {
            super(out);
            this.errorFlag = errorFlag;
        }

        @Override
        public void println(Object x) {
            String s = String.valueOf(x);
            if(errorFlag){
                logger.error(s);
                hasError = true;
                errorMsg.append(s+'\n');
            }else{
                logger.info(s);
            }
        }

        public boolean isHasError() {
            return hasError;
        }

        public String getErrorMsg() {
            return errorMsg.toString();
        }
    }


    //校验路径分割符合目标路径系统一致
    private String pathMatchSystem(String path){
        //获取当前文件分割符
        String targetSeparetor = File.separator;
        //如果当前系统是window
        if(targetSeparetor.equals("\\")){
            if(path.contains("/")){
            }
        }else if(targetSeparetor.equals("/")){
            // On systems whose separator is a slash, every backslash becomes a slash; the pattern
            // written as four backslashes in source matches a single backslash, so a\b becomes
            // a/b.
            if(path.contains("\\")){
                path = path.replaceAll("\\\\", "/");

            }
        }
        return path;
    }
}
