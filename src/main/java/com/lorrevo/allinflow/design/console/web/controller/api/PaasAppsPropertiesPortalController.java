/*
 * Builds a list of property rows from an application's source repository. It pulls the repository
 * through AppRepoPullTask and walks the working copy for application.properties and
 * application.yml files. YAML files are parsed into a tree and flattened into dotted keys by
 * convertYamlToProperties and recursionConvert; properties files are split line by line on '='.
 * Each row records the file name, relative path, file type and app id, and the list is sorted by
 * path, then key. The rows are returned to the caller without being saved here.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.console.application.service.task.AppRepoPullTask;
import com.lorrevo.allinflow.console.types.PropSource;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * 应用的集成属性控制层
 *
 */
@RestController
@RequestMapping("/")
public class PaasAppsPropertiesPortalController extends AbstractController {


    @RequestMapping(value = "/api/paas/apps/propertie/load/file", method = RequestMethod.POST)
    @ResponseBody

    public ResponseData<List<PaasAppsPropertiesDTO>> loadFromAppRepo(PaasAppsPropertiesDTO vo) {
        String appId = vo.getAppId();
        // Only appId is read from vo, which Spring binds from request parameters; the scan below
        // reads the directory this task reports through getAppPath().
        AppRepoPullTask appRepoPullTask = new AppRepoPullTask(appId);
        // 同步拉取应用仓库
        appRepoPullTask.syncRun();
        String appRoot = appRepoPullTask.getAppPath();
        List<File> applicationFiles = applicationFile(new File(appRoot));
        if (CollectionUtils.isNotEmpty(applicationFiles)) {
            List<PaasAppsPropertiesDTO> fileProperties = new ArrayList<>();
            for (File propFile : applicationFiles) {
                // Skips directories and entries removed since the walk; each remaining file is
                // read fully before parsing.
                if (propFile.exists() && !propFile.isDirectory()) {
                    String fileName = propFile.getName();
                    List<String> contentList = loadFileContent(propFile);
                    // 如果文件是yml文件，用Yaml读取
                    if (StringUtils.endsWithIgnoreCase(fileName, ".yml")) {
                        // Lines are rejoined with newlines because loadFileContent split them;
                        // SafeConstructor limits what the YAML loader builds to standard maps,
                        // lists and scalars.
                        String ymlContent = StringUtils.join(contentList, "\n");
                        Yaml yaml = new Yaml(new SafeConstructor());
                        Object loaded = yaml.load(ymlContent);
                        // A document whose root is not a mapping (a scalar, a list, or an empty
                        // file giving null) becomes null, and convertYamlToProperties then yields
                        // no entries.
                        Map<String, Object> root = loaded instanceof Map ? (Map) loaded : null;
                        Map<String, String> ymlProp = convertYamlToProperties(root);
                        for (Map.Entry<String, String> entry : ymlProp.entrySet()) {
                            String keyName = entry.getKey();
                            PaasAppsPropertiesDTO appProp = new PaasAppsPropertiesDTO();
                            appProp.setPropName(keyName);
                            appProp.setPropValue(entry.getValue());
                            // Rows from files get the Const source code, and both pluginConfId and
                            // appId are set to the app id.
                            appProp.setPropSource(PropSource.Const.getCode());
                            appProp.setFileName(fileName);
                            // propDesc stores the file path relative to the repo root with forward
                            // slashes; for example, root /work/app and file
                            // /work/app/web/src/main/resources/application.yml give
                            // /web/src/main/resources/application.yml.
                            appProp.setPropDesc(propFile.getAbsolutePath().replace(new File(appRoot).getAbsolutePath(), "").replace(File.separator, "/"));
                            appProp.setFileType("yml");
                            appProp.setPluginConfId(appId);
                            appProp.setAppId(appId);
                            fileProperties.add(appProp);
                        }
                    } else {
                        for (String line : contentList) {
                            // Lines are trimmed before the comment check, so indented # lines are
                            // skipped too; a blank line splits into an empty array and fails the
                            // length check.
                            line = StringUtils.trim(line);
                            if (StringUtils.startsWith(line, "#")) {
                                continue;
                            }
                            // 值中含有等号时，将键之后的部分用等号重新拼接
                            String[] props = StringUtils.splitPreserveAllTokens(line, "=");
                            // A line without '=' gives one token and is skipped. "url=jdbc:x?a=1"
                            // gives three tokens, and tokens 1 to 2 rejoin to "jdbc:x?a=1". "key="
                            // gives an empty value. Spaces around '=' stay in the key and the
                            // value.
                            if (props != null && props.length > 1) {
                                String key = props[0];
                                String value = props[1];
                                if (props.length > 2) {
                                    List<String> subProps = Arrays.asList(props).subList(1, props.length);
                                    value = StringUtils.join(subProps, "=");
                                }
                                PaasAppsPropertiesDTO appProp = new PaasAppsPropertiesDTO();
                                appProp.setPropName(key);
                                appProp.setPropValue(value);
                                appProp.setPropSource(PropSource.Const.getCode());
                                appProp.setFileName(fileName);
                                appProp.setPropDesc(propFile.getAbsolutePath().replace(new File(appRoot).getAbsolutePath(), "").replace(File.separator, "/"));
                                appProp.setFileType("properties");
                                appProp.setPluginConfId(appId);
                                appProp.setAppId(appId);
                                fileProperties.add(appProp);
                            }
                        }
                    }
                }
            }
            // Sorts case-insensitively by relative path and then by key, so rows from one file
            // stay together; List.sort is stable, so full ties keep scan order.
            fileProperties.sort((o1, o2) -> {
                if (o1.getPropDesc().compareToIgnoreCase(o2.getPropDesc()) == 0) {
                    return o1.getPropName().compareToIgnoreCase(o2.getPropName());
                }
                return o1.getPropDesc().compareToIgnoreCase(o2.getPropDesc());
            });
            return getResponseData(fileProperties);
        }
        // A missing repo path or a tree without matching files gives an empty list, not an error.
        return getResponseData(Collections.emptyList());
    }

