/*
 * At startup, finds classes under the plugin package annotated with @SubFlowCpnRegister and writes
 * each annotation's values into the component table through CpnConfMasterDao. run scans the
 * classpath with one pooled connection and passes each annotation to registerComponent. That
 * method reads the row by cpnId and uses compareVersion to decide whether to insert, archive and
 * upgrade, or only log. createCpnConfMaster maps attributes to a row, and generateRandomPrimaryKey
 * supplies the archive id. Errors on one class are logged without stopping the others.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.annotation.cpn.SubFlowCpnRegister;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;

import java.sql.Connection;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Component;

/**
 * 组件扩展点注册处理器，初始化时扫描加载组件扩展点描述到数据库
 *
 */
@Component
public class SubFlowCpnRegistrationHandler implements ApplicationRunner {

    private static final Logger logger = LoggerFactory.getLogger(SubFlowCpnRegistrationHandler.class);

    private static final String BASE_PACKAGE = "com.lorrevo.allinflow.executor.application.executor.core.plugin";

    @Override
    public void run(ApplicationArguments args) throws Exception {
        Connection conn = null;
        conn = TConnPool.getDefaultPool().getConnection();
        // With false the provider skips its @Component-style default filters, so only the
        // @SubFlowCpnRegister filter below picks candidates, and only concrete, independent
        // classes qualify.
        ClassPathScanningCandidateComponentProvider scanner =
                new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(SubFlowCpnRegister.class));

        CpnConfMasterDao dao = new CpnConfMasterDao(conn);
        // The scan covers the base package and its subpackages; the try inside the lambda keeps
        // one class's failure from ending the loop.
        scanner.findCandidateComponents(BASE_PACKAGE).forEach(beanDefinition -> {
            try {
                Class<?> clazz = Class.forName(beanDefinition.getBeanClassName());
                SubFlowCpnRegister annotation = clazz.getAnnotation(SubFlowCpnRegister.class);

                registerComponent(dao, annotation);
            } catch (Exception e) {
                logger.error("组件注册失败: {}", e.getMessage());
            }
        });
        // Reached after all candidates are processed, because per-class exceptions are caught
        // inside the lambda.
        TConnPool.getDefaultPool().releaseConnection(conn);
    }

    private void registerComponent(CpnConfMasterDao dao, SubFlowCpnRegister annotation) {
        // 判断是否存在记录
        CpnConfMaster existing = dao.selectById(annotation.cpnId());

        // Branches by state: no stored row leads to an insert; a higher annotation version
        // archives and replaces; a lower one logs a warning; equal versions log at debug only.
        if (existing == null) {
            // 新增记录
            CpnConfMaster newCpn = createCpnConfMaster(annotation);
            dao.insert(newCpn);
            logger.info("新增组件注册成功: {} - {}",
                    annotation.cpnId(), annotation.cpnName());
        } else if (compareVersion(annotation.cpnVersion(), existing.getCpnVersion()) > 0) {
            // 原有记录以随机生成的CpnId插入为历史版本, 组件标识下的记录更新为新版本
            CpnConfMaster updatedCpn = createCpnConfMaster(annotation);
            // The stored row is copied to a new six-character id with state "3" and inserted
            // first; only after that is the row under the annotation's cpnId updated with the new
            // values and state "1", so old and new versions both remain.
            String cpnId = generateRandomPrimaryKey(6);
            existing.setCpnState("3");
            existing.setCpnId(cpnId);
            dao.insert(existing);
            updatedCpn.setCpnState("1");
            dao.update(updatedCpn);
            // existing still holds its old version, since only its id and state changed, so the
            // log shows the old version and then the new one.
            logger.info("组件更新成功: {} - {} (版本 {} -> {})",
                    annotation.cpnId(), annotation.cpnName(),
                    existing.getCpnVersion(), annotation.cpnVersion());
        } else if (compareVersion(annotation.cpnVersion(), existing.getCpnVersion()) < 0) {
            // 处理当前版本低于数据库版本的情况
            logger.warn("组件版本低于数据库版本: {} - {} (当前:{} 数据库:{})",
                    annotation.cpnId(), annotation.cpnName(),
                    annotation.cpnVersion(), existing.getCpnVersion());
        } else {
            logger.debug("组件版本一致无需更新: {} - {}", annotation.cpnId(), annotation.cpnName());
        }
    }

    /**
     * Every field comes straight from the annotation, including createTime and cpnState; on the
     * upgrade path cpnState is then replaced with "1".
     */
    private CpnConfMaster createCpnConfMaster(SubFlowCpnRegister annotation) {
        CpnConfMaster cpn = new CpnConfMaster();
        cpn.setCpnId(annotation.cpnId());
        cpn.setCpnCode(annotation.cpnCode());
        cpn.setCpnName(annotation.cpnName());
        cpn.setCpnCategory(annotation.cpnCategory());
        cpn.setCpnType(annotation.cpnType());
        cpn.setCpnVersion(annotation.cpnVersion());
        cpn.setCpnClass(annotation.cpnClass());
        cpn.setCpnConfigUrl(annotation.cpnConfigUrl());
        cpn.setOwnerBizLine(annotation.ownerBizLine());
        cpn.setOwnerBizType(annotation.ownerBizType());
        cpn.setOwnerBizProduct(annotation.ownerBizProduct());
        cpn.setCpnState(annotation.cpnState());
        cpn.setCreateUser(annotation.createUser());
        cpn.setCreateTime(annotation.createTime());
        cpn.setUpdateUser(annotation.updateUser());
        cpn.setCpnRemarks(annotation.cpnRemarks());
        return cpn;
    }

    // 版本号比较方法（支持1.0.0格式）
    private int compareVersion(String version1, String version2) {
        // 版本号相同（含同为空）时直接返回0
        if (Objects.equals(version1, version2)) {
            return 0;
        }

        // Split takes a regex, so the dot is escaped; a non-numeric part makes Integer.parseInt
        // throw, and that is logged for the class in run.
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");

        // The loop runs to the longer length and pads the shorter with 0: "2.0" against "2"
        // returns 0, while "2.0.3" against "2" returns 3 - 0 = 3.
        for (int i = 0; i < Math.max(v1Parts.length, v2Parts.length); i++) {
            int v1 = i < v1Parts.length ? Integer.parseInt(v1Parts[i]) : 0;
            int v2 = i < v2Parts.length ? Integer.parseInt(v2Parts[i]) : 0;

            // Numeric comparison makes "1.10" newer than "1.9", because 10 - 9 = 1.
            if (v1 != v2) return v1 - v2;
        }
        return 0;
    }

    /**
     * 生成指定长度的随机字母数字组合主键
     * @param length 主键长度
     * @return 随机主键字符串
     */
    public String generateRandomPrimaryKey(int length) {
        if (length <= 0) {
            throw new IllegalArgumentException("主键长度必须大于0");
        }
        // 字母（大小写）+ 数字 选用字符集
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz"
                + "0123456789";
        // 使用StringBuilder拼接
        StringBuilder sb = new StringBuilder(6);

        // 循环生成字符，每次随机从字符集中取一个字符
        for (int i=0; i<length;i++){
            // Math.random()获取0.0~1.0的随机数，乘以字符集长度得到随机索引
            int index = (int)(Math.random() * chars.length());
            // Math.random() is below 1.0, so the index stays within 0 to 61 of the 62 characters,
            // and each character is drawn independently.
            sb.append(chars.charAt(index));
        }
        return sb.toString();
    }
}
