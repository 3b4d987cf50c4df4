package com.cyvelix.model;

/**
 * Enum form of send state; MessageStatus keeps int codes -1, 0 and 1 for the same states.
 */
public enum MessageStatu {
    SUCCESS,//成功
    SENDING,//发送中
    FAILED;//失败
}
