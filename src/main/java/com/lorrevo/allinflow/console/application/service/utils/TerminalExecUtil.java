package com.lorrevo.allinflow.console.application.service.utils;

/**
 * The console's name for the framework's local command runner.
 */
public class TerminalExecUtil extends com.lorrevo.framework.beans.core.util.TerminalExecUtil {
}
