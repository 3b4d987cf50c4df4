/*
 * Each click posts a SocketConnectMessage with status MESSAGE_IMAGE_CLICK and the adapter position
 * given at construction to the default EventBus.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.view.View;

import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.SocketStatus;
import com.cyvelix.base.BaseClickListener;

import org.support.event.EventBus;

/**
 * function:查看大图监听事件
 */
public class MessageImageListener extends BaseClickListener {

    private int position;
    private SocketConnectMessage socketConnectMessage;

    public MessageImageListener(Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The message object is created on the first click and reused, so each later post
            // sends the same instance with its status and position set again.
            if (socketConnectMessage == null) {
                socketConnectMessage = new SocketConnectMessage();
            }
            socketConnectMessage.setStatus(SocketStatus.MESSAGE_IMAGE_CLICK);
            socketConnectMessage.setObject(position);
            EventBus.getDefault().post(socketConnectMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
