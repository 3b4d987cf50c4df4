package brarerex.net.sports.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brarerex.net.sports.R;

/**
 * Fragment base: the view comes from onCreateView(LayoutInflater), then onInit and httpClient run;
 * clicks go to onViewClick and destroyView runs when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected RelativeLayout mLayout;
    protected ImageButton mBtnLeft;
    protected TextView mTxTitle;
    protected ImageButton mBtnRight;
    protected ImageButton mBtnSpareRight;
    protected TextView mTxRight;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before onInit, because showTitle looks its views up in it.
        rootView = onCreateView(inflater);
        onInit();
        // The title's back button carries its word where the screen gave it its art, in the bar's
        // colour: the art stands out from the bar, so the word stands out from the art.
        if (mBtnLeft != null && mBtnLeft.getVisibility() == View.VISIBLE
                && (mBtnLeft.getDrawable() != null || mBtnLeft.getBackground() != null)) {
            TextView word = (TextView) rootView.findViewById(R.id.title_backWord);
            // This needs the bar's background to be a ColorDrawable, or the cast throws.
            word.setTextColor(((ColorDrawable) mLayout.getBackground()).getColor());
            word.setVisibility(View.VISIBLE);
        }
        // Runs after onInit, so the requests can use the views it found.
        httpClient();
        return rootView;
    }

    /**
     * Finds the title bar of the fragment's layout.
     */
    protected void showTitle() {
        mLayout = (RelativeLayout) rootView.findViewById(R.id.title_layout);
        mBtnLeft = (ImageButton) rootView.findViewById(R.id.title_btnBack);
        mTxTitle = (TextView) rootView.findViewById(R.id.title_txTitle);
        mBtnRight = (ImageButton) rootView.findViewById(R.id.title_btnRight);
        mBtnSpareRight = (ImageButton) rootView.findViewById(R.id.title_btnSpareRight);
        mTxRight = (TextView) rootView.findViewById(R.id.title_txRight);
        // The bar is shown only for fragments that call this.
        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass call, so subclasses release their views after the fragment has
        // let go of its view.
        destroyView();
    }

    protected abstract View onCreateView(LayoutInflater inflater);

    protected abstract void onInit();

    protected abstract void onViewClick(View v);

    protected abstract void destroyView();

    public abstract void httpClient();
}
