/*
 * Each click posts a SocketConnectMessage with status MESSAGE_WITH_IMAGE_RESEND and the item
 * position from the constructor to the default EventBus, leaving the resend itself to the
 * receiver.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.view.View;

import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.SocketStatus;
import com.cyvelix.base.BaseClickListener;

import org.support.event.EventBus;

public class MessageImageResendListener extends BaseClickListener {
    private int position;
    private SocketConnectMessage socketConnectMessage;

    public MessageImageResendListener(Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The message object is created once and reused; its status and position are set again
            // before every post.
            if (socketConnectMessage == null) {
                socketConnectMessage = new SocketConnectMessage();
            }
            socketConnectMessage.setStatus(SocketStatus.MESSAGE_WITH_IMAGE_RESEND);
            socketConnectMessage.setObject(position);
            EventBus.getDefault().post(socketConnectMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
