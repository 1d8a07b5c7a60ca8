/*
 * Serializable record returned by NWfCommentService.saveComment. It carries the comment id, the
 * main and current instance ids, node and user identity, the sign, start time, text, node level,
 * extension data and approval duration. Accessors only read or assign fields, so unset values stay
 * null.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

/**
 * 流程审批意见结果对象
 */
public class ResultCommentDto implements Serializable {

  /**
   * An explicit version id; changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  //评论id
  private String commentId;
  //主流程实例id
  private String mainInstanceId;
  //流程实例id
  private String instanceId;
  //审核 节点 id
  private String nodeId;
  //审核节点 名称
  private String nodeName;
  //用户id
  private String userId;
  //用户名称
  private String userName;
  //审核标识
  private String commentSign;
  //开始时间
  private String startTime;
  //用户评论
  private String userComment;
  //节点等级
  private Long nodeLevel;
  //扩展属性
  private String ext;
  //节点审核用时
  private Long approvalTime;

  /**
   * Static, so bean-based mappers do not treat it as an instance property.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  public String getCommentId() {
    return commentId;
  }

  public void setCommentId(String commentId) {
    this.commentId = commentId;
  }

  public String getMainInstanceId() {
    return mainInstanceId;
  }

  public void setMainInstanceId(String mainInstanceId) {
    this.mainInstanceId = mainInstanceId;
  }

  public String getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  public String getNodeId() {
    return nodeId;
  }

  public void setNodeId(String nodeId) {
    this.nodeId = nodeId;
  }

  public String getNodeName() {
    return nodeName;
  }

  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Kept as a free String; no set of allowed values is enforced here.
   */
  public String getCommentSign() {
    return commentSign;
  }

  public void setCommentSign(String commentSign) {
    this.commentSign = commentSign;
  }

  /**
   * The time is an unparsed String, so any format checking falls to callers.
   */
  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getUserComment() {
    return userComment;
  }

  public void setUserComment(String userComment) {
    this.userComment = userComment;
  }

  /**
   * A boxed Long, so it may be null, and unboxing it then would throw.
   */
  public Long getNodeLevel() {
    return nodeLevel;
  }

  public void setNodeLevel(Long nodeLevel) {
    this.nodeLevel = nodeLevel;
  }

  public String getExt() {
    return ext;
  }

  public void setExt(String ext) {
    this.ext = ext;
  }

  /**
   * A boxed Long like nodeLevel; this class fixes no unit for it.
   */
  public Long getApprovalTime() {
    return approvalTime;
  }

  public void setApprovalTime(Long approvalTime) {
    this.approvalTime = approvalTime;
  }
}