    // 递归遍历路径查询application.properties和application.yml文件列表，跳过.git目录
    private List<File> applicationFile(File parentFile) {
        // A path that does not exist yields nothing, which also covers a repo directory the pull
        // never created.
        if (!parentFile.exists()) {
            return Collections.emptyList();
        }
        // Any entry named .git, whether file or directory, stops the descent there.
        if (StringUtils.equalsAny(parentFile.getName(), ".git")) {
            return Collections.emptyList();
        }
        List<File> list = new ArrayList<>();
        // Only these two exact names match; application.yaml or profile files such as
        // application-dev.yml are not collected.
        if (parentFile.isFile() && StringUtils.equalsAny(parentFile.getName(), "application.properties", "application.yml")) {
            list.add(parentFile);
        }
        if (parentFile.isDirectory()) {
            // Children come in listFiles order, which the platform does not fix; the caller's sort
            // sets the final order.
            File[] files = parentFile.listFiles();
            for (File subFile : files) {
                list.addAll(applicationFile(subFile));
            }
        }
        return list;
    }

    /**
     * Reads the whole file as UTF-8 lines; closeQuietly releases the stream on both the success
     * and the failure path.
     */
    private List<String> loadFileContent(File file) {
        InputStream configInputStream = null;
        List<String> configs = null;
        try {
            configInputStream = new FileInputStream(file);
            configs = IOUtils.readLines(configInputStream, "UTF-8");
        } catch (Exception e) {
            logger.error(String.format("读取配置文件%s流失败", file.getName()), e);
        } finally {
            IOUtils.closeQuietly(configInputStream);
        }
        // After a failed read the file gives an empty list, so it adds no properties and the scan
        // of other files goes on.
        if (configs == null) {
            logger.error(String.format("读取%s失败", file.getName()));
            return Collections.emptyList();
        } else {
            return configs;
        }
    }

    /**
     * Flattens the YAML tree into dotted keys, for example server: {port: 8080} becomes
     * "server.port" -> "8080". Scalars are converted with toString, so numbers and booleans come
     * out as text. A null value is kept as a key mapped to null. The result is a HashMap, so entry
     * order is arbitrary until the caller sorts.
     */
    private Map<String, String> convertYamlToProperties(Map<String, Object> root) {
        Map<String, String> prop = new HashMap<>();
        if (root != null && root.size() > 0) {
            for (Map.Entry<String, Object> entry : root.entrySet()) {
                if (entry.getValue() == null) {
                    prop.put(entry.getKey(), null);
                } else if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, entry.getKey(), (Map<String, Object>) entry.getValue());
                } else if (entry.getValue() instanceof List) {
                    // List elements get an index suffix: hosts: [{name: a}] yields "hosts[0].name"
                    // -> "a"; elements that are not maps, such as plain strings, produce no entry.
                    List<Map<String, Object>> list = (List<Map<String, Object>>) entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            String key = String.format("%s[%s]", entry.getKey(), i);
                            Object value = list.get(i);
                            if (value instanceof Map) {
                                recursionConvert(prop, key, (Map<String, Object>) value);
                            }
                        }
                    }
                } else {
                    prop.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return prop;
    }

    /**
     * Applies the same rules one level down, prefixing each child key with parentKey and a dot. An
     * empty or null map adds nothing, so a key holding {} leaves no entry. For spring:
     * {datasource: {url: u}} this is entered with parentKey "spring" and again with
     * "spring.datasource", giving "spring.datasource.url" -> "u".
     */
    private void recursionConvert(Map<String, String> prop, String parentKey, Map<String, Object> parentValue) {
        if (parentValue != null && parentValue.size() > 0) {
            for (Map.Entry<String, Object> entry : parentValue.entrySet()) {
                if (entry.getValue() == null) {
                    prop.put(parentKey + "." + entry.getKey(), null);
                } else if (entry.getValue() instanceof Map) {
                    recursionConvert(prop, parentKey + "." + entry.getKey(), (Map<String, Object>) entry.getValue());
                } else if (entry.getValue() instanceof List) {
                    List<Map<String, Object>> list = (List<Map<String, Object>>) entry.getValue();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            // Nested list suffixes combine with the dotted prefix: a: {b: [{c:
                            // 1}]} gives "a.b[0].c" -> "1".
                            String key = String.format("%s[%s]", parentKey + "." + entry.getKey(), i);
                            Object value = list.get(i);
                            if (value != null && (value instanceof Map)) {
                                recursionConvert(prop, key, (Map<String, Object>) value);
                            }
                        }
                    }
                } else {
                    prop.put(parentKey + "." + entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }
}
