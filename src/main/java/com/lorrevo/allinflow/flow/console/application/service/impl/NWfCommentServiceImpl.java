/*
 * Persists workflow comments. saveComment stamps the incoming comment with a freshly generated id,
 * overwriting any id the caller set. It then converts the comment to the stored DTO type and
 * inserts it through the inherited base service.
 */
package com.lorrevo.allinflow.flow.console.application.service.impl;

import com.lorrevo.allinflow.flow.console.acl.repository.NWfCommentRepository;
import com.lorrevo.allinflow.flow.console.domain.entity.NWfCommentDo;
import com.lorrevo.allinflow.flow.console.facade.NWfCommentService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultCommentDto;
import com.lorrevo.allinflow.flow.console.facade.dto.WFCommentDto;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.UUID;

import org.springframework.stereotype.Service;

@Service("nWfCommentServiceImpl")
public class NWfCommentServiceImpl extends BaseServiceImpl<NWfCommentDto, NWfCommentDo, NWfCommentRepository> implements NWfCommentService {
    @Override
    public ResultCommentDto saveComment(WFCommentDto comment) {
        UUID uuid = UUID.randomUUID();
        // Dashes are stripped from the UUID text, giving 32 hex characters, so
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. The id is
        // written back onto the caller's own comment object.
        final String uuidString = uuid.toString().replace("-", "");
        comment.setCommentId(uuidString);
        insert(beanCopy(comment, NWfCommentDto.class));

        return null;
    }
}
