/*
 * Each click posts a SocketConnectMessage with status CANCEL_QUEUE_WAITING and the list position
 * given at construction to the default EventBus, leaving the handling to whatever receives it.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.view.View;

import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.SocketStatus;
import com.cyvelix.base.BaseClickListener;

import org.support.event.EventBus;

public class CancelQueueListener extends BaseClickListener {
    private int position;
    private SocketConnectMessage socketConnectMessage;

    public CancelQueueListener(Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The message object is created on the first click and reused afterwards, with its
            // status and position set again before each post.
            if (socketConnectMessage == null) {
                socketConnectMessage = new SocketConnectMessage();
            }
            socketConnectMessage.setStatus(SocketStatus.CANCEL_QUEUE_WAITING);
            socketConnectMessage.setObject(position);
            EventBus.getDefault().post(socketConnectMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
