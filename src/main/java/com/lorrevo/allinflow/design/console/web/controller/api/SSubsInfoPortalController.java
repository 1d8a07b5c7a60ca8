/*
 * REST endpoints for subsystem ("subs") records that mostly forward request objects to the
 * inherited service from getService() and wrap results with getResponseData. Several list queries
 * first turn a comma-separated solutionType into a list filter. Paged summary endpoints read the
 * total back from the request object after the service call. Write endpoints set user and
 * timestamp fields before saving. The Excel import reads the first sheet through a per-request
 * listener, checks the header row, maps dictionary display names to codes, and saves all rows in
 * one service call.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoPortalService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.allintpaas.sdk.dict.facade.operation.SDicService;
import com.lorrevo.allintpaas.sdk.dict.facade.operation.dto.SDicDTO;
import com.lorrevo.allintpaas.sdk.sequence.facade.operation.SeqInstInfoService;
import com.lorrevo.framework.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.core.vo.UserInfo;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The BaseController type parameters tie the inherited getService() to SSubsInfoPortalService and
 * its queries to SSubsInfoDTO, so every endpoint below uses that service and DTO.
 */
@RestController
@RequestMapping("/")
public class SSubsInfoPortalController extends BaseController<SSubsInfoDTO, SSubsInfoPortalService> {

    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    /**
     * Generates new subsId values in insertSSubsInfo when the caller leaves the id blank.
     */
    @Autowired
    private SeqInstInfoService seqService;

    /**
     * Dictionary lookup used only by the Excel import to turn display names into stored codes.
     */
    @Autowired
    private SDicService sDicService;

