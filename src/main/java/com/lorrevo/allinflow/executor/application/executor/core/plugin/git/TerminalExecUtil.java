package com.lorrevo.allinflow.executor.application.executor.core.plugin.git;

/**
 * The plugins' name for the framework's local command runner.
 */
public class TerminalExecUtil extends com.lorrevo.framework.beans.core.util.TerminalExecUtil {
}
