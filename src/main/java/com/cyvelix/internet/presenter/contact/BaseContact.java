/*
 * Holds the Context used for requests and the result code and message fields that parsers write;
 * code 0 means success.
 */
package com.cyvelix.internet.presenter.contact;

import android.content.Context;

abstract class BaseContact {
    protected Context context;
    protected static final int HTTP_OK=0;
    protected int resultCode;
    protected String resultMessage;
    public BaseContact(Context context){
        this.context=context;
    }
}
