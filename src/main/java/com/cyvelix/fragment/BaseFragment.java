/*
 * Base fragment that inflates its layout from a resource name and lets subclasses look up views by
 * ID name instead of generated constants. onCreate calls getIntentData. onCreateView resolves the
 * name from getLayoutName, inflates it, stores the root, then calls attachViews and initData in
 * that order. The stored root and inflater are what getWidgetByID and inflateLayout use, so those
 * helpers only work from onCreateView onward.
 */
package com.cyvelix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvelix.utils.ResourceIDFinder;

import org.support.v4.annotation.Nullable;
import org.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private View           layoutView;
    private String         layoutName;
    private LayoutInflater inflater;
    public BaseFragment() {
    }


    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Kept for inflateLayout; until this runs the field is null and inflateLayout throws a
        // NullPointerException.
        this.inflater = inflater;
        layoutName = getLayoutName();
        int resLayoutID = ResourceIDFinder.getResLayoutID(layoutName);
        // With a null root and attachToRoot false, the view comes back detached, and the fragment
        // framework adds the returned view to the container itself.
        layoutView = inflater.inflate(resLayoutID, null, false);
        // layoutName and layoutView are set before this call, so subclasses can call getWidgetByID
        // inside attachViews; initData runs after, with the views already bound.
        attachViews(layoutView);
        initData();
        return layoutView;
    }

    protected void initData() {

    }

    protected void getIntentData() {

    }

    protected View inflateLayout(String layoutName){
        int resLayoutID = ResourceIDFinder.getResLayoutID(layoutName);
        return inflater.inflate(resLayoutID, null, false);
    }

    protected <T extends View> T getWidgetByID(String idName) {
        return getWidgetByID(null,idName);
    }
    protected <T extends View> T getWidgetByID(View view,String idName) {
        int resID = getResID(idName);
        // A zero ID is treated as missing: the lookup throws IllegalArgumentException naming the
        // layout and the ID rather than returning null.
        if (resID == 0) {
            throw new IllegalArgumentException("布局"+layoutName+"中，Id名称为：" + idName + "的组件不存在！\n请检查您的代码");
        }
        // With a view given, the search runs inside it, for example a separately inflated page;
        // otherwise it searches the fragment's root. The cast is unchecked, so a wrong target type
        // fails only at the caller's assignment.
        return view!=null? (T) view.findViewById(resID) :(T) layoutView.findViewById(resID);
    }

    protected int getResDrawableID(String drawableName) {
        return ResourceIDFinder.getResDrawableID(drawableName);
    }

    protected int getResStringID(String stringName) {
        return ResourceIDFinder.getResStringID(stringName);
    }

    protected int getResID(String idName) {
        return ResourceIDFinder.getResIdID(idName);
    }

    protected abstract void attachViews(View layoutView);

    protected abstract String getLayoutName();

    protected void showToast(String msg) {
        try {
            // Shows nothing when the fragment is not attached or the message is null or empty; any
            // exception is printed rather than thrown.
            if (isAdded()) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
