/*
 * Handles folder resource view records over HTTP, passing DTOs to PluginFolderInfoService via the
 * inherited getService() and wrapping results with getResponseData. Unlike the plain handlers,
 * update and insert fill audit fields on the server. Both copy user info into the DTO through
 * setUserInfoToVO and read the user id from getUserInfo, and insert also generates a folder id
 * when none was sent. Lookup by id takes the id from the URL path, and list filters come from
 * request parameters.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PluginFolderInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginFolderInfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件夹资源视图控制层
 *
 */
@RestController
@RequestMapping(value = "/")
public class PluginFolderInfoController extends BaseController<PluginFolderInfoDTO, PluginFolderInfoService> {


    /**
     * 查询列表
     *
     * @param dto 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/folder/infos", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<List<PluginFolderInfoDTO>> queryPluginFolderInfoAll(PluginFolderInfoDTO dto) {
        List<PluginFolderInfoDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 根据id查询信息
     *
     * @return
     */
    @RequestMapping(value = "/api/plugin/folder/info/{folderId}", method = { RequestMethod.GET })
    @ResponseBody
    public ResponseData<PluginFolderInfoDTO> queryByPk(@PathVariable("folderId")String folderId) {
        // Only folderId is set on the fresh DTO, so the lookup depends on that value alone; for
        // example, GET /api/plugin/folder/info/abc queries with folderId "abc".
        PluginFolderInfoDTO inVo = new PluginFolderInfoDTO();
        inVo.setFolderId(folderId);
        PluginFolderInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据id删除对象
     *
     * @param inPluginFolderInfoDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/folder/info", method = { RequestMethod.DELETE })
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PluginFolderInfoDTO inPluginFolderInfoDTO) {

        int outputVo = getService().deleteByPk(inPluginFolderInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPluginFolderInfoDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/folder/info", method = { RequestMethod.PUT })
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PluginFolderInfoDTO inPluginFolderInfoDTO) {
        // The explicit setters below run after setUserInfoToVO, so their values are the ones
        // passed to the service for those fields.
        setUserInfoToVO(inPluginFolderInfoDTO);
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        // Only the last-modify pair is stamped here; createUser and createTime stay as the client
        // sent them.
        inPluginFolderInfoDTO.setLastModifyUser(userId);
        inPluginFolderInfoDTO.setLastModifyTime(now);
        int outputVo = getService().updateByPk(inPluginFolderInfoDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增
     *
     * @param inPluginFolderInfoDTO 传递参数
     * @return
     */
    @RequestMapping(value = "/api/plugin/folder/info", method = { RequestMethod.POST })
    @ResponseBody
    public ResponseData<Integer> insertPluginFolderInfo(@RequestBody PluginFolderInfoDTO inPluginFolderInfoDTO) {
        setUserInfoToVO(inPluginFolderInfoDTO);
        String userId = getUserInfo().getUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        // One userId and one timestamp fill both the create and last-modify fields, so a new
        // record starts with matching pairs.
        inPluginFolderInfoDTO.setCreateUser(userId);
        inPluginFolderInfoDTO.setCreateTime(now);
        inPluginFolderInfoDTO.setLastModifyUser(userId);
        inPluginFolderInfoDTO.setLastModifyTime(now);
        // isBlank treats null, "" and "  " alike, so each of those gets a new short UUID, while a
        // sent id such as "f1" is kept and passed to the service as is.
        if (StringUtils.isBlank(inPluginFolderInfoDTO.getFolderId()))
            inPluginFolderInfoDTO.setFolderId(UUIDUtil.getShortUUID());
        int outputVo = getService().insert(inPluginFolderInfoDTO);
        return getResponseData(outputVo);
    }

}
