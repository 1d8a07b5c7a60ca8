/*
 * Runs each of three project-generation plugins as the single node of a T21 flow, against a
 * template tree written to disk under TPL, then checks the files produced under OUT. Before each
 * test, an app row (code t21_shop, template t21tpl) and a package_prefix param are inserted, both
 * directories are wiped and a small template is written. Each test then calls flow, batch and run
 * in that order: run starts the flow that flow inserted, with the body that batch stored. After
 * each test the T21 rows are removed again.
 */
package com.lorrevo.allinflow.executor.plugin.docs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** 工程生成插件: 由应用模板复制、替换并重命名出应用 t21_shop 的工程(work/project/t21-shop) */
@SpringBootTest
@AutoConfigureMockMvc
class GencodePluginsTest extends PluginFlowTestBase {

    /**
     * TPL is named from template id t21tpl and holds the template; OUT is named from app code
     * t21_shop with the underscore turned into a hyphen, and is where the asserts look for the
     * generated project.
     */
    static final File TPL = new File("work/template/t21tpl-template"), OUT = new File("work/project/t21-shop");

    @BeforeEach
    void rows() throws Exception {
        // Clears rows left by an aborted earlier run first, since the inserts below use fixed
        // keys.
        cleanRows();
        jdbc.update("insert into paas_apps_info (app_id, app_code, app_name, app_template_id, subs_id) values ('T21APP', 't21_shop', '商城', 't21tpl', 'T21SUBS')");
        jdbc.update("insert into paas_apps_param (app_id, param_code, param_value) values ('T21APP', 'package_prefix', 'com.t21')");
        // Wiping both trees means every file the asserts find was written during this test.
        FileUtils.deleteQuietly(TPL);
        FileUtils.deleteQuietly(OUT);
        // The pom holds the template name t21tpl-template and the package xxxxx; the gen test
        // expects both replaced, the copy test only the name.
        write("t21tpl-project/pom.xml", "<artifactId>t21tpl-template</artifactId><groupId>xxxxx</groupId>");
        write("t21tpl-project/src/main/java/xxxxx/web/App.java", "package xxxxx.web;");
        // A second module with a fixed package path; only the rename-dir test reads its output.
        write("allinpaas-fadpaas-console/pom.xml", "<groupId>com.lorrevo.allinpaas.worker</groupId><artifactId>allinpaas-fadpaas-console</artifactId>");
        write("allinpaas-fadpaas-console/src/main/java/com/lorrevo/fadpaas/console/Main.java", "package com.lorrevo.fadpaas.console;");
    }

    @AfterEach
    void clean() {
        cleanRows();
    }

    /**
     * Paths are relative to TPL; writeStringToFile creates missing parent directories.
     */
    private static void write(String path, String content) throws Exception {
        FileUtils.writeStringToFile(new File(TPL, path), content, StandardCharsets.UTF_8);
    }

    /**
     * Trimmed, so whitespace around the generated content does not affect the equality checks.
     */
    private static String read(String path) throws Exception {
        return FileUtils.readFileToString(new File(OUT, path), StandardCharsets.UTF_8).trim();
    }

    @Test
    void genReplacesThePlaceholderPackageInNamesAndContents() throws Exception {
        // Expected mapping from the asserts: xxxxx becomes prefix com.t21 plus app code t21_shop
        // with dots, com.t21.t21.shop, in both file contents and directory paths.
        flow("GEN", PKG + "gencode.AppProjectGenPlugin", Map.of());
        batch("T21-GEN", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("GEN", "T21-GEN"));
        assertEquals("package com.t21.t21.shop.web;", read("src/main/java/com/t21/t21/shop/web/App.java"));
        assertEquals("<artifactId>t21-shop</artifactId><groupId>com.t21.t21.shop</groupId>", read("pom.xml"));
        assertFalse(new File(OUT, "src/main/java/xxxxx").exists());
    }

    @Test
    void copyRenamesTheTemplateNameOnly() throws Exception {
        // Copy only renames: artifactId t21tpl-template becomes t21-shop, while groupId xxxxx and
        // the xxxxx source path stay.
        flow("COPY", PKG + "gencode.AppProjectCopyPlugin", Map.of());
        batch("T21-COPY", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("COPY", "T21-COPY"));
        assertEquals("<artifactId>t21-shop</artifactId><groupId>xxxxx</groupId>", read("pom.xml"));
        assertTrue(new File(OUT, "src/main/java/xxxxx/web/App.java").exists());
    }

    @Test
    void renameDirNameMovesThePackageLevelByLevelAndHangsWithoutTemplate() throws Exception {
        flow("REN", PKG + "gencode.AppProjectGenRenameDirNamePlugin", Map.of());
        // 源包上一级的类随所在目录改名
        write("allinpaas-fadpaas-console/src/main/java/com/lorrevo/fadpaas/Base.java", "package com.lorrevo.fadpaas;");
        batch("T21-REN", "T21SUBS", "T21APP", "{}");
        assertEquals("9", run("REN", "T21-REN"));
        // Module allinpaas-fadpaas-console becomes t21-shop-console and package
        // com.lorrevo.fadpaas becomes com.t21.t21.shop.
        assertEquals("package com.t21.t21.shop;", read("t21-shop-console/src/main/java/com/t21/t21/shop/Main.java"));
        assertTrue(new File(OUT, "t21-shop-console/src/main/java/com/t21/t21/Base.java").exists());
        assertEquals("<groupId>com.t21.t21.shop</groupId><artifactId>t21-shop-console</artifactId>", read("t21-shop-console/pom.xml"));
        assertFalse(new File(OUT, "t21-shop-console/src/main/java/com/lorrevo").exists());

        // With the template tree deleted, the second run must end in state 4 with the hang message
        // in its log, not in failure state 7.
        FileUtils.deleteQuietly(TPL);
        batch("T21-REN2", "T21SUBS", "T21APP", "{}");
        assertEquals("4", run("REN", "T21-REN2"));
        assertTrue(log("T21-REN2").contains("插件执行完成: 挂起"));
    }
}
