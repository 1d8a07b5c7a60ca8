/*
 * Provides the rule-information service on top of BaseServiceImpl, mostly by overriding the
 * inherited CRUD methods. Inserts and updates fill audit fields from the caller's login user id
 * and the current time before passing the DTO to the base implementation, while queryByPk and
 * deleteByPk simply forward. queryList forwards to the paged query, and excelImport either
 * replaces rows or appends them. A static helper builds random strings from an alphabet the caller
 * supplies.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRuleInfoRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRuleInfoDO;
import com.lorrevo.allinflow.cpn.facade.operation.PluginConfRuleInfoService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.PluginConfRuleInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.DateDataVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：excelImport(excel导入)</p>
 *
 */
@Service("PluginConfRuleInfoServiceImpl")
public class PluginConfRuleInfoServiceImpl extends BaseServiceImpl<PluginConfRuleInfoDTO, PluginConfRuleInfoDO, PluginConfRuleInfoRepository> implements PluginConfRuleInfoService {

    @SuppressWarnings("all")
    @Override
    public int insertSingle(PluginConfRuleInfoDTO input) {
        // The creator comes from the DTO's own loginUserId, so callers must fill that field before
        // inserting.
        input.setCreateUser(input.getLoginUserId());
        input.setCreateTime(DateDataVO.getCurrentTime());
        int output = super.insertSingle(input);
        return output;
    }

    @SuppressWarnings("all")
    @Override
    public int updateByPk(PluginConfRuleInfoDTO input) {
         // Same stamping as on insert, but into the update fields; the create fields are left as
         // the caller sent them.
         input.setUpdateUser(input.getLoginUserId());
         input.setUpdateTime(DateDataVO.getCurrentTime());
        int output = super.updateByPk(input);
        return output;
    }

    @SuppressWarnings("all")
    @Override
    public PluginConfRuleInfoDTO queryByPk(PluginConfRuleInfoDTO input) {
        PluginConfRuleInfoDTO output = super.queryByPk(input);
        return output;
    }

    @SuppressWarnings("all")
    @Override
    public int deleteByPk(PluginConfRuleInfoDTO input) {
        int output = super.deleteByPk(input);
        return output;
    }

    @SuppressWarnings("all")
    @Override
    public List<PluginConfRuleInfoDTO> queryList(PluginConfRuleInfoDTO input) {
        // Delegates to queryListByPage, so the base class's paging rules apply to list requests.
        List<PluginConfRuleInfoDTO> output = super.queryListByPage(input);
        return output;
    }

    @Override
    public int excelImport(String excelUploadType,PluginConfRuleInfoDTO uploadParams, List<PluginConfRuleInfoDTO> list) {
        // 清空数据后导入
        if (StringUtils.equals(excelUploadType, "insert")) {
            // Reached only for the "insert" type, which is compared null-safely. Every row
            // matching the upload parameters is deleted one at a time by primary key before the
            // batch insert; any other type only appends.
            List<PluginConfRuleInfoDO> deleteList = this.getRepository().queryList(beanCopy(uploadParams, PluginConfRuleInfoDO.class));
            if (CollectionUtils.isNotEmpty(deleteList)) deleteList.forEach(del -> this.getRepository().deleteByPk(del));
        }

        // 导入数据
        return this.batchInsert(list);
    }

    /**
     * 从允许的字符中随机生成指定长度的字符串
     */

    public static String generateRandomString(int length, String allowedChars) {
        // Each call creates its own SecureRandom, and every character is drawn independently and
        // uniformly from allowedChars, so length 3 with "AB" yields one of 8 strings. A length of
        // 0 gives an empty string. A negative length throws from the StringBuilder constructor,
        // and an empty allowedChars with a positive length throws from nextInt(0).
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(allowedChars.charAt(secureRandom.nextInt(allowedChars.length())));
        }
        return sb.toString();
    }

	/**
	 * 生成下一个版本号
	 *
	 * @param currentVersion 当前版本号
	 * @return 下一个版本号
	 */
	private String generateNextVersion(String currentVersion) {
        try
        {
            BigDecimal version = new BigDecimal(currentVersion);
            BigDecimal nextVersion = version.add(new BigDecimal("0.1")).setScale(1, RoundingMode.HALF_UP);
            return nextVersion.toPlainString();
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
        }
		return "1.0";
	}
}
