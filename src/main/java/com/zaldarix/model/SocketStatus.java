/*
 * Integer codes for the chat connection. Server message and status kinds use multiples of 100 from
 * 100 to 3700, and the socket's own lifecycle events use 0 to 11, so the two ranges never overlap.
 * Values do not follow declaration order: 1700 comes before 1600, and 3600 before 3000 and 3200.
 * Every value is distinct and 1500, 1800 and 1900 are unused, so a new code must avoid all
 * existing values or two kinds would compare equal.
 */
package com.zaldarix.model;

/**
 * Holds only public static final ints, which Java inlines into callers at compile time, so
 * changing a value needs every class that uses it to be recompiled.
 */
public class SocketStatus {
	/**
	 * 正常登录
	 */
	public static final int MESSAGE_CONNECTED = 100;
	/**
	 * 分配到了客服(可能在线，可能离线)，但可能客服在配置的时间内没有回复您，客服状态已改
	 */
	public static final int MESSAGE_WITH_AGENTS = 200;
	/**
	 * 客服发送的文本消息
	 */
	public static final int MESSAGE_WITH_TEXT_MESSAGE = 300;
	/**
	 * 客服发送的图片消息
	 */
	public static final int MESSAGE_WITH_IMAGE = 400;
	/**
	 * 图片消息发送不之类的错误
	 */
	public static final int MESSAGE_SEND_FAILED = 500;
	/**
	 * 文本消息重新发送
	 */
	public static final int MESSAGE_TEXT_RESEND = 600;
	/**
	 * 分配到离线的客服，客服状态（离线）改变，（如果设置了等待时间），但当前记录还保存在我们这里
	 */
	public static final int MESSAGE_WITH_AGENT = 700;
	/**
	 * 离线消息中如果有离线客服回复，便收到这个消息，客服状态改变为在线
	 */
	public static final int MESSAGE_WITH_HAS_ONLINE_AGENT = 800;
	/**
	 * 客服转接别人
	 */
	public static final int MESSAGE_AGENT_TO_OTHER_AGENT = 900;
	/**
	 * 客服不在线
	 */
	public static final int MESSAGE_AGENT_OFFLINE = 1000;
	/**
	 * 网络有，用于连接的网络是有的情况下
	 */
	public static final int MESSAGE_WITH_NET_AVAILABLE = 1100;
	/**
	 * 网络不可用
	 */
	public static final int MESSAGE_WITH_NET_NOT_AVAILABLE = 1200;
	/**
	 * 点击与图片有关的错误（图片不存在），删除这条消息
	 */
	public static final int MESSAGE_IMAGE_CLICK = 1300;
	/**
	 * 表示该消息从这里发送到客服
	 */
	public static final int MESSAGE_SEND_SUCCESS = 1400;
	/**
	 * 转接客服（可能在线，可能离线）
	 */
	public static final int MESSAGE_WITH_AGENT_CHANGE = 1700;
	/**
	 * 客户上传图片成功给客服
	 */
	public static final int MESSAGE_WITH_IMAGE_UPLOAD_SUCCESS = 1600;
	/**
	 * 图片重新发送
	 */
	public static final int MESSAGE_WITH_IMAGE_RESEND = 2000;
	/**
	 * 客户上传语音成功给客服后的返回结果
	 */
	public static final int MESSAGE_WITH_VOICE_UPLOAD_SUCCESS = 2100;
	/**
	 * 留言消息中，语音消息重发
	 */
	public static final int MESSAGE_VOICE_RESEND = 2300;
	/**
	 * 会话结束
	 */
	public static final int MESSAGE_WITH_CHAT_END = 2200;
	/**
	 * 请求客服评价信息
	 */
	public static final int MESSAGE_WITH_RATING_REQUEST = 2400;
	/**
	 * 评价结果
	 */
	public static final int MESSAGE_WITH_RATING_SUCCESS = 2500;
	/**
	 * 消息同步成功
	 */
	public static final int MESSAGE_SYNCHRONIZATION_SUCCESS = 2600;
	/**
	 * AI 消息发送成功
	 */
	public static final int AI_MESSAGE_SEND_SUCCESS = 2700;
	/**
	 * 获取客服信息
	 */
	public static final int SEND_GET_AGENT = 2800;
	/**
	 * 获取客服错误
	 */
	public static final int GET_AGENT_ERROR = 2900;
	/**
	 * 正在排队中
	 */
	public static final int CHAT_WAITING_IN_QUEUE = 3100;
	/**
	 * 客服客户接入成功（从等待排队转换过来）
	 */
	public static final int QUEUE_WAITING_SUCCESS_AND_GET_AGENT = 3300;
	/**
	 * c端客户发送消息的排队信息，用于获取离线超时的时候给后台发送的消息结果（发送消息为了刷新排队位置）
	 */
	public static final int QUEUE_MESSAGE_SEND_RESULT = 3400;
	/**
	 * 等待排队人数
	 */
	public static final int WAITING_IN_QUEUE_NUM = 3500;
	/**
	 * 取消排队成功,必须放在CANCEL_QUEUE_WAITING 下面
	 */
	public static final int CANCEL_QUEUE_SUCCESS = 3600;
	/**
	 * 取消排队等待
	 */
	public static final int CANCEL_QUEUE_WAITING = 3000;
	/**
	 * 取消排队失败,必须放在 CANCEL_QUEUE_WAITING 下面
	 */
	public static final int CANCEL_QUEUE_WAITING_FAILURE = 3200;
	/**
	 * 网络请求取消
	 */
	public static final int CANCEL_INTERNET_REQUEST = 3700;
	/**
	 * Socket自身事件提醒->连接接口
	 */
	public static final int EVENT_CONNECT = 1;
	/**
	 * Socket自身事件提醒->连接错误接口
	 */
	public static final int EVENT_CONNECT_ERROR = 2;
	/**
	 * Code 3 sits between connect error (2) and disconnect (4), keeping the event sequence 0 to 11
	 * unbroken.
	 */
	public static final int EVENT_CONNECT_TIMEOUT = 3;
	/**
	 * Socket自身事件提醒->断开连接接口
	 */
	public static final int EVENT_DISCONNECT = 4;
	/**
	 * EVENT_ERROR (5) is separate from EVENT_CONNECT_ERROR (2), so a check for one does not match
	 * the other.
	 */
	public static final int EVENT_ERROR = 5;
	/**
	 * EVENT_RECONNECT (6) is a different code from EVENT_RECONNECTING (10) and
	 * EVENT_RECONNECT_SUCCESS (11).
	 */
	public static final int EVENT_RECONNECT = 6;
	/**
	 * Socket自身事件提醒->正在重连接口
	 */
	public static final int EVENT_RECONNECT_ATTEMPT = 7;
	/**
	 * Reconnect error (8) and reconnect failed (9) are distinct codes, so a check for one does not
	 * match the other.
	 */
	public static final int EVENT_RECONNECT_ERROR = 8;
	public static final int EVENT_RECONNECT_FAILED = 9;
	/**
	 * Socket自身事件提醒->连接接口
	 */
	public static final int EVENT_RECONNECTING = 10;
	/**
	 * Socket自身事件提醒->重连接口
	 */
	public static final int EVENT_RECONNECT_SUCCESS = 11;
	/**
	 * Socket自身事件提醒->消息接口
	 */
	public static final int EVENT_MESSAGE = 0;
}
