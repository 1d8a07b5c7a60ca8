/*
 * Runs Ant inside the executor process. start saves the standard output and error streams and
 * restores them after Ant returns or throws. The empty exit override stops Ant from ending the
 * JVM.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.ant;

import java.io.PrintStream;
import java.util.Properties;

import org.apache.tools.ant.Main;

/**
 * 在执行器进程内运行 Ant: 同 org.apache.tools.ant.Main, 结束时不退出虚拟机, 并恢复被 -logfile 改向的标准输出
 */
public class AntMain extends Main {

    public static void start(String[] args, Properties additionalUserProperties, ClassLoader coreLoader) {
        PrintStream out = System.out, err = System.err;
        try {
            new AntMain().startAnt(args, additionalUserProperties, coreLoader);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    /** 构建的成败已记入日志文件; 执行器进程继续运行 */
    @Override
    protected void exit(int exitCode) {
    }
}
