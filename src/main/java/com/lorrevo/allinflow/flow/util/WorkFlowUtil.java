/*
 * Static workflow helpers: JSON conversion with a private ObjectMapper, version bumping in decimal
 * steps, and generation of time-based keys. The JSON helpers return null for null or empty input
 * and turn any failure into WorkflowException. generatePrimaryKey and concatenateKeyAndNode work
 * together: the first builds a key, and the second attaches to it the part of a node string from
 * its first underscore onward.
 */
package com.lorrevo.allinflow.flow.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorrevo.allinflow.flow.exception.WorkflowException;
import com.lorrevo.framework.beans.core.util.TimeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkFlowUtil {

    private WorkFlowUtil() {
    }

    /**
     * A separate default mapper, independent of the one ObjectMapperUtils takes from Spring, so
     * Spring's Jackson settings do not apply here.
     */
    private static ObjectMapper jsonObj = new ObjectMapper();

    private static final Logger logger = LoggerFactory.getLogger(WorkFlowUtil.class);

    /**
     * 判断字符串是否为null或者为空
     *
     * @param param String
     * @return boolean
     */
    public static boolean isNullOrEmpty(String param) {
        return null == param || "".equals(param);
    }

    /**
     * map转换为字符串
     *
     * @param param Map<String   ,       Object>
     * @return String json
     */
    public static String mapToStr(Map<String, Object> param) throws WorkflowException {
        try {
            // An empty map yields null rather than "{}".
            if (null == param || param.isEmpty()) {
                return null;
            }
            return jsonObj.writeValueAsString(param);
        } catch (Exception e) {
            throw new WorkflowException("流程公共参数格式化字符串异常:{}");
        }
    }

    /**
     * 字符串转换为对象
     *
     * @param content String json
     * @return T
     */
    public static <T> T strToObj(String content, Class<T> clazz) {
        try {
            if (isNullOrEmpty(content)) {
                return null;
            }
            // Any failure, including malformed JSON or a type mismatch with clazz, ends up as
            // WorkflowException.
            return jsonObj.readValue(content, clazz);
        } catch (Exception e) {
            throw new WorkflowException("字符串参数格式化成列表异常:{}");
        }
    }

    /**
     * 设置下一个版本信息，当前版本号加0.1
     *
     * @param currentVersion String
     * @return String
     */
    public static String generateNextVersion(String currentVersion) {
        // Adds 0.1 and rounds to one decimal place with HALF_UP: "1.0" becomes "1.1" and "1.9"
        // becomes "2.0". "1.25" becomes 1.35, which rounds to "1.4". Null or non-numeric input is
        // logged, and the method returns "1.0".
        try {
            BigDecimal version = new BigDecimal(currentVersion);
            BigDecimal nextVersion = version.add(new BigDecimal("0.1")).setScale(1, RoundingMode.HALF_UP);
            return nextVersion.toPlainString();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "1.0";
        }
    }

    /**
     * Returns 18 characters: a 14-digit yyyyMMddHHmmss timestamp followed by 4 random letters or
     * digits. Two keys made in the same second collide only if the suffixes match, one chance in
     * 62^4 = 14,776,336. Uniqueness is not checked.
     */
    public static String generatePrimaryKey() {
        String timestamp = TimeUtil.getTimeStampByPattern("yyyyMMddHHmmss");

        String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int index = random.nextInt(characters.length());
            sb.append(characters.charAt(index));
        }

        return timestamp + sb.toString();
    }

    /**
     * Appends nodeString from its first underscore onward. Key "K" with "N1_task" gives "K_task".
     * Without an underscore the whole string is appended, so "task" gives "Ktask" and null gives
     * "Knull".
     */
    public static String concatenateKeyAndNode(String primaryKey, String nodeString) {
        if (nodeString != null && nodeString.contains("_")) {
            int underscoreIndex = nodeString.indexOf('_');
            String suffix = nodeString.substring(underscoreIndex);
            return primaryKey + suffix;
        }
        return primaryKey + nodeString;
    }

}
