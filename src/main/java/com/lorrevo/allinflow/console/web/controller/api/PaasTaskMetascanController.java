/*
 * Serves REST endpoints for collection task settings. The JSON create, read, update and delete
 * calls go straight to the service from getService(). Two multipart endpoints also store an
 * uploaded file under the directory in SdEnvUtil.METATASK_PATH. Each stored file is named from the
 * task id plus the upload's extension, which ties a record to its file. The upload endpoints build
 * the DTO from separate form fields, write the file first, and reach the database only after the
 * transfer succeeds. Their failures return a response with a message and null or -1 as data.
 */
package com.lorrevo.allinflow.console.web.controller.api;

import com.lorrevo.allinflow.console.application.service.utils.SdEnvUtil;
import com.lorrevo.allinflow.console.facade.PaasTaskMetascanService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskMetascanDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/")
public class PaasTaskMetascanController extends BaseController<PaasTaskMetascanDTO, PaasTaskMetascanService> {

    /**
     * 自定义查询列表
     *
     * @param paasTaskMetascanDTO
     * @return List<PaasTaskMetascanDTO>
     */
    @RequestMapping(value = "/api/paas/task/metascans", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTaskMetascanDTO>> queryPaasTaskMetascanAll(PaasTaskMetascanDTO paasTaskMetascanDTO) {
        // Without @RequestBody the DTO is filled from request parameters, not a JSON body, and is
        // handed unchanged to queryListByPage.
        List<PaasTaskMetascanDTO> outputVo = getService().queryListByPage(paasTaskMetascanDTO);
        return getResponseData(outputVo);
    }


    /**
     * 通过主键查询采集任务设置明细
     *
     * @param taskId
     * @return ResponseData<PaasTaskMetascanDTO>
     */
    @RequestMapping(value = "/api/paas/task/metascan/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTaskMetascanDTO> queryByPk(@PathVariable("taskId") String taskId) {
        // A new DTO holding only the path taskId is the key, so nothing else from the request
        // reaches the lookup.
        PaasTaskMetascanDTO inVo = new PaasTaskMetascanDTO();
        inVo.setTaskId(taskId);
        PaasTaskMetascanDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除采集任务设置明细
     *
     * @param inPaasTaskMetascanDTO
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/paas/task/metascan", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTaskMetascanDTO inPaasTaskMetascanDTO) {
        // The client receives the service's delete count as the data.
        int outputVo = getService().deleteByPk(inPaasTaskMetascanDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键修改采集任务设置明细
     *
     * @param inPaasTaskMetascanDTO 领域实体扩展对象
     * @return ResponseData<Integer>
     */
    @RequestMapping(value = "/api/paas/task/metascan", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTaskMetascanDTO inPaasTaskMetascanDTO) {
        // The body DTO goes to updateByPk as received, with no user or time fields set here. The
        // affected-row count is returned.
        int outputVo = getService().updateByPk(inPaasTaskMetascanDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增采集任务设置明细
     *
     * @param inPaasTaskMetascanDTO
     * @return ResponseData<String>
     */
    @RequestMapping(value = "/api/paas/task/metascan", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertPaasTaskMetascan(@RequestBody PaasTaskMetascanDTO inPaasTaskMetascanDTO) {
        // Only a blank taskId is replaced. The body DTO is otherwise inserted exactly as sent, and
        // the id that was used is returned.
        if (StringUtils.isBlank(inPaasTaskMetascanDTO.getTaskId()))
            inPaasTaskMetascanDTO.setTaskId(UUIDUtil.getShortUUID());
        getService().insert(inPaasTaskMetascanDTO);
        return getResponseData(inPaasTaskMetascanDTO.getTaskId());
    }

    /**
     * 通过表单文件新增采集任务设置明细
     *
     * @param file
     * @param taskName
     * @param taskType
     * @return
     */
    @RequestMapping(value = "/api/paas/task/metascan/file", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<String> insertSSubsMetataskFile(@RequestParam("taskName") String taskName,
                                                        @RequestParam("taskCatalog") String taskCatalog,
                                                        @RequestParam("taskType") String taskType,
                                                        @RequestParam("subsId") String subsId,
                                                        @RequestParam("appId") String appId,
                                                        @RequestParam(value = "damTemplateId", required = false) String damTemplateId,
                                                        @RequestParam(value = "packageId", required = false) String packageId,
                                                        @RequestParam("taskOption") String taskOption,
                                                        @RequestPart("file") MultipartFile file) {

        // The upload directory is created on demand, together with any missing parent directories.
        final String metaTaskRootPath = SdEnvUtil.METATASK_PATH;
        final File rootDir = new File(metaTaskRootPath);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        PaasTaskMetascanDTO requestVO = new PaasTaskMetascanDTO();
        requestVO.setTaskName(taskName);
        requestVO.setTaskCatalog(taskCatalog);
        requestVO.setTaskType(taskType);
        requestVO.setSubsId(subsId);
        requestVO.setAppId(appId);
        requestVO.setDamTemplateId(damTemplateId);
        requestVO.setPackageId(packageId);
        requestVO.setTaskOption(taskOption);

        // requestVO is new and no taskId is ever set on it, so this branch always runs and every
        // upload gets a freshly generated id.
        if (StringUtils.isBlank(requestVO.getTaskId())) {
            requestVO.setTaskId(UUIDUtil.getShortUUID());
        }

        // 只取文件名部分, 避免路径穿越
        final String originalName = new File(file.getOriginalFilename()).getName();
        // The stored name is the task id, a dot, and the text after the last dot of the uploaded
        // name. For scan.xlsx, lastIndexOf gives 4 and substring(5) gives xlsx, so the file
        // becomes <taskId>.xlsx. For a name with no dot, lastIndexOf gives -1 and substring(0)
        // keeps the whole name, so report becomes <taskId>.report.
        final File taskFile = new File(rootDir, requestVO.getTaskId() + "." + originalName.substring(originalName.lastIndexOf(".") + 1));

        try {
            file.transferTo(taskFile);
        } catch (IOException e) {
            logger.error("转换上传文件异常 " + e.getMessage(), e);
            // When the transfer fails, nothing is inserted and the client gets null data with this
            // message set on the response.
            ResponseData<String> resp = getResponseData((String) null);
            resp.setMessage("转移上传文件异常");
            return resp;
        }

        // Audit fields are filled only once the file is stored. setUserInfoToVO comes first
        // because the create user is then read from the same DTO.
        setUserInfoToVO(requestVO);
        requestVO.setCreateUser(requestVO.getLoginUserId());
        requestVO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        getService().insert(requestVO);
        // The generated task id is returned so the client can refer to the new record and its
        // stored file.
        return getResponseData(requestVO.getTaskId());
    }


    /**
     * 更新采集任务
     *
     * @param taskId
     * @param taskName
     * @param taskType
     * @param file
     * @return
     */
    @RequestMapping(value = "/api/paas/task/metascan/file/update", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> updateByPkFile(@RequestParam("taskId") String taskId,
                                                @RequestParam("taskName") String taskName,
                                                @RequestParam("taskCatalog") String taskCatalog,
                                                @RequestParam("taskType") String taskType,
                                                @RequestParam("subsId") String subsId,
                                                @RequestParam("appId") String appId,
                                                @RequestParam(value = "damTemplateId", required = false) String damTemplateId,
                                                @RequestParam(value = "packageId", required = false) String packageId,
                                                @RequestParam("taskOption") String taskOption,
                                                @RequestPart("file") MultipartFile file) {

        // Every column comes from a form field, including the caller's taskId, which selects the
        // row to update and names the stored file. Optional fields that are left out arrive as
        // null.
        PaasTaskMetascanDTO inSSubsMetataskVo = new PaasTaskMetascanDTO();
        inSSubsMetataskVo.setTaskName(taskName);
        inSSubsMetataskVo.setTaskCatalog(taskCatalog);
        inSSubsMetataskVo.setTaskType(taskType);
        inSSubsMetataskVo.setSubsId(subsId);
        inSSubsMetataskVo.setAppId(appId);
        inSSubsMetataskVo.setDamTemplateId(damTemplateId);
        inSSubsMetataskVo.setTaskId(taskId);
        inSSubsMetataskVo.setPackageId(packageId);
        inSSubsMetataskVo.setTaskOption(taskOption);

        // setUserInfoToVO must precede getLoginUserId, since the last update user is read from the
        // DTO it fills.
        setUserInfoToVO(inSSubsMetataskVo);
        inSSubsMetataskVo.setLastUpdateUser(inSSubsMetataskVo.getLoginUserId());
        inSSubsMetataskVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());

        final String metaTaskRootPath = SdEnvUtil.METATASK_PATH;
        // A blank configured path ends the request with -1 before any directory or file work.
        if (StringUtils.isBlank(metaTaskRootPath)) {
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage("未配置采集任务上传文件目录");
            return resp;
        }
        // rootDir is declared outside the try so the file path below can be built from it. Any
        // exception while creating it is logged and answered with -1.
        File rootDir = null;
        try {
            rootDir = new File(metaTaskRootPath);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        } catch (Exception e) {
            logger.error("初始化采集任务上传文件目录异常 " + e.getMessage(), e);
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage("初始化采集任务上传文件目录异常");
            return resp;
        }

        // This runs only when the form sent a blank taskId. The new id then both names the file
        // and serves as the update key.
        if (StringUtils.isBlank(inSSubsMetataskVo.getTaskId())) {
            inSSubsMetataskVo.setTaskId(UUIDUtil.getShortUUID());
        }

        // 只取文件名部分, 避免路径穿越
        final String originalName = new File(file.getOriginalFilename()).getName();
        final File taskFile = new File(rootDir, inSSubsMetataskVo.getTaskId() + "." + originalName.substring(originalName.lastIndexOf(".") + 1));

        try {
            // The canonical-path check rejects a taskId that would place the file outside the
            // upload directory. For example, taskId ../x resolves under rootDir's parent, so the
            // check fails and -1 is returned before anything is written.
            if (!isDirectChild(rootDir, taskFile)) {
                ResponseData<Integer> resp = getResponseData(-1);
                resp.setMessage("采集任务编号不合法");
                return resp;
            }
            // The file is written only after its location has been checked.
            file.transferTo(taskFile);
        } catch (IOException e) {
            logger.error("转换上传文件异常 " + e.getMessage(), e);
            ResponseData<Integer> resp = getResponseData(-1);
            resp.setMessage("转移上传文件异常");
            return resp;
        }

        // This runs only after the file is stored, and the response carries the service's update
        // count. Every earlier exit returns -1 instead.
        int outputVo = getService().updateByPk(inSSubsMetataskVo);
        return getResponseData(outputVo);
    }

    /**
     * Resolves both paths to canonical form, which removes . and .. segments and follows symbolic
     * links. It then requires the file's parent to equal the directory itself, so a file in a
     * nested subdirectory also fails. The IOException that canonicalization can throw is handled
     * by the caller like a transfer failure.
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }


}
