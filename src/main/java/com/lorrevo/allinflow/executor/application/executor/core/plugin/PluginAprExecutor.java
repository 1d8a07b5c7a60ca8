/*
 * Runs one application plugin for a flow step. callPlugin makes a fresh executor for each call.
 * doInitialize resolves and instantiates the plugin class, loads subsystem and task variables into
 * the PluginContext, and binds a connection pool. doExecute then loads the plugin's configuration
 * from the database or a file and calls execute with a BaseContext. The fields carry state from
 * initialization to execution, so doExecute runs only after doInitialize returned true, and
 * initialization errors become a failed ExecutorResult.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.cpn.types.CpnCategoryEnum;
import com.lorrevo.allinflow.executor.application.executor.core.batch.AprRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.FlowConfVariable;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.FlowConfVariableDao;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.PluginConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.impl.ConnPoolForC3P0;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.DateCalculate;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.DateConvert;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.JvmUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.PathUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.vo.VariableValue;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;
import com.lorrevo.framework.beans.core.util.RSAUtility;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginAprExecutor {

	private final static Logger logger = LoggerFactory.getLogger(PluginAprExecutor.class);
	
	/**
	 * These fields are shared between the two phases of a single call. The private constructor
	 * means each callPlugin invocation owns its own set.
	 */
	private PluginContext ctx = null;
	private AprRunProcess aprRunProcess;
	private AbstractPlugin plugin = null;
	private PluginConfMaster pluginConfMaster = null;
	
    private PluginAprExecutor(PluginContext ctx , AprRunProcess aprRunProcess) {
    	this.ctx = ctx;
    	this.aprRunProcess = aprRunProcess;
     }
    
    /**
     * 执行插件，返回执行结果
     * @param ctx   引擎上下文
     * @return  插件执行结果
     * @throws SQLException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     */
    public static ExecutorResult callPlugin(PluginContext ctx , AprRunProcess aprRunProcess) throws SQLException,
			InstantiationException, IllegalAccessException,
			ClassNotFoundException {
    	PluginAprExecutor executor = new PluginAprExecutor(ctx,aprRunProcess);
    	// doExecute depends on plugin and ctx being prepared, so it runs only after a successful
    	// initialization. Otherwise the failure detail is whatever doInitialize wrote into ctx's
    	// last error message.
    	if(executor.doInitialize()) {
    		return executor.doExecute();
    	}
    	return ExecutorResult.fail(null,"插件执行失败");
    }

	/**初始化插件执行
	 * @return 初始化结果
	 */
	private boolean doInitialize() {
		// Stays false unless every step below completes. Both catch blocks and the early return
		// leave it false.
		boolean flag = false;
		Connection conn= null; 
		try {
			// 获取默认连接池的一个连接
	 		conn = TConnPool.getDefaultPool().getConnection();
	 		
	 		//载入插件，并设置相关分区中需要的上下文
			pluginConfMaster = new PluginConfMaster();
			// pluginConfMaster must be filled before getSubsVariable runs, because that method
			// compares scope 3 parameters against this plugin id.
			pluginConfMaster.setPluginId(ctx.getnPluginId());
			pluginConfMaster.setPluginClass(ctx.getPluginClass());
			pluginConfMaster.setPluginType("1");
			pluginConfMaster.setPluginSource("A");
			pluginConfMaster.setNeedOtherDsVar("N");
			// A route-type component with no class of its own falls back to the shared route
			// parent class, so Class.forName does not get a blank name in that case.
			if(CpnCategoryEnum.R.getCode().equals(ctx.getPluginType()) && StringUtils.isBlank(ctx.getPluginClass())){
				//路由组件的父类
				pluginConfMaster.setPluginName("路由组件公共父类");
                pluginConfMaster.setPluginClass("com.lorrevo.allinflow.executor.application.executor.core.plugin.common.RouteCpnAprPlugin");
			}
			// The reflective instance only supplies the class. The object actually used is the one
			// the Spring bean factory creates below, which gets its dependencies injected.
			AbstractPlugin abstractPlugin = (AbstractPlugin) Class.forName(pluginConfMaster.getPluginClass()).newInstance();
			// 插件在实例中保存上下文: 每次执行新建实例(注入其依赖), 并发的流程不共用单例
			plugin = (AbstractPlugin) SpringContextUtils.getApplicationContext().getAutowireCapableBeanFactory().createBean(abstractPlugin.getClass());
			// logService is set by hand after bean creation, so each plugin writes through the
			// single PluginLogService instance.
			plugin.logService = PluginLogService.getInstance();
			// 设置插件名称
			ctx.setSzPluginName(pluginConfMaster.getPluginName());
			// 初始化变量值对象，从数据库中取系统变量
			ctx.setVv(getSubsVariable(conn,ctx.getSzSubsCode()));
			if (ctx.getVv() == null) {
				plugin.writeFaildLog("从数据库读取系统变量配置");
				// This early return still runs the finally block, so the pooled connection is
				// released.
				return flag;
			}
			//设置plugin的classes文件夹路径
			ctx.getVv().addVariable("PLUGIN_BIN_PATH", PathUtil.getClassRootPath());
			
			// 绑定数据库连接池
			bindDataSourceToPluginContext();

			// 初始化AbstractPlugin
			plugin.setPluginContext(ctx , aprRunProcess);
			flag = true;
		} catch (SQLException e) {
			// Only the message text reaches ctx. callPlugin then returns a generic failure, while
			// the stack trace goes to the log.
			ctx.setSzLastErrorMsg(e.getMessage());
			logger.error("初始化应用插件执行者数据库异常："+e.getMessage(), e);
		} catch (Exception e) {
			ctx.setSzLastErrorMsg(e.getMessage());
			logger.error("初始化应用插件执行者异常："+e.getMessage(), e);
		} finally {
			// Runs on success, on the early return and on exceptions alike. The connection is
			// needed only to read variables and is not handed to the plugin.
			TConnPool.getDefaultPool().releaseConnection(conn);
		}
		return flag;
	}

    /**
     * 用于为插件准备数据库连接池
     * @throws SQLException 
     */
	private void bindDataSourceToPluginContext() throws SQLException{
			// A null or empty data source code gives the plugin the default pool. Otherwise the
			// pool registered under that code is reused, or it is created here and registered in
			// TConnPool so that later calls with the same code find it.
			if(ctx.getSzSubsDsCode()!=null&&!"".equals(ctx.getSzSubsDsCode())){
			// 根据数据源编号设置插件连接池
			//从前置设置里面取出的各个插件所需要的数据库连接池
			IConnPool connPool = TConnPool.getPoolInst(ctx.getSzSubsDsCode());

			/**
			 * 如果没有找到连接池，则根据分区信息创建连接池
			 */
			if (connPool == null) {			
					// Creating a pool needs the data source details. Without them, the
					// SQLException thrown here is caught in doInitialize and initialization fails.
					if (ctx.getDataSourceInfo() == null) {
						throw new SQLException("没有找到执行应用插件所需要的数据源!");
					}
					String user = ctx.getDataSourceInfo().getDsUserId();
					String password = ctx.getDataSourceInfo().getDsUserPwd();
					// User and password are decrypted with the configured RSA private key. If
					// decryption throws, the stored values are used as they are and the failure is
					// logged only at info level.
					try{
						user = RSAUtility.decryptByBase64(user,PropertiesUtil.getPropertyByKey(
								"key", "rsa.privateKey"));
						password = RSAUtility.decryptByBase64(password,PropertiesUtil.getPropertyByKey(
								"key", "rsa.privateKey"));
					}catch (Exception e){
						logger.info("RSA解密失败，使用原密码连接数据库。"+e.getMessage());
					}
					//创建ORCLE连接池
					if ("125".equals(ctx.getDataSourceInfo().getSubsDsType())) {
						connPool = new ConnPoolForC3P0(ctx.getDataSourceInfo().getDsConnStr(), user,
								password, "oracle.jdbc.driver.OracleDriver", 10, 2, 2, 20, 2);
						TConnPool.addConnInst(ctx.getSzSubsDsCode(), connPool);
					}
					//创建ODBC连接池
					else if ("725".equals(ctx.getDataSourceInfo().getSubsDsType())) {
						connPool = new ConnPoolForC3P0(ctx.getDataSourceInfo().getDsConnStr(),
								user, password, "sun.jdbc.odbc.JdbcOdbcDriver", 10, 2, 2, 20, 2);
						TConnPool.addConnInst(ctx.getSzSubsDsCode(), connPool);
					}
					//创建MYSQL连接池
					else if ("425".equals(ctx.getDataSourceInfo().getSubsDsType())) {
						connPool = new ConnPoolForC3P0(ctx.getDataSourceInfo().getDsConnStr(),
								user, password, "com.mysql.jdbc.Driver", 10, 2, 2, 20, 2);
						TConnPool.addConnInst(ctx.getSzSubsDsCode(), connPool);
					}
				}
				ctx.setConnPool(connPool);
			}else{
				ctx.setConnPool(TConnPool.getDefaultPool());
			}
	}

    /**
     * 执行插件
     * @return
     */
	private ExecutorResult doExecute() {
		plugin.testVariable();
		plugin.logger.info("开始初始化...");
		// 从数据库中读取插件的配置信息或者配置文件中读取
		plugin.logger.info("配置来源方式:" + ctx.getnPluginConfType() + ",配置标识:"
				+ ctx.getSzPluginConfId()+",任务编号:"+ctx.getSzTaskId()+"，任务名称:"+ctx.getSzTaskName());
		// 配置来源类型  1 DB   2 File
		if (ctx.getnPluginConfType() == 1) {	
			// Configuration type 1 reads from the database, and any other value treats the
			// identifier as a configuration file name. Either failure logs ctx's last error and
			// ends the run with a failed result before execute is called.
			if (!plugin.readPluginConfigureFromDB(ctx.getSzPluginConfId())) {
				plugin.writeFaildLog("从数据库读取配置", ctx.getSzLastErrorMsg());
				plugin.logger.info("应用插件初始化失败!");
				return ExecutorResult.fail(null,"应用插件初始化失败");
			}
			plugin.writeSuccessLog("从数据库读取配置", "配置标识符:" + ctx.getSzPluginConfId());

		} else {
			if (!plugin.readPluginConfigureFromFile(ctx.getSzPluginConfId())) {
				plugin.writeFaildLog("从配置文件中读取配置", ctx.getSzLastErrorMsg());
				plugin.logger.info("应用插件初始化失败!");
				return ExecutorResult.fail(null,"应用插件初始化失败");
			}
			plugin.writeSuccessLog("从配置文件中读取配置", "配置文件:" + ctx.getSzPluginConfId());
		}

		BaseContext baseContext = null;
		// When a predecessor task is set, its BaseContext is taken from the root context so data
		// passes from step to step. A blank id or a missing entry gets a new BaseContext keyed by
		// the batch serial number.
		if(StringUtils.isNotBlank(ctx.getPreTaskId())){
			baseContext = ctx.getRootContext().getBaseContext(ctx.getPreTaskId());
		}
		if(baseContext == null){
			baseContext = new BaseContext(ctx.getRootContext().getBatchSerialNo());
		}
        ExecutorResult cpnResult = plugin.execute(baseContext);

		// This success entry is written whatever execute returned, including a failed result.
		plugin.writeSuccessLog("应用插件执行", "");
		StringBuffer info = new StringBuffer();
		// After each plugin run, the default pool's connection count and the JVM memory figures
		// are logged.
		info.append("最大连接数：").append(TConnPool.getDefaultPool().getConnectionCount()).append(",");
		info.append(JvmUtil.getJvmMemoryWithM());
		plugin.logger.info(info);
		// 未给出结果的插件(路由组件由目标节点自行推进)视为通过
		return cpnResult != null ? cpnResult : ExecutorResult.success(null, null);
	}
	/**从数据库中生成VariableValue
	 * @param conn
	 * @param subsId
	 * @return
	 * @throws SQLException
	 */
	private VariableValue getSubsVariable(Connection conn , String subsId) throws SQLException{ 
		// Builds the variable set in this order: partition date variables from the subsystem
		// record (today's date if there is no record), then task parameters filtered by scope,
		// then subs_code.
		VariableValue vv = null;
		try {
		vv = new VariableValue();

		//初始化系统变量
		SSubsInfoDao subsDao = new SSubsInfoDao(conn);
		SSubsInfo subsInfo = subsDao.querySSubsInfoWithKeys(subsId);
		if(subsInfo == null){
			subsInfo = new SSubsInfo();
			subsInfo.setSubsCode(subsId);
			subsInfo.setSubsDataDate(CurrentDateUtil.getTodayDate());
		}
		//设置分区参数
		vv.addVariable("subs_data_date", subsInfo.getSubsDataDate());
		// subs_data_date was already added above, so it can hold null when the record has no data
		// date. The derived variables below use today's date in that case.
		if(subsInfo.getSubsDataDate() == null){
			subsInfo.setSubsDataDate(CurrentDateUtil.getTodayDate());
		}
		// Removes every dash, so a value in yyyy-MM-dd form becomes yyyyMMdd.
		vv.addVariable("subs_data_date_8",subsInfo.getSubsDataDate().replaceAll("-", ""));
		vv.addVariable("subs_last_data_date", subsInfo.getSubsLastDataDate());

		// The data date is parsed in its dashed form, moved forward one day and formatted back by
		// DateConvert.
		vv.addVariable("subs_next_data_date", DateConvert.toString(DateCalculate.addDays(DateConvert.toDateWithSeparate1(subsInfo.getSubsDataDate()), 1)));
		
		vv.addVariable("subs_load_date", subsInfo.getSubsLoadDate());
		vv.addVariable("subs_bat_date", subsInfo.getSubsBatDate());

		//初始化参数变量
		FlowConfVariableDao paramDao = new FlowConfVariableDao(conn);
		FlowConfVariable sParam = new FlowConfVariable();
		sParam.setTaskId(ctx.getSzTaskId());
		List<FlowConfVariable> paramList = paramDao.queryTaskParamList(sParam);
		// Example: with subsId A and plugin id P, a scope 1 parameter is always kept, a scope 2
		// parameter only if its subsId is A, and a scope 3 parameter only if its pluginId is P.
		// Any other scope is dropped, and kept codes and values are trimmed.
		for (int i = 0; i < paramList.size(); i++) {
			FlowConfVariable param = paramList.get(i);
			//参数作用范围 1全局（所有分区） 2当前分区 3 当前插件
			if("1".equals(param.getParamScope())
			|| ("2".equals(param.getParamScope())&&subsId.equals(param.getSubsId()))
			|| ("3".equals(param.getParamScope())&&pluginConfMaster.getPluginId().equals(param.getPluginId()))){
				vv.addVariable(param.getParamCode().trim(),paramList.get(i).getParamValue().trim());
			}
		}
		vv.addVariable("subs_code", subsId);
		} catch (SQLException e) {
			vv = null;
			throw e;
		}
		
		return vv;
	}
}
