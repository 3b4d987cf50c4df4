package com.cyvelix.internet.subscriber;

import com.cyvelix.internet.HttpRequestCallBack;

/**
 * 订阅者基类
 */
public abstract class Subscriber  implements HttpRequestCallBack{

}
