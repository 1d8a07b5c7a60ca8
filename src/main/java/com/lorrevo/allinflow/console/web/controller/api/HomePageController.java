/*
 * Serves home page summary and list queries by filling a HomePageDTO and passing it to
 * HomePageService. Most handlers bind the DTO from request parameters; only queryWXIndex reads a
 * JSON body. The /api/batch home endpoints scope the query first: environment "dev", userId from
 * getUserInfo, and the role numbers that SRoleuserService lists for that user. The paas, iaas and
 * subs endpoints do no user or role scoping. Every result except that of queryWXIndex is wrapped
 * by getResponseData.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.facade.HomePageService;
import com.lorrevo.allinflow.console.facade.dto.HomePageDTO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SRoleuserService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SRoleuserDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class HomePageController extends AbstractController {

    @Autowired
    @Qualifier("sSubsInfoService")
    private SSubsInfoService sSubsInfoService;

    // 首页服务
    @Autowired
    @Qualifier("PageService")
    private HomePageService homePageService;

    /**
     * Both batch home queries use this to look up the current user's roles for the role filter.
     */
    @Autowired
    private SRoleuserService sRoleuserService;

    /**
     * 查询首页小方块数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/batch/home/pages/summarys", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryHomeSummaryPage(HomePageDTO param) {
        // 检索条件的环境为当前登录的环境
        String envId = "dev";
        // The environment filter becomes the literal "dev" whatever envId the caller sent, since
        // this overwrites the bound value.
        param.setEnvId(envId);
        // 检索条件的操作人员为当前登录的
        UserInfo user = getUserInfo();
        // This replaces any userId bound from the request with the logged-in user's id.
        param.setUserId(user.getUserId());

        // 查询角色信息
        SRoleuserDTO sRoleuserDTO = new SRoleuserDTO();
        sRoleuserDTO.setActorno(user.getUserId());
        // 获取角色列表
        List<SRoleuserDTO> roles = sRoleuserService.queryList(sRoleuserDTO);
        // Only the role numbers are kept, and a user with no role rows yields an empty list as the
        // role filter.
        List<String> userRoles = roles.stream().map(r -> r.getRoleno()).collect(Collectors.toList());
        param.setUserRoles(userRoles);

        // 查询列表
        List<Map<String, Object>> homePageVOList = homePageService.querySummaryAll(param);
        return this.getResponseData(homePageVOList);
    }


    /**
     * Unlike the batch summary, this sets no environment, user or roles, so the DTO reaches the
     * service exactly as bound.
     */
    @RequestMapping(value = "/api/paas/pages/summarys", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryPaasSummaryByPage(HomePageDTO param) {
        // 查询列表
        List<Map<String, Object>> homePageVOList = homePageService.queryPaasSummaryByPage(param);
        return this.getResponseData(homePageVOList);
    }


    @RequestMapping(value = "/api/batch/home/pages/iaas/summary", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryIaasSummary(HomePageDTO param) {
        // 查询列表
        List<Map<String, Object>> homePageVOList = homePageService.queryIaasSummary(param);
        return this.getResponseData(homePageVOList);
    }


    /**
     * 查询首页列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/batch/home/pages", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<HomePageDTO>> queryHomePage(HomePageDTO param) {
        // 检索条件的环境为当前登录的环境
        String envId = "dev";
        param.setEnvId(envId);
        // 检索条件的操作人员为当前登录的
        UserInfo user = getUserInfo();
        param.setUserId(user.getUserId());

        // 逗号分隔的多个值，将列表分割
        if (StringUtils.isNotBlank(param.getSolutionType()) && StringUtils.contains(param.getSolutionType(), ",")) {
            param.setSolutionTypes(Arrays.asList(StringUtils.split(param.getSolutionType(), ",")));
            // Clearing it means the single-value and list type filters are never both set.
            param.setSolutionType(null);
        }
        // subsIds is split even without a comma, so "s1" gives [s1], and the original string stays
        // set.
        if (StringUtils.isNotBlank(param.getSubsIds())) {
            param.setSubsIdList(Arrays.asList(StringUtils.split(param.getSubsIds(), ",")));
        }

        // 查询角色信息
        SRoleuserDTO sRoleuserDTO = new SRoleuserDTO();
        sRoleuserDTO.setActorno(user.getUserId());
        // 获取角色列表
        List<SRoleuserDTO> roles = sRoleuserService.queryList(sRoleuserDTO);
        List<String> userRoles = roles.stream().map(r -> r.getRoleno()).collect(Collectors.toList());
        param.setUserRoles(userRoles);

        // The base controller's user info is applied after the explicit user and role scoping
        // above.
        setUserInfoToVO(param);

        // 查询列表
        List<HomePageDTO> homePageVOList = homePageService.queryAll(param);
        return this.getResponseData(homePageVOList);
    }


    /**
     * 查询首页列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/subs/pages", method = {RequestMethod.POST})
    @ResponseBody
    public ResponseData<List<HomePageDTO>> querySubsInfoPage(HomePageDTO param) {

        // 逗号分隔的多个值，将列表分割
        if (StringUtils.isNotBlank(param.getSolutionType()) && StringUtils.contains(param.getSolutionType(), ",")) {
            // This follows the same comma rule as queryHomePage, but subsIds is not split and no
            // environment, user or role scoping applies.
            param.setSolutionTypes(Arrays.asList(StringUtils.split(param.getSolutionType(), ",")));
            param.setSolutionType(null);
        }

        // 查询列表
        List<HomePageDTO> homePageVOList = homePageService.queryAll(param);
        return this.getResponseData(homePageVOList);
    }

    @RequestMapping(value = "/client/home/queryWXIndex", method = {RequestMethod.POST})
    public List<Map<String, Object>> queryWXIndex(@RequestBody HomePageDTO homePageDTO) {
        return homePageService.queryWXIndex(homePageDTO);
    }

}
