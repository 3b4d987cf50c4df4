package com.cyvelix.model;

/**
 * 消息发送状态
 */
public class MessageStatus {

    /** 发送失败。 */
    public static final int SEND_FAILED = -1;
    /** 消息发送成功。 */
    public static final int SEND_SUCCESS = 0;
    /** 消息发送中。 */
    public static final int SENDING = 1;
}
