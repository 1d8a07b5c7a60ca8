package com.lorrevo.allinflow.flow;

public interface StudioInterface {

    // 流程业务前置节点回调 必须通过此标识对流程进行标识
     public final static String BEAN_ID = "bizBeanId";

     //流程类型,干预节点自动跳转通用流程程 前置节点相关的跳转需要 通过跳转类型进行区分，非通用流程； 所以我们把 通用流程管理在统一的流程 ，而特殊的流程以  BEAN_ID 进行标识
     public final static String NOTICE_TYPE = "noticeType";
    //干预节点 条件选择
     public final static String CONDITION_SELECT = "conditionSelect";
    //业务提交
     public final static String BEFORE_SUBMIT="beforeSubmit";
    //退回
     public final static String RETURN_BACK="returnBack";
    //回调
     public final static String CALL_BACK="callBack";

    //驳回环节对应的跳转
    public final static String REFUSE="refuse";

     public int getOrder();

     public String type();

     public String desc();

     public String key();

     public String orgId();
}