    /**
     * 系统表主界面查询
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsInfoDTO>> querySSubsInfoAll(SSubsInfoDTO vo) {
        // A value containing a comma becomes a list filter and the single value is cleared, so the
        // service sees only one of the two; "A,B" becomes ["A","B"], and commons-lang split drops
        // empty tokens, so "A,,B" gives the same list. A value with no comma, such as "A", is left
        // as a single filter.
        if(StringUtils.isNotBlank(vo.getSolutionType()) && StringUtils.contains(vo.getSolutionType(), ",")){
            vo.setSolutionTypes(Arrays.asList(StringUtils.split(vo.getSolutionType(), ",")));
            vo.setSolutionType(null);
        }
        List<SSubsInfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 系统表环境主界面查询
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/infos/envs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsInfoDTO>> queryWithEnvListByPage(SSubsInfoDTO vo) {
        // Same comma-to-list normalization as the main query, so both listing endpoints accept
        // "A,B" in the same way.
        if(StringUtils.isNotBlank(vo.getSolutionType()) && StringUtils.contains(vo.getSolutionType(), ",")){
            vo.setSolutionTypes(Arrays.asList(StringUtils.split(vo.getSolutionType(), ",")));
            vo.setSolutionType(null);
        }
        List<SSubsInfoDTO> outputVo = getService().queryWithEnvListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询最大序号
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/max", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> querySSubsInfoMaxOrder() {
        Integer outputVo = getService().querySSubsInfoMaxOrder();
        return getResponseData(outputVo);
    }

    /**
     * 双态架构界面数据
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/infos/ddspaas", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> queryDdspaasSummaryByPage(SSubsInfoDTO vo) {
        // The comma split runs before setUserInfoToVO, and both changes are on the vo by the time
        // the service query runs.
        if(StringUtils.isNotBlank(vo.getSolutionType()) && StringUtils.contains(vo.getSolutionType(), ",")){
            vo.setSolutionTypes(Arrays.asList(StringUtils.split(vo.getSolutionType(), ",")));
            vo.setSolutionType(null);
        }
        setUserInfoToVO(vo);
        List<Map<String, Object>> outputVo = getService().queryDdspaasSummaryByPage(vo);
        ResponseData<List<Map<String, Object>>> resp = getResponseData(outputVo);
        // The total is read from vo only after the service call, so it reflects whatever count the
        // service wrote back into that object during the paged query; reading it earlier would
        // return the incoming value.
        resp.setTotal(vo.getTotal());
        return resp;
    }

    /**
     * 系统基础信息界面数据
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/infos/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsSummary(SSubsInfoDTO vo) {
        List<Map<String, Object>> outputVo = getService().querySubsSummary(vo);
        ResponseData<List<Map<String, Object>>> resp = getResponseData(outputVo);
        // Same pattern: the total comes from the request object after the service has run.
        resp.setTotal(vo.getTotal());
        return resp;
    }

    /**
     * 系统表明细查询
     *
     * @param subsId
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/{subsId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<SSubsInfoDTO> queryByPk(@PathVariable("subsId") String subsId) {
        // Only the key is set, so queryByPk receives an otherwise empty DTO.
        SSubsInfoDTO inVo = new SSubsInfoDTO();
        inVo.setSubsId(subsId);
        SSubsInfoDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键删除系统表
     *
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        // User info is attached to the DTO before the delete, so the service can read the caller
        // from it.
        setUserInfoToVO(inSSubsInfoVo);
        int outputVo = getService().deleteByPk(inSSubsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 根据主键修改系统表
     *
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        // The stored record is loaded before the update so its docLibraryId can be compared with
        // the incoming one afterwards.
        SSubsInfoDTO oldSubsInfo = getService().queryByPk(inSSubsInfoVo);
        setUserInfoToVO(inSSubsInfoVo);
        // loginUserId is read after setUserInfoToVO on the line above, so that call must stay
        // first.
        inSSubsInfoVo.setLastUpdateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inSSubsInfoVo);
        // 若修改了知识仓库id，则重新初始化文档目录
        if (StringUtils.isNotBlank(inSSubsInfoVo.getDocLibraryId())){
            // The recovery flag is true only when the library id changed; old "L1" and new "L2"
            // gives true, the same id gives false, and a blank new id skips the call.
            initWikiDirectory(inSSubsInfoVo, !StringUtils.equals(oldSubsInfo.getDocLibraryId(), inSSubsInfoVo.getDocLibraryId()));
        }
        return getResponseData(outputVo);
    }

    /**
     * 新增保存
     *
     * @param inSSubsInfoVo
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertSSubsInfo(@RequestBody SSubsInfoDTO inSSubsInfoVo) {
        // subsDataDate is today's date as yyyy-MM-dd; a new SimpleDateFormat is built per request
        // because that class is not thread-safe.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        inSSubsInfoVo.setSubsDataDate(formatter.format(date));
        setUserInfoToVO(inSSubsInfoVo);
        // Create and update audit fields both take loginUserId, which exists only after
        // setUserInfoToVO has run.
        inSSubsInfoVo.setCreateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inSSubsInfoVo.setLastUpdateUser(inSSubsInfoVo.getLoginUserId());
        inSSubsInfoVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // A caller-supplied subsId is kept; only a blank id is replaced by the next "PAAS-SUBS-ID"
        // sequence value for the record's solutionType.
        if(StringUtils.isBlank(inSSubsInfoVo.getSubsId())) {
            inSSubsInfoVo.setSubsId(seqService.nextSequence("PAAS-SUBS-ID", inSSubsInfoVo.getSolutionType()));
        }
        int outputVo = getService().insert(inSSubsInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * 手动生成wiki目录
     * @param subsId
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/gen/wiki/dirs", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestParam("subsId") String subsId) {
        // This GET overload shares its name with the PUT update but only loads the full record by
        // id, so that the stored docLibraryId decides whether the directory step runs.
        SSubsInfoDTO inSSubsInfoVo = new SSubsInfoDTO();
        inSSubsInfoVo.setSubsId(subsId);
        inSSubsInfoVo = getService().queryByPk(inSSubsInfoVo);
        setUserInfoToVO(inSSubsInfoVo);
        // 若配置了知识仓库id，则重新初始化文档目录
        if (StringUtils.isNotBlank(inSSubsInfoVo.getDocLibraryId())){
            // Unlike the PUT path, recovery is forced to true here whenever a library id is
            // configured.
            initWikiDirectory(inSSubsInfoVo, true);
        }
        // The reply is 1 whether or not the directory step ran.
        return getResponseData(1);
    }

    private void initWikiDirectory(SSubsInfoDTO subsInfo, Boolean recovery) {
    }

    @RequestMapping(value = "/api/portal/s/subs/info/all", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<SSubsInfoDTO>> queryAllSSubsInfo(SSubsInfoDTO vo) {
        // Returns the service's queryList result for the filters bound from the request.
        List<SSubsInfoDTO> outputVo = getService().queryList(vo);
        return getResponseData(outputVo);
    }

    /**
     * 查询应用配置
     */
    @RequestMapping(value = "/api/portal/s/subs/infos/apps", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Map<String, Object>> querySubsApps() {
        SSubsInfoDTO vo = new SSubsInfoDTO();
        // Page size Integer.MAX_VALUE makes one page cover every record; the list is returned
        // under the "subs" key.
        vo.setSize(Integer.MAX_VALUE);

        List<SSubsInfoDTO> subsList = getService().queryList(vo);
        Map<String, Object> outputVo = new HashMap<>();
        outputVo.put("subs", subsList);
        return getResponseData(outputVo);
    }

    /**
     * 上传Excel文件, 并解析Excel中内容
     *
     * @param file
     * @return
     */
    @PostMapping("/api/portal/s/subs/info/import/excel")
    @ResponseBody
    public ResponseData<String> uploadExcel(@RequestPart(value = "file") MultipartFile file) {
        // Any exception, including failure to open the upload stream, is logged and answered with
        // a failure message rather than propagated; success replies with "S" in the data.
        try {
            UserInfo userInfo = getUserInfo();
            String userId = userInfo.getUserId();
            String startDate = CurrentDateUtil.getTodayDateEx2();
            String endDate = CurrentDateUtil.getTodayDateEx2();

            List<String> HEAD = Arrays.asList(
                // 应用信息
                "应用编号","应用简称", "应用名称", "应用类型", "应用架构分层",
                // 应用系统信息
                "应用系统编号", "应用系统简称", "应用系统名称", "应用系统英文全称", "应用系统简介", "应用系统使用范围", "应用系统服务对象", "应用系统状态"
            );

            List<String> errMsgList = new ArrayList<>();

            // Excel解析服务
            ExcelReader excelReader = EasyExcel.read(file.getInputStream()).build();

            // A fresh listener per request keeps rows and header cells from different uploads
            // apart.
            SubsInfoExcelReadListener subsListener = new SubsInfoExcelReadListener();
            // 构建一个sheet, 这里可以指定名字或者no
            ReadSheet subsSheet = EasyExcel.readSheet(0).registerReadListener(subsListener).headRowNumber(1).build();
            try {
                excelReader.read(subsSheet);
            } finally {
                // finish() in finally releases the reader's resources even when read throws.
                excelReader.finish();
            }

            // The header is checked only after the whole sheet is parsed; on mismatch the message
            // is returned and nothing is saved.
            String formatErr = subsListener.checkExcelFormat();
            if (formatErr != null) {
                return getResponseData(formatErr);
            }

            // Dictionary lookup and save run only when at least one row survived the blank-id
            // filter.
            if(subsListener.getList().size() > 0){
                SDicDTO dicParam = new SDicDTO();
                dicParam.setSize(Integer.MAX_VALUE);
                // All four dictionary types are fetched in one query, with page size
                // Integer.MAX_VALUE so no entry is cut off.
                dicParam.setOpttypes(Arrays.asList("ARCH_LEVEL_TYPE", "SUBS_STATE", "SCOPE_USE", "SERVICE_USED"));
                List<SDicDTO> subTypes = sDicService.queryList(dicParam);
                Map<String, SDicDTO> subTyepsMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(subTypes)) {
                    for(SDicDTO st : subTypes) {
                        // Keys combine type and Chinese name, e.g. type SUBS_STATE with name X
                        // gives "SUBS_STATE-X"; a repeated name within a type keeps the later
                        // entry.
                        String key = String.format("%s-%s", st.getOpttype(), st.getCnname());
                        subTyepsMap.put(key, st);
                    }
                }
                List<SSubsInfoDTO> subsList = subsListener.getList();
                // Each of the four coded fields is replaced by the matching entry's enname; a
                // blank or unmatched value is left as typed in the sheet.
                for(SSubsInfoDTO s : subsList) {
                    if(StringUtils.isNotBlank(s.getArchLevelType())) {
                        String archLevel = s.getArchLevelType();
                        SDicDTO code = subTyepsMap.get("ARCH_LEVEL_TYPE-" + archLevel);
                        if(code != null) {
                            s.setArchLevelType(code.getEnname());
                        }
                    }
                    if(StringUtils.isNotBlank(s.getScopeUse())) {
                        String scopeUse = s.getScopeUse();
                        SDicDTO code = subTyepsMap.get("SCOPE_USE-" + scopeUse);
                        if(code != null) {
                            s.setScopeUse(code.getEnname());
                        }
                    }
                    if(StringUtils.isNotBlank(s.getServiceUsed())) {
                        String serviceUsed = s.getServiceUsed();
                        SDicDTO code = subTyepsMap.get("SERVICE_USED-" + serviceUsed);
                        if(code != null) {
                            s.setServiceUsed(code.getEnname());
                        }
                    }
                    if(StringUtils.isNotBlank(s.getSubsState())) {
                        String state = s.getSubsState();
                        SDicDTO code = subTyepsMap.get("SUBS_STATE-" + state);
                        if(code != null) {
                            s.setSubsState(code.getEnname());
                        }
                    }
                    // Every imported row gets solutionType "S", whatever its other columns say.
                    s.setSolutionType("S");

                }

                // 保存数据
                getService().saveSubsInfoImportList(subsList);
            }
            return getResponseData("S");
        } catch (Exception e) {
            logger.error("导入数据标准失败 {}", e.getMessage(), e);
            return getResponseData("上传失败");
        }
    }

