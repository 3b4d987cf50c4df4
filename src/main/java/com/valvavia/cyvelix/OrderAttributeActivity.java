/*
 * Shows the custom attribute fields of one work order in a list. getDataIntent reads the order id
 * and optional title settings, initView binds an adapter to an empty list, and setUpData applies
 * the title settings before creating the presenter and sending the request. Results come back
 * through onLoadResult or onError, which post their work to the UI thread. A successful result
 * appends the fields to the shared list and refreshes the adapter, so the list and adapter must
 * already exist when a result arrives.
 */
package com.valvavia.cyvelix;

import android.text.TextUtils;
import android.widget.ListView;

import com.cyvelix.adapter.UserFieldAdapter;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.OrderAttributeActivityUIConfig;
import com.cyvelix.internet.presenter.contact.OrderAttributeContact;
import com.cyvelix.internet.presenter.response.OrderAttributeResponseAPI;
import com.cyvelix.internet.request.OrderAttributePresenter;
import com.cyvelix.model.UserField;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单自定义属性界面
 */
public class OrderAttributeActivity extends BaseActivity implements OrderAttributeResponseAPI {

    private String ticket_id;

    private OrderAttributeActivityUIConfig uiConfig;

    private ListView listview;
    private List<UserField> list; //属性字段列表
    private UserFieldAdapter adapter;
    private OrderAttributePresenter orderAttributeRequestAPI;

    @Override
    protected void getDataIntent() {
        super.getDataIntent();
        // Null when the extra is absent, and it is then passed to the request unchanged.
        ticket_id = getIntent().getStringExtra("ticket_id");

        // May be null, in which case setViewInitialData leaves the title as it is.
        uiConfig = CYVELIXActivityUIManager.getOrderAttributeActivityUIConfig();
    }

    @Override
    protected void setUpData() {
        super.setUpData();

        try {
            setViewInitialData();

            //网络请求
            orderAttributeRequestAPI = new OrderAttributeContact(this, this);
            // This activity is passed to the presenter as the response handler, so replies arrive
            // in onLoadResult or onError.
            sendRequest();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        initWidget();
    }

    @Override
    protected String getViewName() {
        return "kf5_activity_order_attribute";
    }


    /**
     * 设置Activity界面数据
     */
    private void setViewInitialData() {
        try {
            //界面配置
            if (uiConfig != null) {

                //层layout的标题
                if (uiConfig.isTvTitleVisible()) {//设置顶部标题文字是否显示
                    // A visible title with empty configured content keeps its existing text.
                    if (!TextUtils.isEmpty(uiConfig.getTvTitleContent())) {
                        setTvTitleText(uiConfig.getTvTitleContent());//设置顶部标题文字内容
                    }
                } else {//顶部标题框影藏
                    setTvTitleInvisible();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Widget
     */
    private void initWidget() {
        try {
            listview = getWidgetByName("kf5_activity_order_attr_list_view");
            // The adapter keeps this list, and later results are appended to it, so it must not be
            // reassigned.
            list = new ArrayList<>();

            adapter = new UserFieldAdapter(list, activity);

            listview.setAdapter(adapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送数据请求
     */
    private void sendRequest() {
        if (orderAttributeRequestAPI != null) {
            orderAttributeRequestAPI.getTicketAttribute(true, "", ticket_id);
        }
    }


    @Override
    public void onLoadResult(final int resultCode, final String message, final List<UserField> userFieldList) {
        // The callback may run off the main thread, so all view changes are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultCode == HTTP_OK) {

                        // Each successful response appends to what is already shown. A null field
                        // list throws here and is caught below, leaving the list unchanged.
                        list.addAll(userFieldList);
                        adapter.notifyDataSetChanged();

                    } else {
                        showInternetRequestNotOkDialog(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onError carries no details, so only a generic toast is shown.
                showInternetErrorToast();
            }
        });
    }
}
