package com.lorrevo.allinflow.console.application.service.utils;

/**
 * The console's name for the executor's folder settings (plugin.apps.SdEnvUtil).
 */
public class SdEnvUtil extends com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil {
}