    /**
     * Collects data rows and header cells while EasyExcel reads; the controller calls getList and
     * checkExcelFormat only after the read has finished.
     */
    public static class SubsInfoExcelReadListener extends AnalysisEventListener {
        // 系统信息列表
        private List<SSubsInfoDTO> list = new ArrayList<>();
        // 模板 头
        private List<String> HEAD = Arrays.asList(
                // 应用信息
                "应用编号","应用简称", "应用名称", "应用类型", "应用架构分层",
                // 应用系统信息
                "应用系统编号", "应用系统简称", "应用系统名称", "应用系统英文全称", "应用系统简介", "应用系统使用范围", "应用系统服务对象", "应用系统状态"
        );
        /**
         * Header texts in column order, filled by invokeHeadMap and compared against HEAD by
         * checkExcelFormat.
         */
        private List<String> headCellList = new ArrayList<>();

        public List<SSubsInfoDTO> getList() {
            return list;
        }

        public void setList(List<SSubsInfoDTO> list) {
            this.list = list;
        }

        @Override
        public void invokeHeadMap(Map headMap, AnalysisContext context) {
            super.invokeHeadMap(headMap, context);
            int size = headMap.size();
            for(int i = 0; i < size; i ++) {
                // Cells are looked up by index 0 to size-1, so the list follows column order.
                headCellList.add((String) headMap.get(i));
            }
        }

