package com.lorrevo.allinflow.executor.application.executor.core.util.db.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue.DocTemplateRepoPullQueueExecutor;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;

/**
 * 按文档模板仓库中的 FreeMarker 模板生成表的 SQL 脚本; 模板取值为 ModelTableStructVO 的属性(dbms, table, fields, indexs, dicts)
 */
public class DataBaseSQLScriptPlugin {

	/**
	 * @param templateFile 模板文件, 相对文档模板仓库的路径
	 * @param vo 表结构
	 */
	public String generateDDLScript(String templateFile, ModelTableStructVO vo) throws Exception {
		Configuration cfg = new Configuration(Configuration.VERSION_2_3_31);
		cfg.setDefaultEncoding("UTF-8");
		cfg.setDirectoryForTemplateLoading(new File(DocTemplateRepoPullQueueExecutor.getDocTemplatePath()));
		Template template = cfg.getTemplate(templateFile);
		StringWriter out = new StringWriter();
		template.process(vo, out);
		return out.toString();
	}
}
