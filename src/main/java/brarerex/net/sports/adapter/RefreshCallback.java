package brarerex.net.sports.adapter;

/**
 * Answer of Cart/updateCart: the new number is already shown (NotOrdersAdapter).
 */
class RefreshCallback extends FailureToastCallback {
    /**
     * The adapter is not kept; failures act as in FailureToastCallback.
     */
    RefreshCallback(NotOrdersAdapter adapter) { }
}
