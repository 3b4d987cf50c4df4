/*
 * Holds shared string constants and one file path; all fields are public static final, and all but
 * SAVE are compile-time constants.
 */
package com.cyvelix.model;

import android.os.Environment;

public class GlobalVariable {
    public static final String DEFAULT_VALUE = "default_value";
    public static final String PASS_OBJECT = "pass_object";
    public static final String PASS_ACTION = "pass_action";
    public static final String PASS_VALUE = "pass_value";
    public static final String RESULT_OBJECT = "result_object";
    public static final String BROADCAST_CLOSE="broadcast_close";
    public static final String MY_ORDER ="my_order";
    public static final String ORDER_DETAILED ="order_detailed";
    /**
     * SAVE is the only field that is not a compile-time constant, so it is computed when the class
     * initializes, from the external storage root plus a fixed subfolder ending in a slash; a file
     * name can be appended with no extra separator.
     */
    public static final String SAVE = Environment.getExternalStorageDirectory()
            .getAbsolutePath()+ "/kf5cache/FILES/";
    public static final String MENU_HOME = "tab_home";
    public static final String MENU_MORE = "tab_more";
    public static final String MENU_MARK = "tab_mark";
    public static final String MENU_VIEW = "tab_view";
    public static final String MENU_RECENT = "tab_recent";

    public static final String URL = "[http://www.3g37.com/haotu/UploadFiles_5488/200902/" +
            "20090203233350696.png]nhskrgfkarfglsargalrk[http://www.3g37" +
            ".com/haotu/UploadFiles_5488/200902/20090203233350696.png]";
}
