package com.zaldarix.model;

/**
 * TEXT, IMAGE, VOICE and FILE are spelled the same as CharItem's MESSAGE_TYPE_ strings.
 */
public enum MessageType {
	TEXT,//客户发送文本消息
	IMAGE,//客户上传图片给客服
	VOICE,//客户上传录音给客服
	FILE,//客户上传文件给客服
	SYSTEM,//系统消息
	AI_MESSAGE,//智能机器人互动消息
	QUEUE_WAITING,//等待的信息
	QUEUE_MESSAGE;//当前排队人数，以及刷新等待排队页面操作
}
