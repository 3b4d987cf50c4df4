package brarerex.net.sports.adapter;

/**
 * The answer to collecting a row's product (SearchResultAdapter).
 */
class CollectionCallback extends FailureToastCallback {
    /**
     * The adapter is not kept; failures act as in FailureToastCallback.
     */
    CollectionCallback(SearchResultAdapter adapter) { }
}
