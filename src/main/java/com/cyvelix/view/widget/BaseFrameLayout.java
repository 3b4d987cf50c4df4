/*
 * Builds a FrameLayout whose content is a layout found by name at run time: the constructor
 * inflates that layout, attaches it as the only child, then runs the hooks initView, bindListener
 * and setViewInitialData in that order. Resource names become ids through a ResourceContact, and
 * getWidgetByName searches the inflated container. All of this runs inside the superclass
 * constructor, so a subclass's own field initializers have not yet run when getLayoutName and the
 * hooks are called.
 */
package com.cyvelix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cyvelix.view.widget.api.ResourceFinderAPI;

/**
 * FrameLayout视图的基类，根据{@link #getLayoutName()}返回的布局名称加载布局。
 * 子类可以重写initView，bindListener，setViewInitialData三个方法，
 * 使用{@link #getWidgetByName(String)}方法获取控件
 */
@SuppressWarnings({"unchecked", "FieldCanBeLocal"})
abstract class BaseFrameLayout extends FrameLayout implements View.OnClickListener {
    private View container;
    private String layoutName;
    private ResourceFinderAPI resourceFinderAPI;

    public BaseFrameLayout(Context context) {
        // Delegates to the two-argument constructor so that both constructors share the same init
        // path.
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // Must be assigned first, because getLayoutId on the next lines and getWidgetByName in the
        // hooks both go through it.
        resourceFinderAPI = new ResourceContact();
        layoutName = getLayoutName();
        // With a null parent, the layout params of the layout's root are not applied; addView then
        // attaches the view with FrameLayout's default params.
        container = LayoutInflater.from(getContext()).inflate(
                getLayoutId(layoutName), null, false);

        addView(container);

        // The hooks run only after the container is attached, so getWidgetByName works in all
        // three. Any subclass field initializer runs later and overwrites values the hooks
        // assigned.
        initView();
        bindListener();
        setViewInitialData();
    }

    /**
     * 绑定监听器，这个方法是在{@link #initView()}之后执行的，所以只需要关注监听器就好了
     */
    protected void bindListener() {

    }

    /**
     * 把成员变量的控件通过{@link #getWidgetByName(String)}方法来赋值
     */
    protected void initView() {
    }

    /**
     * 该方法在{@link #initView()}方法之后调用，这个方法是用来修改默认的控件内容和可见性，状态等等
     *
     * @see #initView()
     */
    protected void setViewInitialData() {
    }

    /**
     * 获取该视图的布局名称，这个名称不需要加上@layout/
     */
    protected abstract String getLayoutName();

    protected int getLayoutId(String layoutName) {
        return resourceFinderAPI.getLayoutID(layoutName);
    }

    protected int getResID(String resName) {
        return resourceFinderAPI.getResID(resName);
    }

    protected int getResStringID(String resName) {
        return resourceFinderAPI.getResStringID(resName);
    }

    /**
     * 获取Widget，在子类中只要使用这个方法获取控件就OK了。
     * 获取的Widget也不需要强制转换，因为泛型方法已经帮你转换好了
     *
     * @param name Widget的Id名称，不需要@id/
     * @return 找到的控件，如果找不到该Id名称会直接抛出异常
     */
    protected <T extends View> T getWidgetByName(String name) {
        int widgetId = getResID(name);
        //当返回的id为0时，说明所要读取的组件的id不存在，如果不经处理的话就会返回一个null
        //那样就会因为空指针问题导致异常，所以在这里直接抛出异常

        if (widgetId == 0) {
            throw new IllegalArgumentException(
                    "布局" + layoutName + "中，"
                            + "Id名称为：" + name + "的组件不存在！" + "\n" +
                            "请检查您的代码");
        }

        // The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
        // assignment; only views inside the inflated container are searched.
        return (T) container.findViewById(widgetId);
    }

    /**
     * @param msg 显示的内容
     */
    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
