/*
 * Runs the validate and copyConfig operations of a plugin that a PluginExecutorDTO names by class
 * name. Both methods resolve the name through loadPluginClass, create a fresh instance and
 * delegate to it. The outcome, or any exception they catch, is then converted into a ResponseData
 * with a fixed code and message.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.IJCIPlugin;
import com.lorrevo.allinflow.executor.facade.PluginExecutorService;
import com.lorrevo.allinflow.executor.facade.dto.PluginExecutorDTO;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>执行器服务实现</p>
 */
@Service("pluginExecutorServiceImpl")
public class PluginExecutorServiceImpl implements PluginExecutorService {

    private static final Logger logger = LoggerFactory.getLogger(PluginExecutorServiceImpl.class);

    /**
     * 校验接口
     *
     * @param param 校验参数
     * @return 执行结果
     */
    @Override
    public ResponseData<ValidateRtnDTO> validate(PluginExecutorDTO param) {
        String pluginClass = param.getPluginClass();
        try {
            // validate catches the exception types listed below. A class that is not an
            // IJCIPlugin makes asSubclass throw ClassCastException, which is caught there as a
            // RuntimeException, whereas copyConfig catches every Exception.
            Class<? extends IJCIPlugin> clazz = loadPluginClass(pluginClass);
            IJCIPlugin pluginInst = clazz.newInstance();
            ValidateRtnDTO message = new ValidateRtnDTO();
            // The plugin fills message while validating. The returned flag picks the response, and
            // message is returned on both paths.
            boolean flag = pluginInst.validate(param.getBatchId(),param.getTaskId(),message);
            if (flag) {
                return ResponseData.create(message, "999999", "校验成功", true);
            } else {
                // On failure the text is the collected messages joined by commas, followed by the
                // suffix. For example, messages a and b with suffix "." give "a,b.", and a null
                // suffix is printed as the word null by String.format.
                return ResponseData.create(message, "000000", String.format("%s%s", StringUtils.join(message.getMessage(), ","), message.getErrorMsgSuffix()), false);
            }
        } catch (ClassNotFoundException e) {
            logger.error(e.getMessage(), e);
            return ResponseData.create(null, "000000", "找不到插件实现类", false);
        } catch (InstantiationException | IllegalAccessException e) {
            logger.error(e.getMessage(), e);
            return ResponseData.create(null, "000000", "插件无法获取实例", false);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            return ResponseData.create(null, "000000", "插件校验方法执行异常", false);
        }
    }

    /**
     * 复制配置接口
     *
     * @param param 复制参数
     * @return 执行结果
     */
    @Override
    public ResponseData<Boolean> copyConfig(PluginExecutorDTO param) {
        try {
            String pluginClass = param.getPluginClass();
            Class<? extends IJCIPlugin> clazz = loadPluginClass(pluginClass);
            IJCIPlugin pluginInst = clazz.newInstance();
            pluginInst.copyConfig(param.getBatchId(),param.getTaskId(),param.getNewTaskId());
            return ResponseData.create(true, "999999", "复制成功", true);
        } catch (Exception e) {
            logger.error("复制插件参数异常 {}", e.getMessage(), e);
            return ResponseData.create(false, "000000", "复制失败", false);
        }
    }

    /**
     * 加载插件实现类（仅在确认为插件类型后才初始化）
     *
     * @param pluginClass 插件类名
     * @return 插件实现类
     */
    private Class<? extends IJCIPlugin> loadPluginClass(String pluginClass) throws ClassNotFoundException {
        // Passing false loads the class without running its static initializers, so a name that is
        // not a plugin is rejected by asSubclass before any of its code runs. Initialization
        // happens only later, at newInstance.
        Class<?> clazz = Class.forName(pluginClass, false, PluginExecutorServiceImpl.class.getClassLoader());
        return clazz.asSubclass(IJCIPlugin.class);
    }
}
