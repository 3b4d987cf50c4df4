/*
 * Declares one request that initializes an IM user from post parameters.
 */
package com.cyvelix.internet.request;

import java.util.Map;

/**
 * ZaldaRixActivity相关接口
 */
public interface ZaldaRixActivityPresenter {
    void initIMUser(boolean isShowDialog, String dialogMessage, Map<String, String>postParams);
}
