/*
 * At application startup, scans every class file under the plugin base package and its
 * subpackages, keeps the classes carrying @PluginRegister, and copies each annotation's attributes
 * into a PluginConfMaster row. run drives the work: scanClassesWithAnnotation returns the
 * annotated classes, then one pooled connection and one DAO serve the whole loop. Each pluginId is
 * looked up before the code chooses insert or update. The connection goes back to the pool in a
 * finally block, and any exception ends the loop and leaves run.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.annotation.plugin.PluginRegister;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.PluginConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.PluginConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.framework.beans.core.vo.DateDataVO;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.stereotype.Component;

/**
 * <p>
 * PluginRegistrationHandler
 * </p>
 * 插件注册处理器
 * 该类的作用是在应用程序启动时注册插件，并将其元数据存储到数据库中
 * 通过扫描特定包下的类并检查它们是否带有 @PluginRegister 注解来实现
 * 如果找到带有该注解的类，则将其元数据提取并存储到数据库中
 * 如果插件已存在，则更新其元数据
 * 如果插件不存在，则插入新的插件元数据
 *
 */
@Component
public class PluginRegistrationHandler implements ApplicationRunner {

    private static final Logger logger = LoggerFactory.getLogger(PluginRegistrationHandler.class);

    // 注册组件的基础包路径，该路径下存放的是插件类
    private static final String PLUGIN_BASE_PACKAGE = "com.lorrevo.allinflow.executor.application.executor.core.plugin";

    /**
     * 在应用程序启动时注册插件
     * @param args ApplicationArguments object representing the command-line arguments
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
        // 扫描指定包下的类，查找带有 @PluginRegister 注解的类
        List<Class<?>> pluginClasses = scanClassesWithAnnotation(PluginRegistrationHandler.PLUGIN_BASE_PACKAGE, PluginRegister.class);
        // The connection is taken before the try, so the finally below runs only once one has been
        // obtained; the same connection and DAO serve every class in the loop.
        Connection conn = null;
        conn = TConnPool.getDefaultPool().getConnection();
        try {
        PluginConfMasterDao pluginConfMasterDao = new PluginConfMasterDao(conn);

        // 遍历扫描到的插件类
        for (Class<?> clazz : pluginClasses) {
            // 跳过接口和注解类
            if (clazz.isInterface() || clazz.isAnnotation()) {
                continue;
            }

            // 获取类的注解信息
            com.lorrevo.allinflow.executor.annotation.plugin.PluginRegister annotation = clazz.getAnnotation(com.lorrevo.allinflow.executor.annotation.plugin.PluginRegister.class);
            // The scan already kept only annotated classes, so this check passes for every class
            // that reaches it and guards the attribute reads below.
            if (annotation != null) {
                logger.info("发现插件: " + clazz.getName());  // 使用 slf4j 的 info 方法输出日志

                // 创建 PluginConfMaster 对象并设置其属性
                PluginConfMaster pluginConfMaster = new PluginConfMaster();
                // pluginId is both a stored field and the key for the existence lookup, so two
                // classes with the same pluginId end up as one row: the first inserts it and the
                // second finds it and overwrites it with its own values.
                pluginConfMaster.setPluginId(annotation.pluginId());
                pluginConfMaster.setPluginName(annotation.pluginName());
                // 设置插件类名
                pluginConfMaster.setPluginClass(clazz.getName());
                pluginConfMaster.setPluginDesc(annotation.pluginDesc());
                pluginConfMaster.setPluginConfigUrl(annotation.pluginConfigUrl());
                pluginConfMaster.setPluginCatalog(annotation.pluginCatalog());
                pluginConfMaster.setPluginType(annotation.pluginType());
                pluginConfMaster.setPluginSource(annotation.pluginSource());
                pluginConfMaster.setNeedOtherDsVar(annotation.needOtherDsVar());

                // 查询数据库中是否已经存在相同 pluginId 的记录
                PluginConfMaster existingPlugin = pluginConfMasterDao.queryWithKeys(annotation.pluginId());

                // A null lookup selects the insert branch, which stamps both creation and
                // last-modify times; an existing row goes to update, which stamps only the
                // last-modify time.
                if (existingPlugin == null) {
                    // 如果不存在，则插入新记录
                    pluginConfMaster.setCreateTime(DateDataVO.getCurrentTime()); // 设置当前时间为创建时间
                    pluginConfMaster.setLastModifyTime(DateDataVO.getCurrentTime()); // 初始时更新时间等于创建时间
                    pluginConfMasterDao.insert(pluginConfMaster); // 插入记录
                    logger.info("插件已新增: ID={}", annotation.pluginId());  // 使用 slf4j 的 info 方法记录新增日志
                } else {
                    // 如果存在，则更新记录
                    pluginConfMaster.setLastModifyTime(DateDataVO.getCurrentTime()); // 更新最后更新时间为当前时间
                    // The object passed here is built fresh from the annotation, not from
                    // existingPlugin, and this code sets no creation time on it.
                    pluginConfMasterDao.update(pluginConfMaster); // 更新记录
                    logger.info("插件已更新: ID={}", annotation.pluginId());  // 使用 slf4j 的 info 方法记录更新日志
                }
            }
        }
        } finally {
            // Returning the connection in finally hands it back to the pool even when a DAO call
            // or the loop throws.
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }


    /**
     * 扫描指定包下的类，查找带有指定注解的类
     * @param packageName 包名
     * @param annotationClass 注解类
     * @return 带有指定注解的类列表
     * @throws Exception 扫描过程中可能抛出的异常
     */
    private List<Class<?>> scanClassesWithAnnotation(String packageName, Class<?> annotationClass) throws Exception {
        List<Class<?>> classes = new java.util.ArrayList<>();
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        // The metadata reader takes the class name from each resource's bytecode, so the name is
        // known before the class is loaded.
        CachingMetadataReaderFactory metadataReaderFactory = new CachingMetadataReaderFactory(resolver);

        // 通过 classloader 查找指定包下的所有类文件
        String packageSearchPath = "classpath*:" + packageName.replace('.', '/') + "/**/*.class";
        for (Resource resource : resolver.getResources(packageSearchPath)) {
            MetadataReader reader = metadataReaderFactory.getMetadataReader(resource);
            String className = reader.getClassMetadata().getClassName();
            // Class.forName loads and initializes each class found, so static initializers run
            // even for classes without the annotation; a class that fails to load throws out of
            // the scan and out of run.
            Class<?> clazz = Class.forName(className);

            // 如果类带有指定的注解，则将其加入结果列表
            if (clazz.isAnnotationPresent((Class) annotationClass)) {
                classes.add(clazz);
            }
        }
        return classes;
    }

}
