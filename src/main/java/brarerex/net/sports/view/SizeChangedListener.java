package brarerex.net.sports.view;

/**
 * Told by MainFrameLayout after each measure pass.
 */
public interface SizeChangedListener {
    /**
     * Carries no sizes; read them from the view itself.
     */
    void onMeasured();
}
