package brarerex.net.sports.activity;

/**
 * Hides the loading dialog once a request has finished (event 2).
 */
class HideLoadingTask implements Runnable {
    private final MainActivity activity;

    HideLoadingTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads activity.loadingDialog when run, not when the task was created.
        activity.loadingDialog.dismiss();
    }
}
