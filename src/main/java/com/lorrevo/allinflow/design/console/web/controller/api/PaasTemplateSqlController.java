/*
 * Exposes REST endpoints for template SQL records keyed by a single record id, delegating each
 * operation to an injected PaasTemplateSqlService and wrapping the results with getResponseData.
 * Handlers call the explicitly injected field instead of the base class's getService(). Insert
 * assigns a new UUID key on the server, reads take the key from the URL path, and the list query
 * attaches user info before it pages.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateSqlService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSqlDTO;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasTemplateSqlController extends BaseController<PaasTemplateSqlDTO, PaasTemplateSqlService> {

    /**
     * The qualifier selects the bean named paasTemplateSqlService by name; every handler below
     * goes through this field.
     */
    @Autowired
    @Qualifier("paasTemplateSqlService")
    private PaasTemplateSqlService paasTemplateSqlService;

    @PostMapping("/api/paas/template/sql")
    @ResponseBody
    public ResponseData<Integer> insertPaasTemplateSql (@RequestBody PaasTemplateSqlDTO inPaasTemplateSqlVo) {
        // Overwrites any recordKeyid the client sent, so posting the same body twice creates two
        // records with different keys.
        inPaasTemplateSqlVo.setRecordKeyid(UUIDUtil.getUUID());
        int outputVo = paasTemplateSqlService.insert(inPaasTemplateSqlVo);
        return getResponseData(outputVo);
    }

    @DeleteMapping("/api/paas/template/sql")
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateSqlDTO inPaasTemplateSqlVo) {
        int outputVo = paasTemplateSqlService.deleteByPk(inPaasTemplateSqlVo);
        return getResponseData(outputVo);
    }

    @PutMapping("/api/paas/template/sql")
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateSqlDTO inPaasTemplateSqlVo) {
        int outputVo = paasTemplateSqlService.updateByPk(inPaasTemplateSqlVo);
        return getResponseData(outputVo);
    }

    @GetMapping("/api/paas/template/sql/{recordKeyid}")
    @ResponseBody
    public ResponseData<PaasTemplateSqlDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid ) {
        // Only the key is set; the other fields of the DTO passed to queryByPk keep their
        // defaults.
        PaasTemplateSqlDTO inVo = new PaasTemplateSqlDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasTemplateSqlDTO outputVo = paasTemplateSqlService.queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/template/sqls", method=RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTemplateSqlDTO>> queryPaasTemplateSqlAll(PaasTemplateSqlDTO vo) {
        List<PaasTemplateSqlDTO> outputVo = null;
        // Runs before paging so the service sees the current user's fields on the filter.
        this.setUserInfoToVO(vo);
        outputVo = paasTemplateSqlService.queryListByPage(vo);
        return getResponseData(outputVo);
    }
}
