package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;

public interface IJCIPlugin<T> {

	public final static String EXEC_RESULT_SUCCESS = "1";
	public final static String EXEC_RESULT_FAILD = "2";

	public void setPluginContext(PluginContext ctx);

	/**
	 * @param ctx
	 * @param runProcess
	 */
	public void setPluginContext(PluginContext ctx, T runProcess);


	/**
	 * <p>
	 * 类名 : boolean readPluginConfigureFromDB <br>
	 * 功能：数据库中读取配置文件
	 * </p>
	 *
	 * @param szPluginConfId
	 * @return
	 */
	public boolean readPluginConfigureFromDB(String szPluginConfId);

	/**
	 * <p>
	 * 类名 : boolean readPluginConfigureFromFile <br>
	 * 功能：配置文件读取配置
	 * </p>
	 *
	 * @param szConfigFileName
	 * @return
	 */
	public boolean readPluginConfigureFromFile(String szConfigFileName);

	/**
	 * <p>
	 * 类名 : ExecutorResult execute <br>
	 * 功能：执行应用插件
	 * </p>
	 *
	 * @param params
	 * @return
	 */
	public ExecutorResult execute(BaseContext params);

	/**
	 * <p>
	 * 类名 : boolean copyConfig <br>
	 * 功能：拷贝配置信息
	 * </p>
	 *
	 * @param oldSubsCode
	 * @param newSubsCode
	 * @param newPluginId
	 * @return
	 */
	public boolean copyConfig(String oldSubsCode, String newSubsCode, String newPluginId);

	/**
	 * <p>
	 * 类名 : boolean validate <br>
	 * 功能：插件类型校验同名类入口
	 * </p>
	 *
	 * @param plubinId
	 * @param subsCode
	 * @param validatedto
	 * @return
	 */
	public boolean validate(String plubinId, String subsCode,ValidateRtnDTO validatedto);

}
