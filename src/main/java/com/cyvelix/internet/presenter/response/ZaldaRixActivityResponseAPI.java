package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.IMUser;

public interface ZaldaRixActivityResponseAPI extends  ResponseAPI {

    /**
     * imUserInfo is null whenever ZaldaRixActivityContact reports a nonzero resultCode.
     */
    void onLoadIMUserResult(int resultCode, String resultMessage, IMUser imUserInfo);
}