        @Override
        public void invoke(Object data, AnalysisContext context) {
            // Columns 0 to 3 (application info) are never read; only columns 4 to 12 are mapped
            // onto the DTO.
            Map<Integer, String> map = (Map<Integer, String>) data;
            SSubsInfoDTO subsInfo = new SSubsInfoDTO();

            // Rows with a blank column 5, the application system number, are skipped, so trailing
            // empty rows add nothing.
            String id = map.get(5);
            if(StringUtils.isBlank(id)){
                return;
            }
            subsInfo.setArchLevelType(map.get(4));
            subsInfo.setSubsId(map.get(5));
            subsInfo.setSubsCode(map.get(6));
            subsInfo.setSubsName(map.get(7));
            subsInfo.setSubsEnname(map.get(8));
            subsInfo.setSubsIntro(map.get(9));
            subsInfo.setScopeUse(map.get(10));
            subsInfo.setServiceUsed(map.get(11));
            subsInfo.setSubsState(map.get(12));

            list.add(subsInfo);
        }

        @Override
        public void doAfterAllAnalysed(AnalysisContext context) {

        }

        /**
         * Returns null when the header matches HEAD exactly, otherwise the template error; a sheet
         * with 14 header cells fails on the count check, and 13 cells with one renamed fail in the
         * per-column loop.
         */
        public String checkExcelFormat() {
            // 判断表头数量是否一致
            if(headCellList.size() != HEAD.size()) {
                return "数据导入模板不正确";
            }

            // 逐列判断字段是否一致
            for(int i = 0; i < HEAD.size(); i ++) {
                if(!StringUtils.equals(headCellList.get(i), HEAD.get(i))) {
                    return "数据导入模板不正确";
                }
            }
            return null;
        }
    }

    /**
     * 查询最新系统Seq
     * @param solutionType
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/seq", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryAllSSubsInfo(@RequestParam("solutionType") String solutionType) {
        // Overload by parameter: a GET with solutionType returns the service's prefixed max-order
        // value as a string.
        String result = getService().querySSubsInfoMaxOrderWithPrefix(solutionType);
        return getResponseData(result);
    }

    /**
     * 查询系统信息统计数据
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySummary(@RequestParam Map<String, Object> param) {
        // Query or form parameters are bound as a flat map and passed to the service unchanged.
        List<Map<String, Object>> outputVo = getService().querySummary(param);
        return getResponseData(outputVo);
    }

    /**
     * 查询系统信息统计数据
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/summary/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsInfoSummary(SSubsInfoDTO param) {
        List<Map<String, Object>> outputVo = getService().querySubsInfoSummaryByPage(param);
        ResponseData<List<Map<String, Object>>> result = getResponseData(outputVo);
        // The total comes from param after the service call, as in the other paged summaries.
        result.setTotal(param.getTotal());
        return result;
    }

    /**
     * 查询系统分类统计数据
     * @param param
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/summary/group/solutionType", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySummaryBySolutionTypeGroup(SSubsInfoDTO param) {
        List<Map<String, Object>> outputVo = getService().querySummaryBySolutionTypeGroup(param);
        ResponseData<List<Map<String, Object>>> result = getResponseData(outputVo);
        // Same read-back of the total from the request object after the grouped query.
        result.setTotal(param.getTotal());
        return result;
    }

    /**
     * 查询系统CBA分类统计数据
     * @param params
     * @return
     */
    @RequestMapping(value = "/api/portal/s/subs/info/summary/cba", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map<String, Object>>> querySubsCbaSummary(@RequestBody Map<String, Object> params) {
        // The JSON body map goes to the service as-is, and the result is wrapped with no total.
        return getResponseData(getService().querySubsCbaSummary(params));
    }
}
