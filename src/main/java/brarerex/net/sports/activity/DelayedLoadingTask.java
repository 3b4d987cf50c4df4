package brarerex.net.sports.activity;

/**
 * Hides the loading dialog once a request has finished (event 2).
 */
class DelayedLoadingTask implements Runnable {
    private final MainActivity activity;

    DelayedLoadingTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
