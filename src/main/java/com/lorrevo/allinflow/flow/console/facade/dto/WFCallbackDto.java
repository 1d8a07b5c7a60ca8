/*
 * Serializable input for the callBack and queryLastNWNode calls of NWfOrsingConfigService. It
 * bundles a comment, a batch id, the organization, and the target node and user. Fields are plain
 * and unchecked.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

/**
 *
 * 流程回调对象
 *
 */
public class WFCallbackDto implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Nested comment object, held by reference and possibly null.
   */
  private WFCommentDto comment;

  private String babatchId;

  private String orgId;
  //回调节点id
  private String callbackNodeId;
  //回调到当前节点下的某个用户的id
  private String callbackUserId;

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  public WFCommentDto getComment() {
    return comment;
  }

  public void setComment(WFCommentDto comment) {
    this.comment = comment;
  }

  /**
   * The accessors keep this exact spelling, so bean-derived property names come out as babatchId.
   */
  public String getBabatchId() {
    return babatchId;
  }

  public void setBabatchId(String babatchId) {
    this.babatchId = babatchId;
  }

  public String getOrgId() {
    return orgId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public String getCallbackNodeId() {
    return callbackNodeId;
  }

  public void setCallbackNodeId(String callbackNodeId) {
    this.callbackNodeId = callbackNodeId;
  }

  public String getCallbackUserId() {
    return callbackUserId;
  }

  public void setCallbackUserId(String callbackUserId) {
    this.callbackUserId = callbackUserId;
  }
}
