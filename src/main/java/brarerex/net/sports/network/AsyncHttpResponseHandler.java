package brarerex.net.sports.network;

/**
 * The answer of one HttpResultClient request: the body, or a failure to reach the server.
 */
public interface AsyncHttpResponseHandler {

    /**
     * The raw response body.
     */
    void onSuccess(byte[] data);

    /**
     * No body: the server was not reached.
     */
    void onFailure();
}
