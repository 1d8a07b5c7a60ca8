/*
 * Exposes REST endpoints for document directory records, each handing its DTO to the service
 * inherited from BaseController. On insert, the controller fills in the creating user, the
 * creation time and, when none is given, a UUID key before calling the service. The other
 * endpoints pass their input on unchanged and wrap the service result with getResponseData.
 */
package com.lorrevo.allinflow.manager.console.web.controller.api;

import com.lorrevo.allinflow.manager.console.facade.PaasDocDirectoryService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocDirectoryDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasDocDirectoryController extends BaseController<PaasDocDirectoryDTO, PaasDocDirectoryService> {

    /**
     *
     * 方法名: queryPaasDocDirectoryAll
     * 方法描述: 文档中心主页查询系统下所有文档目录
     */
    @RequestMapping(value = "/api/paas/doc/directorys", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasDocDirectoryDTO>> queryPaasDocDirectoryAll(PaasDocDirectoryDTO vo) {
        // vo is bound from request parameters, because it has no @RequestBody.
        List<PaasDocDirectoryDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: queryByPk
     * 方法描述: 根据dirId查询系统及文档目录信息
     */
    @RequestMapping(value = "/api/paas/doc/directory/{dirId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasDocDirectoryDTO> queryByPk(@PathVariable("dirId")String dirId) {
        // A fresh DTO is built so that only dirId is set when the service looks the record up by
        // key.
        PaasDocDirectoryDTO inVo = new PaasDocDirectoryDTO();
        inVo.setDirId(dirId);
        PaasDocDirectoryDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: deleteByPk
     * 方法描述: 根据dirId作为主键删除文档目录信息
     */
    @RequestMapping(value = "/api/paas/doc/directory", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasDocDirectoryDTO inPaasDocDirectoryVo) {
        int outputVo = getService().deleteByPk(inPaasDocDirectoryVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 方法名: updateByPk
     * 方法描述: 根据dirId作为主键更新文档目录信息
     */
    @RequestMapping(value = "/api/paas/doc/directory", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasDocDirectoryDTO inPaasDocDirectoryVo) {
        int outputVo = getService().updateByPk(inPaasDocDirectoryVo);
        return getResponseData(outputVo);
    }

    /**
    *
    * 方法名: insertPaasDocDirectory
    * 方法描述: paas/doc_directory
    */
   @RequestMapping(value = "/api/paas/doc/directory", method = RequestMethod.POST)
   @ResponseBody
   public ResponseData<Integer> insertPaasDocDirectory(@RequestBody PaasDocDirectoryDTO inPaasDocDirectoryVo) {
	   // This must run before the next line, which copies getLoginUserId into createUser.
	   this.setUserInfoToVO(inPaasDocDirectoryVo);
       inPaasDocDirectoryVo.setCreateUser(inPaasDocDirectoryVo.getLoginUserId());
       // The creation time is always set here on the server, so any time the client sends is
       // overwritten.
       inPaasDocDirectoryVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
       // A null, empty or whitespace-only dirId is replaced by a generated UUID. A non-blank id
       // from the client is kept as given.
       if(StringUtils.isBlank(inPaasDocDirectoryVo.getDirId())){
           inPaasDocDirectoryVo.setDirId(UUIDUtil.getUUID());
       }
	   // The int returned by the service is wrapped unchanged for the client.
	   int outputVo = getService().insert(inPaasDocDirectoryVo);
       return getResponseData(outputVo);
   }

    /**
     *
     * 方法名: queryDirMaxOrder
     * 方法描述: 查询最大的目录排序
     */
    @RequestMapping(value = "/api/paas/doc/directory/max", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> queryDirMaxOrder(@RequestBody PaasDocDirectoryDTO inPaasDocDirectoryVo) {
        // The result is unboxed into an int, so a null from the service would throw here.
        int outputVo = getService().queryDirMaxOrder(inPaasDocDirectoryVo);
        return getResponseData(outputVo);
    }

}
