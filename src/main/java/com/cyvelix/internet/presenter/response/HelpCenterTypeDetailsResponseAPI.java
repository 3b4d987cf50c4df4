/*
 * Listener that receives one Post, null when resultCode reports an error.
 */
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.Post;

public interface HelpCenterTypeDetailsResponseAPI extends ResponseAPI {

    void onLoadResult(int resultCode, String resultMessage, Post post);
}
