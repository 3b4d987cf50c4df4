package com.cyvelix.model;

/**
 * Declaration order fixes ordinal(); inserting or reordering entries shifts every later ordinal.
 */
public enum  ItemType {
    MESSAGESTATUS,//消息发送
    USER,//用户对列
    USERLIST,//用户队列
    COMPANY,//仪表盘
    TICKET_CLASSIFY,//工单分类、标签、宏命令
    TICKET,//工单
    MATCHUSER,//匹配用户到meta
    PRE_REPLEY,//预回复
    PERSON,//个人
    TICKET_EVENT,//工单事件
    EVENT_INFO,//事件实体类
    MACROS_ACTION,//宏命令
    CREATE_FORM,//创建工单
    MARK_ORDER,//工单类型
    UPDATE_FORM,
    ORDER_TRENDS,//最近处理
    PLANCONTROL,//我的任务返回
    USERCONTROL//用户控制

}
