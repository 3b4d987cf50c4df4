/*
 * Shows a home screen built from templates. onInit sends search and QR clicks through onViewClick
 * as EventBus messages, and loads the last stored Home record into the shared home field.
 * httpClient starts a home index stamp request with HomeIndexStampCallback. loadHome, saveHome and
 * renderTemplates are not private, so other classes in this package can fetch home data, store it
 * as JSON with its stamp, and turn the cached record into pager or grid views inside mInsert.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.HomeTemplate;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.db.dao.HomeDao;
import brarerex.net.sports.db.greendao.Home;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.TemplateUtils;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.search_edt)
    EditText searchEdt;
    @Bind(R.id.btn_qrCode)
    ImageButton btnQrCode;
    @Bind(R.id.home_insert)
    LinearLayout mInsert;

    List<HomeTemplate> templates;
    /**
     * Cached Home record, taken from the database in onInit or replaced by saveHome;
     * renderTemplates parses its JSON.
     */
    Home home;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_homeandspecial, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInit() {
        searchEdt.setOnClickListener(this);
        btnQrCode.setOnClickListener(this);
        HomeDao dao = new HomeDao();
        List<Home> homes = dao.getAllData();
        // The last entry the DAO returns is kept; with no rows, home stays null.
        if (homes.size() != 0) {
            home = homes.get(homes.size() - 1);
        }
    }


    @Override
    protected void onViewClick(View v) {
        EventMessage msg = new EventMessage();
        switch (v.getId()) {
            case R.id.search_edt:
                msg.setType(6);
                break;
            case R.id.btn_qrCode:
                msg.setType(11);
                break;
        }
        // Search posts type 6 and the QR button posts type 11; whoever listens on the bus reacts
        // to them.
        EventBus.getDefault().post(msg);
    }

    /**
     * 渲染模板
     */
    final void renderTemplates() {
        // Rendering runs only while mInsert is empty, so repeated calls do not add the templates
        // twice.
        if (mInsert.getChildCount() == 0) {
            // The anonymous TypeToken keeps the generic List<HomeTemplate> type, so Gson builds
            // HomeTemplate items instead of plain maps.
            Type type = new TypeToken<List<HomeTemplate>>() {
            }.getType();
            List<HomeTemplate> datas = new Gson().fromJson(home.getHomeData(), type);
            for (HomeTemplate template : datas) {
                // Templates with empty content are skipped. Type "1" becomes a view pager, type
                // "2" a view built with row_num parsed to an int, and any other type adds nothing.
                if (template.getContent().size() != 0) {
                    switch (template.getType()) {
                        case "1":
                            View pager = TemplateUtils.generateViewPager(this, template.getContent());
                            mInsert.addView(pager);
                            break;
                        case "2":
                            View view = TemplateUtils.generateView(this, Integer.parseInt(template.getRow_num()), template.getContent());
                            mInsert.addView(view);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 首页
     */
    final void loadHome(Integer key) {
        final HttpResultClient client = new HttpResultClient();
        client.home(getContext(), null, new HomeDataCallback(this, key));
    }

    /**
     * 保存首页数据
     */
    final void saveHome(Integer indexStamp, List<HomeTemplate> data) {
        // The new record is written to the database first and then cached in the field, so a later
        // renderTemplates uses it.
        final Home home = new Home();
        home.setHomeData(new Gson().toJson(data));
        home.setIndexStamp(indexStamp);
        final HomeDao dao = new HomeDao();
        dao.addData(home);
        this.home = home;
    }

    @Override
    protected void destroyView() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void httpClient() {
        final HttpResultClient client = new HttpResultClient();
        client.homeIndexStamp(new HomeIndexStampCallback(this));
    }

}
