/*
 * Runs a Maven build in-process through the Maven Invoker API for one project directory. The
 * constructor loads Maven home, settings and Java home from the "application" properties, and
 * setters can replace them before run. run turns the command string into goals, system properties
 * and the update-snapshots flag, and builds the pom.xml under location. It streams Maven's output
 * lines to info and succeeds only on exit code 0. Failure messages collect in errorSb, which
 * getErrorMeg returns. info and error write to the given ILogger, or to SLF4J when none is set.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.shared.invoker.DefaultInvocationRequest;
import org.apache.maven.shared.invoker.DefaultInvoker;
import org.apache.maven.shared.invoker.InvocationOutputHandler;
import org.apache.maven.shared.invoker.InvocationRequest;
import org.apache.maven.shared.invoker.InvocationResult;
import org.apache.maven.shared.invoker.Invoker;
import org.apache.maven.shared.invoker.MavenInvocationException;
import org.apache.maven.shared.invoker.PrintStreamLogger;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MavenRunner {

    /**
     * Raw Maven command line, split on spaces in run; it may start with "mvn".
     */
    private String command;
    /**
     * Project directory that must contain pom.xml.
     */
    private String location;
    private String mavenHome;
    private String javaHome;
    private String setting;
    private ILogger logger;
    private static final Logger slf4jLogger = LoggerFactory.getLogger(MavenRunner.class);

    /**
     * Failure messages from every run on this instance; it is never cleared.
     */
    private StringBuffer errorSb = new StringBuffer();

    /**
     * Reached only through this(), so defaults load first and the public constructor and setters
     * can override them.
     */
    private MavenRunner() {
        // 加载Maven配置
        mavenHome = PropertiesUtil.getPropertyByKey("application", "tdp.maven.path");
        setting = PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path");
        javaHome = PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path");
    }

    public MavenRunner(String command, String location, ILogger logger) {
        this();
        this.command = command;
        this.location = location;
        this.logger = logger;
    }

    /**
     * 执行maven
     */
    public boolean run() {
        info("调用Maven编译: " + location);
        final String projectPomPath = location + File.separator + "pom.xml";
        info("pom文件："  + projectPomPath);
        info("maven 编译命令："  + command);
        InvocationRequest request = new DefaultInvocationRequest();
        if (StringUtils.isNotBlank(setting)) {
            request.setUserSettingsFile(new File(setting));
        }
        request.setPomFile(new File(projectPomPath));

        List<String> goals = new ArrayList<String>();
        List<String> profiles = new ArrayList<String>();

        Properties buildProps = new Properties();
        // Blank input falls back to clean install; the split below then yields no tokens, so
        // nothing else is added.
        if(StringUtils.isBlank(command)) {
            goals.add("clean");
            goals.add("install");
        }

        String[] commands = StringUtils.split(command, " ");
        if (commands != null) {
            // For example, "mvn clean package -DskipTests=true -U" gives goals [clean, package],
            // property skipTests=true and update-snapshots on. "-Dfoo" maps foo to "", and
            // "-Da=b=c" maps a to "b=c" because the split is limited to two parts.
            for (String command : commands) {
                if ("mvn".equals(command)) continue;//跳过mvn关键字
                if (StringUtils.startsWith(command, "-D")) {
                    String _command = command.substring(2);
                    String[] bps = _command.split("=", 2);
                    String key = bps[0];
                    String val = bps.length > 1 ? bps[1] : "";
                    buildProps.put(key, val);
                    continue;
                }
                //更新快照
                if (StringUtils.equals("-U", command) || StringUtils.equals("--update-snapshots", command)) {
                    request.setUpdateSnapshots(true);
                    continue;
                }
                // Any other token, including other dash options, is passed on unchanged as a goal
                // string.
                goals.add(command);
            }
        }
        request.setGoals(goals);

        request.setProperties(buildProps);


        request.setProfiles(profiles);

        // Java home is applied only when it is non-blank.
        if(StringUtils.isNotBlank(javaHome)){
            request.setJavaHome(new File(javaHome));
        }

        Invoker invoker = new DefaultInvoker();
        invoker.setMavenHome(new File(mavenHome));
        // The invoker's own log messages go to standard error.
        invoker.setLogger(new PrintStreamLogger(System.err, 2) {
        });
        // Every output line from the Maven process is forwarded to info, so it appears in the
        // plugin log.
        invoker.setOutputHandler(new InvocationOutputHandler() {
            @Override
            public void consumeLine(String s) throws IOException {
                info(s);
            }
        });

        boolean flag = true;
        InvocationResult result= null;
        try {
            // An exception here is logged and recorded in errorSb, and it fails the run without
            // result being read.
            result = invoker.execute(request);
            flag = true;
        } catch (MavenInvocationException e) {
            //出错
            logger.error(e.getMessage(), e);
            errorSb.append(e.getMessage()).append("\n");
            flag = false;
        }

        if(flag) {
            // result is read only when no exception occurred, so it is set here; a nonzero exit
            // code records a failure.
            if (result.getExitCode() == 0) {
                info("maven plugin build success");
                flag = true;
            } else {
                error("maven plugin build error");
                errorSb.append("Maven编译失败").append("\n");
                flag = false;
            }
        }
        invoker = null;
        return flag;
    }

    public String getMavenHome() {
        return mavenHome;
    }

    public void setMavenHome(String mavenHome) {
        this.mavenHome = mavenHome;
    }

    public String getJavaHome() {
        return javaHome;
    }

    public void setJavaHome(String javaHome) {
        this.javaHome = javaHome;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns all recorded failure messages, or an empty string if none were recorded.
     */
    public String getErrorMeg() {
        return errorSb.toString();
    }

    /**
     * With an ILogger, String.format runs only when arguments are given, so a Maven output line
     * containing "%" is logged as it stands; SLF4J uses {} placeholders instead.
     */
    public void info(String format, Object ... argArray) {
        if(logger == null)
            slf4jLogger.info(format, argArray);
        else
            logger.info(argArray.length > 0 ? String.format(format, argArray) : format);
    }

    /**
     * When arguments are given and the last one is a Throwable, it is used as a format argument
     * and also passed as the cause.
     */
    public void error(String format, Object ... argArray) {
        if(logger == null)
            slf4jLogger.error(format, argArray);
        else
        if(argArray.length > 0) {
            Object throwable = argArray[argArray.length - 1];
            if (throwable instanceof Throwable)
                logger.error(String.format(format, argArray), (Throwable) throwable);
            else
                logger.error(String.format(format, argArray));
        }else{
            logger.error(format);
        }

    }
}
