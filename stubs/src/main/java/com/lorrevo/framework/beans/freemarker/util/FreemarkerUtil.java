/*
 * Stand-in for the outside framework's FreemarkerUtil: fills one FreeMarker template of a folder
 * with the entries of the data's mapData and writes the result (UTF-8) to the output file,
 * making its folders.
 */
package com.lorrevo.framework.beans.freemarker.util;

import com.lorrevo.framework.beans.freemarker.bo.CodeTemplateDataBo;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FreemarkerUtil {

    public static void produceSingleFile(CodeTemplateDataBo data, String templatePath, String templateName,
                                         String outputFile) throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_32);
        cfg.setDirectoryForTemplateLoading(new File(templatePath));
        cfg.setDefaultEncoding(StandardCharsets.UTF_8.name());
        Template template = cfg.getTemplate(templateName);
        File out = new File(outputFile);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(out.toPath()), StandardCharsets.UTF_8)) {
            template.process(data.getMapData(), writer);
        }
    }
}
