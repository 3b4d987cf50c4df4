/*
 * Gives subclasses a base screen that finds its layout, title-bar widgets and other resources by
 * name instead of by generated ids. onCreate takes the layout name from getViewName and makes sure
 * the name-to-id lookup is ready. It then applies the optional UI config (theme, loading-dialog
 * callback, bar styling) and runs getDataIntent, initView and setUpData in that order.
 * initBaseView sets the title-bar fields, which the title and right-button helpers then share, and
 * each helper skips a missing view. Loading and prompt dialogs go to callbacks from the UI config
 * when one is set, and otherwise to built-in dialogs created once per activity and reused.
 */
package com.valvavia.cyvelix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.KF5ActivityUiConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.DialogBtnClickCallBack;
import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.init.CYVELIXConfig;
import com.cyvelix.utils.ResourceIDFinder;
import com.cyvelix.view.ChatDialog;
import com.cyvelix.view.ProgressDialog;

import org.support.v4.app.FragmentActivity;

/**
 * 描述：Activity 基类，所有Activity都需要继承此类，子类需要自己实现下面两个抽象方法：
 *       getViewName()--因为需要通过xml名称加载布局文件，所以必须要从子类获得name
 *       initView()-- 初始化界面是必须的一个步骤，放到最后子类必须去实现它
 *
 */

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected static final int HTTP_OK = 0;
    /**
     * Assigned at the start of onCreate; the toast and dialog helpers pass it as their context, so
     * they rely on onCreate having run.
     */
    protected Activity activity;

    /**
     * Activity 布局文件对应的名称，eg:R.layout.activity_layout--- layoutName ="activity_layout";
     */
    private String layoutName;

    /**
     * 返回按钮
     */
    private ImageView backImg;

    /**
     * 标题view,用于显示标题
     */
    private TextView tvTitle;

    /**
     * 右侧按钮，用于显示可操作按钮
     */
    protected TextView tvRightView;

    /**
     * 当前Activity的UI配置类，用来提供有关Activty UI的配置
     */
    protected KF5ActivityUiConfig kf5ActivityUiConfig;

    /**
     * 包含一个按钮的对话框
     */
    private ChatDialog chatDialogOneBtn;
    /**
     * 包含两个按钮的对话框
     */
    private ChatDialog chatDialogTwoBtn;

    /**
     * 对话框，用于显示提示信息
     */
    private ProgressDialog dialogView;

    /**
     * 网络请求加载对话框回调
     */
    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and the half-built activity is closed.
        try {
            activity = this;
            layoutName = getViewName();
            // Resource lookup by name depends on this one-time initialisation. It must run before
            // getLayoutResourceID or any getRes* helper.
            if (ResourceIDFinder.isObjNull()) {
                ResourceIDFinder.init(activity);
            }
            // When the lookup gives no positive id for the layout name, no content view is set and
            // only a toast is shown. None of the subclass hooks run, and the activity stays open.
            if (getLayoutResourceID() > 0) {
                // The config may be null; every later use of the field checks for that first.
                kf5ActivityUiConfig = CYVELIXActivityUIManager.getKf5ActivityUiConfig();
                if (kf5ActivityUiConfig != null) {
                    httpRequestLoadingDialogCallBack = kf5ActivityUiConfig.getHttpRequestLoadingDialogCallBack();
                    // setTheme is called before setContentView so the theme applies to the views
                    // that are inflated from the layout.
                    if(kf5ActivityUiConfig.getThemeId()>0){
                        setTheme(kf5ActivityUiConfig.getThemeId());
                    }
                }
                //初始化Activity布局文件
                setContentView(getLayoutResourceID());
                //初始化头部标题布局
                initBaseView();
                // Intent data is read before initView builds the views, and setUpData runs last.
                // So initView can rely on the extras, and setUpData can rely on both the extras
                // and the views.
                getDataIntent();
                initView();
                setUpData();
            } else {
                showToast("名为：" + layoutName + "的布局文件不存在!" + "\n亲检查您的代码");
            }
        } catch (Exception e) {
            // For example, an exception thrown by a subclass's initView ends up here, and the
            // activity closes.
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 子类可以根据自己需求实现该方法
     */
    protected void setUpData() {

    }

    /**
     * 必须实现该方法，用于初始化界面
     */
    protected abstract void initView();

    /**
     * Each widget is looked up by its id name. getWidgetByName throws when a name has no id, and
     * the single catch below then skips every later step. A layout without kf5_return_img
     * therefore gets no top-bar, title or right-button setup at all.
     */
    private void initBaseView() {
        try {
            backImg = getWidgetByName("kf5_return_img");
            if (backImg != null) {
                backImg.setOnClickListener(this);
                // A value of 0 means no custom back image, so the image from the layout is kept.
                if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getBackImgSource() != 0) {
                    backImg.setImageResource(kf5ActivityUiConfig.getBackImgSource());
                }
            }
            RelativeLayout topLayout = getWidgetByName("kf5_top_layout");
            if (topLayout != null && kf5ActivityUiConfig != null) {
                // The colour is applied only when it differs from the TITLEBAR_BG default
                // constant.
                if (kf5ActivityUiConfig.getTopBarBackground() != ActivityUIConfigParamData.TITLEBAR_BG) {
                    topLayout.setBackgroundColor(kf5ActivityUiConfig.getTopBarBackground());
                }
                int height = kf5ActivityUiConfig.getTopBarHeight();
                if (height > 0) {
                    // These new params set only width and height, so any alignment rules the bar's
                    // earlier RelativeLayout params carried are dropped.
                    topLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                }
            }
            tvTitle = getWidgetByName("kf5_title");
            if (tvTitle != null && kf5ActivityUiConfig != null) {
                // -1 leaves the title colour from the layout unchanged.
                if (kf5ActivityUiConfig.getTvTitleTextColor() != -1) {
                    tvTitle.setTextColor(kf5ActivityUiConfig.getTvTitleTextColor());
                }
                // 22 keeps the layout's size; any other value is applied, e.g. 18 calls
                // setTextSize(18), which Android reads as scaled pixels.
                if (kf5ActivityUiConfig.getTvTitleTextSize() != 22) {
                    tvTitle.setTextSize(kf5ActivityUiConfig.getTvTitleTextSize());
                }
            }
            tvRightView = getWidgetByName("kf5_right_text_view");
            if (tvRightView != null) {
                // Clicks reach onClick, which here reacts only to the back image, so a subclass
                // must override onClick to handle this button.
                tvRightView.setOnClickListener(this);
            }
            //设置右侧按钮样式
            if (tvRightView != null && kf5ActivityUiConfig != null) {
                //设置颜色
                if (kf5ActivityUiConfig.getTvRightViewTextColorId() > 0 && getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()) != null) {
                    // A colour state list is used here, so the button can show a different colour
                    // when it is disabled through setTvRightViewEnable.
                    tvRightView.setTextColor(getResources().getColorStateList(kf5ActivityUiConfig.getTvRightViewTextColorId()));
                }
                //设置字体大小
                if (kf5ActivityUiConfig.getTvRightViewTextSize() != 20) {
                    // 20 keeps the layout's size, just as 22 does for the title.
                    tvRightView.setTextSize(kf5ActivityUiConfig.getTvRightViewTextSize());
                }
                //设置背景图
                if (kf5ActivityUiConfig.getTvRightViewBackgroundSoure() != 0) {
                    // 0 means no custom background.
                    tvRightView.setBackgroundResource(kf5ActivityUiConfig.getTvRightViewBackgroundSoure());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置右侧按钮点击与否，
     *
     * @param isClickable ,true 可点击，false-不可点击
     */
    protected void setTvRightViewEnable(boolean isClickable) {
        if (tvRightView != null) {
            // A disabled view receives no clicks; isTvRightViewEnable reads back this same flag.
            tvRightView.setEnabled(isClickable);
        }
    }

    /**
     * 设置右侧按钮的文字
     *
     * @param text
     */
    protected void setTvRightViewText(String text) {
        // Null or empty text is ignored, so this cannot clear the label.
        if (tvRightView != null && !TextUtils.isEmpty(text)) {
            tvRightView.setText(text);
        }
    }

    /**
     * 使右侧按钮不可见
     */
    protected void setTvRightViewInvisible() {
        if (tvRightView != null) {
            // INVISIBLE hides the view but keeps its space in the bar, unlike GONE.
            tvRightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 使标题不可见
     */
    protected void setTvTitleInvisible() {
        if (tvTitle != null) {
            // Same as the right button: the title's space in the bar is kept.
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 判断右侧按钮是否可以点击
     *
     * @return
     */
    protected boolean isTvRightViewEnable() {
        // Also false when the layout has no right button.
        return tvRightView != null && tvRightView.isEnabled();
    }

    /**
     * 设置标题栏的内容
     *
     * @param text
     */
    protected void setTvTitleText(String text) {
        // Null or empty text is ignored, so the title cannot be blanked through this method.
        if (tvTitle != null && !TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    /**
     * 获取标题文字
     *
     * @return
     */
    protected String getTvTitleText() {
        // An empty string stands for a layout with no title view.
        return tvTitle != null ? tvTitle.getText().toString() : "";
    }

    /**
     * 标题栏是否可见
     *
     * @return
     */
    protected boolean isTvTitleShown() {
        // isShown is also false when an ancestor is hidden or the view is not attached to a
        // window.
        return tvTitle != null && tvTitle.isShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on the destroy of every subclass screen, not only the last one.
        CYVELIXConfig.INSTANCE.releaseResource();
    }

    /**
     * 必须实现该方法，返回当前界面布局对应的xml文件的名称
     *
     * @return
     */
    protected abstract String getViewName();

    /**
     * 获取该activity的intent传递过来的数据信息
     */
    protected void getDataIntent() {

    }

    /**
     * 获取布局资源的id
     *
     * @return
     */
    private int getLayoutResourceID() {
        // Uses layoutName, which onCreate sets from getViewName; it is null before that.
        return ResourceIDFinder.getResLayoutID(layoutName);
    }

    /**
     * 根据控件的Id名称获取对应的资源id
     *
     * @param idName
     * @return
     */
    protected int getResID(String idName) {
        return ResourceIDFinder.getResIdID(idName);
    }

    /**
     * 根据xml布局文件中，控件的id名称获取对应控件的对象
     *
     * @param widgetName
     * @param <T>
     * @return
     */
    protected <T extends View> T getWidgetByName(String widgetName) {
        int id = getResID(widgetName);
        // An id of 0 means the name is unknown, and this throws with the layout name. A non-zero
        // id can still give null from findViewById when the view is not in the current content.
        if (id == 0) {
            throw new IllegalArgumentException("布局" + layoutName + "中，Id名称为：" + widgetName + "的组件不存在！\n请检查您的代码");
        } else {
            // The cast is unchecked, so asking for the wrong type fails with a ClassCastException
            // at the caller's assignment, not here.
            return (T) findViewById(id);
        }
    }

    /**
     * 根据颜色名称获取资源颜色值
     *
     * @param colorName
     * @return
     */
    protected int getColorByName(String colorName) {
        // Returns the resolved colour value, not the resource id.
        return getResources().getColor(ResourceIDFinder.getResColorID(colorName));
    }

    /**
     * 根据尺寸名称获取尺寸资源id
     *
     * @param dimenName
     * @return
     */
    protected int getDimensionByName(String dimenName) {
        // Returns the dimension resource id, not a size in pixels; a caller needs getResources to
        // turn it into a value.
        return ResourceIDFinder.getResDimenID(dimenName);
    }

    /**
     * 根据drawable名称获取Drawable对象
     *
     * @param drawableName
     * @return
     */
    protected Drawable getResDrawableByName(String drawableName) {
        return getResources().getDrawable(ResourceIDFinder.getResDrawableID(drawableName));
    }

    /**
     * 根据动画名称获取动画资源
     *
     * @param animName
     * @return
     */
    protected int getResAnimIDByAnimName(String animName) {
        return ResourceIDFinder.getResAnimID(animName);
    }

    /**
     * 依据String资源名称，获取String对应的资源文字
     *
     * @param idName
     * @return
     */
    protected String getResString(String idName) {
        // Resolves the name to a string id and then to the text for the current locale.
        return getString(ResourceIDFinder.getResStringID(idName));
    }

    protected int getResLayoutID(String layoutName) {
        return ResourceIDFinder.getResLayoutID(layoutName);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled. A subclass that overrides onClick needs to call super to
        // keep the back behaviour.
        if (v == backImg) {
            finish();
        }
    }

    /**
     * 跳转到下一个Activity，无参数
     *
     * @param cls
     */
    protected void startActivityWithoutExtras(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 跳转到下一个Activity，带参数
     *
     * @param cls
     * @param extras
     */
    protected void startActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // The given bundle's entries are copied into the new intent's extras.
        intent.putExtras(extras);
        startActivity(intent);
    }

    protected void showDialog(String message) {
        try {
            // When the callback is set, it owns the loading UI, and dialogView is never created.
            if (httpRequestLoadingDialogCallBack != null) {
                httpRequestLoadingDialogCallBack.onHttpRequestStart(activity, message);
            } else {
                // Created on first use and then reused for the life of the activity.
                if (dialogView == null) {
                    dialogView = new ProgressDialog(activity);
                }
                // An empty message leaves whatever content the reused dialog showed before.
                if (!TextUtils.isEmpty(message)) {
                    dialogView.setContent(message);
                }
                dialogView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 询问对话框是否正在显示
     *
     * @return
     */
    protected boolean isDialogShowing() {
        // Checks only the built-in dialog, so it stays false while a loading callback from the
        // config is in use.
        return dialogView != null && dialogView.isShowing();
    }

    protected void closeDialog() {
        try {
            if (httpRequestLoadingDialogCallBack != null) {
                // Pairs with onHttpRequestStart in showDialog, so each show should be matched by a
                // close.
                httpRequestLoadingDialogCallBack.onHttpRequestFinish(activity);
            } else {
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出吐丝框
     *
     * @param text
     */
    protected void showToast(String text) {
        try {
            // Uses the activity set in onCreate as context, with a short duration.
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当执行网络请求时，网络自己有问题而没请求成功时就执行此方法来提示用户
     */
    protected void showInternetErrorToast() {
        try {
            Toast.makeText(activity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求失败，弹出对话框提示用户
     *
     * @param message
     */
    protected void showInternetRequestNotOkDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            // A null or empty message falls back to a generic failure text, with the same title
            // and button.
            showDialogWithOneBtn("温馨提示", message, "确定", null);
        } else {
            showDialogWithOneBtn("温馨提示", "请求失败", "确定", null);
        }
    }

    /**
     * 对话框被按钮被点击时要执行的操作
     */
    public interface OnDialogBtnClickCallBack {
        /**
         * Called when the positive button is pressed, in both the custom and built-in two-button
         * dialogs.
         */
        void onRightBtnClick();

        /**
         * Called when the negative button is pressed. The built-in one-button dialog also calls
         * this for its only button.
         */
        void onLeftBtnClick();
    }

    protected void showDialogWithOneBtn(String title, String message, String positiveText, final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {
        try {
            if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
                // For the custom dialog a fixed cancel text is passed as the negative label, so a
                // user-defined dialog may still show two buttons. Positive maps to onRightBtnClick
                // and negative to onLeftBtnClick.
                kf5ActivityUiConfig.getUserDefinedDialogCallBack().onShowUserDefinedDialog(activity, title, message, "取消", positiveText, new DialogBtnClickCallBack() {
                    @Override
                    public void onPositiveBtnClick() {
                        if (onDialogBtnClickCallBack != null) {
                            onDialogBtnClickCallBack.onRightBtnClick();
                        }
                    }

                    @Override
                    public void onNegativeBtnClick() {
                        if (onDialogBtnClickCallBack != null) {
                            onDialogBtnClickCallBack.onLeftBtnClick();
                        }
                    }
                });
            } else {
                // The dialog is built only on the first call. Every call sets this call's title,
                // message, button text and callback on that same instance.
                if (chatDialogOneBtn == null) {
                    //显示官方默认对话框
                    chatDialogOneBtn = new ChatDialog(activity);
                }
                // The built-in dialog uses only its left button and labels it with positiveText,
                // so pressing it calls onLeftBtnClick, not onRightBtnClick.
                chatDialogOneBtn.setTitle(title)
                        .setMessage(message)
                        .setLeftButton(positiveText, new ChatDialog.onClickListener() {
                            @Override
                            public void onClick(ChatDialog dialog) {
                                // Dismissing before the callback lets the callback open this same
                                // reused dialog again with new texts.
                                dialog.dismiss();
                                if (onDialogBtnClickCallBack != null) {
                                    onDialogBtnClickCallBack.onLeftBtnClick();
                                }
                            }
                        });
                chatDialogOneBtn.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialogWithTwoBtn(String title, String message, String negativeText, String positiveText, final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {
        try {
            if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
                // Both labels are passed through, with the same mapping: positive to right and
                // negative to left.
                kf5ActivityUiConfig.getUserDefinedDialogCallBack().onShowUserDefinedDialog(activity, title, message, negativeText, positiveText, new DialogBtnClickCallBack() {
                    @Override
                    public void onPositiveBtnClick() {
                        if (onDialogBtnClickCallBack != null) {
                            onDialogBtnClickCallBack.onRightBtnClick();
                        }
                    }

                    @Override
                    public void onNegativeBtnClick() {
                        if (onDialogBtnClickCallBack != null) {
                            onDialogBtnClickCallBack.onLeftBtnClick();
                        }
                    }
                });
            } else {
                // The dialog is built only on the first call. Every call sets this call's texts
                // and callback on that same instance.
                if (chatDialogTwoBtn == null) {
                    //显示官方对话框
                    chatDialogTwoBtn = new ChatDialog(activity);
                }
                // Left button: negative text and onLeftBtnClick. Right button: positive text and
                // onRightBtnClick. Each button dismisses the dialog before calling back.
                chatDialogTwoBtn.setTitle(title)
                        .setMessage(message)
                        .setLeftButton(negativeText, new ChatDialog.onClickListener() {
                            @Override
                            public void onClick(ChatDialog dialog) {
                                dialog.dismiss();
                                if (onDialogBtnClickCallBack != null) {
                                    onDialogBtnClickCallBack.onLeftBtnClick();
                                }
                            }
                        }).setRightButton(positiveText, new ChatDialog.onClickListener() {
                    @Override
                    public void onClick(ChatDialog dialog) {
                        dialog.dismiss();
                        if (onDialogBtnClickCallBack != null) {
                            onDialogBtnClickCallBack.onRightBtnClick();
                        }
                    }
                });
                // The same instance is shown again, now holding this call's texts and listeners.
                chatDialogTwoBtn.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
