/*
 * Adapts the static lookups of ResourceIDFinder to the ResourceFinderAPI interface, passing each
 * resource name through unchanged and returning its id. Holds no state.
 */
package com.cyvelix.view.widget;

import com.cyvelix.utils.ResourceIDFinder;
import com.cyvelix.view.widget.api.ResourceFinderAPI;

public class ResourceContact implements ResourceFinderAPI {
    public ResourceContact() {

    }

    public int getLayoutID(String resName) {
        return ResourceIDFinder.getResLayoutID(resName);
    }

    public int getResID(String resName) {
        return ResourceIDFinder.getResIdID(resName);
    }

    public int getResStringID(String resName) {
        return ResourceIDFinder.getResStringID(resName);
    }

    /**
     * Unlike the other lookups here, this one is not called by BaseFrameLayout.
     */
    public int getResDrawableID(String resName) {
        return ResourceIDFinder.getResDrawableID(resName);
    }
}
