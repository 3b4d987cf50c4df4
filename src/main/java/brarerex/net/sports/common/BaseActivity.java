package brarerex.net.sports.common;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Activity base: clicks of the views it listens to go to viewOnClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Subclasses set this activity as a view's listener and handle the click in viewOnClick.
        viewOnClick(v);
    }

    protected abstract void viewOnClick(View v);
}
