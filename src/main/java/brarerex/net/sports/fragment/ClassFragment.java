/*
 * Shows a category browser: a list of top-level categories (mOneListView) and a container
 * (mInsertLayout) holding the chosen category's sub-categories as two-per-row icon grids. onInit
 * reads the newest stored category record, and loadClassify parses its JSON, fills the list and
 * draws the first category through showTwoClassify. Views built for a category are kept in
 * viewCache by name, so showing that category again re-attaches the same views instead of
 * inflating new ones. httpClient starts its network request only after onInit has set
 * cachedClassify.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.ClassOneAdapter;
import brarerex.net.sports.bean.OneClassify;
import brarerex.net.sports.bean.ThreeClassify;
import brarerex.net.sports.bean.TwoClassify;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.db.dao.ClassifyDao;
import brarerex.net.sports.db.greendao.Classify;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;

/**
 * 分类界面Fragment
 */
public class ClassFragment extends BaseFragment {

    @Bind(R.id.search_edt)
    EditText mSearch;//搜索框
    @Bind(R.id.btn_qrCode)
    ImageButton mBtnQrCode;
    @Bind(R.id.class_oneListView)
    ListView mOneListView;
    @Bind(R.id.class_insertLayout)
    LinearLayout mInsertLayout;


    /**
     * Adapter for the top-level list; it is created in onInit, so loadClassify must not run before
     * onInit.
     */
    ClassOneAdapter oneAdapter;

    List<OneClassify> oneClassifies;

    /**
     * Maps a top-level category name to the child views built for it; two categories with the same
     * name share one entry.
     */
    private HashMap<String, List<View>> viewCache;

    /**
     * Its data holds the JSON that loadClassify parses.
     */
    Classify cachedClassify;//缓存分类

    final void loadClassify() {
        // Views built from earlier data are dropped, so showTwoClassify rebuilds them from the new
        // JSON instead of reusing them.
        if (viewCache != null) {
            viewCache.clear();
        }
        Gson gson = new Gson();
        // Gson needs the full generic list type to build OneClassify elements; a raw List class
        // would lose the element type.
        Type listType = new ClassTypeToken(this).getType();
        List<OneClassify> oneClassifies = gson.fromJson(cachedClassify.getData(), listType);
        showOneClassify(oneClassifies);
    }


    /**
     * 根据数据添加3级分类项，两个一排
     */
    private void addThreeClassifyRows(LinearLayout linearLayout, List<ThreeClassify> threeClassifies) {
        // Steps two items at a time, and each pass builds one horizontal row. With 5 items the
        // rows hold items 0–1, 2–3, and 4 plus an empty filler.
        for (int i = 0; i < threeClassifies.size(); i = i + 2) {
            //创建一行的父Layout
            LinearLayout ll_root = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_root.setOrientation(LinearLayout.HORIZONTAL);
            ll_root.setLayoutParams(params);

            //每行的子View
            for (int j = 0; j < 2; j++) {
                if (i + j < threeClassifies.size()) {
                    //数据可用
                    final ThreeClassify threeClassify = threeClassifies.get(i + j);
                    // Inflated without a parent, so layout params are set by hand: zero width with
                    // weight 1 splits the row evenly between its two cells.
                    View child_convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_classthree, null);
                    LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams
                            (0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    childParams.weight = 1.0f;
                    childParams.setMargins(20, 20, 20, 20);
                    child_convertView.setLayoutParams(childParams);

                    ImageView child_img = (ImageView) child_convertView.findViewById(R.id.classTwo_insert_img);
                    TextView child_text = (TextView) child_convertView.findViewById(R.id.classTwo_insert_name);

                    // The item's icon path is appended to a fixed host and passed through
                    // Config.url; Glide caches both the source and the resized image on disk.
                    Glide.with(getContext())
                            .load(Config.url("http://203.0.113.10/" + threeClassify.getCat_ico()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(child_img);
                    // Names longer than 6 characters are broken into lines of 6 characters.
                    // For example, a 9-character name gives "123456\n789".
                    if (threeClassify.getCat_name().length() > 6) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int k = 0; k * 6 < threeClassify.getCat_name().length(); k++) {
                            stringBuffer.append((k == 0 ? "" : "\n") + threeClassify.getCat_name().substring(k * 6, Math.min((k + 1) * 6, threeClassify.getCat_name().length())));
                        }
                        child_text.setText(stringBuffer.toString());
                    } else {
                        child_text.setText(threeClassify.getCat_name());
                    }
                    child_convertView.setOnClickListener(new ThreeClassifyClickListener(this, threeClassify));
                    ll_root.addView(child_convertView);
                } else {
                    // Reached only at j == 1 when the list length is odd. The loop bound shrinks
                    // as children are added, so with one real cell it adds exactly one empty
                    // weighted cell and the lone item keeps half the row's width.
                    for (int k = 0; k < 2 - ll_root.getChildCount(); k++) {
                        LinearLayout child = new LinearLayout(getContext());
                        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams
                                (0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        childParams.weight = 1.0f;
                        childParams.setMargins(20, 20, 20, 20);
                        child.setLayoutParams(childParams);
                        ll_root.addView(child);
                    }
                }
            }
            linearLayout.addView(ll_root);
        }
    }

    /**
     * 请求分类信息
     */
    void requestClassify(Integer version) {
        // The callback receives this fragment and the requested version.
        HttpResultClient client = new HttpResultClient();
        client.classify(new ClassifyResultCallback(this, version));
    }

    /**
     * 显示二级分类信息
     */
    void showTwoClassify(String cat_name, List<TwoClassify> twoClassifies) {

        // Detaching the current children matters for the cached branch too: a View can have only
        // one parent, so cached views must be removed before they are added again.
        mInsertLayout.removeAllViews();
        if (!viewCache.containsKey(cat_name)) {
            for (TwoClassify twoClassify : twoClassifies) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_classtwo, null);
                LinearLayout root = (LinearLayout) itemView.findViewById(R.id.item_classTwo_Layout);
                TextView className = (TextView) itemView.findViewById(R.id.classTwo_className);
                View view = itemView.findViewById(R.id.classTwo_view);
                final LinearLayout itemInsertLayout = (LinearLayout) itemView.findViewById(R.id.classTwo_insertLayout);

                //添加数据
                if (twoClassify.getData() != null) {
                    className.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    className.setText(twoClassify.getCat_name());
                    addThreeClassifyRows(itemInsertLayout, twoClassify.getData());
                    this.mInsertLayout.addView(itemView);
                } else {
                    // A sub-category with no items of its own turns the level into one flat grid:
                    // the header and divider are hidden, and every entry of twoClassifies is
                    // copied into a ThreeClassify list.
                    root.setPadding(0, 0, 0, 0);
                    className.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    //将数据那个复制到三级分类
                    List<ThreeClassify> copy = new ArrayList<ThreeClassify>();
                    for (TwoClassify two : twoClassifies) {
                        ThreeClassify three = new ThreeClassify();
                        three.setCat_id(two.getCat_id());
                        three.setCat_ico(two.getCat_ico());
                        three.setCat_name(two.getCat_name());
                        copy.add(three);
                    }
                    addThreeClassifyRows(itemInsertLayout, copy);
                    this.mInsertLayout.addView(itemView);
                    // break ends the outer loop, so later entries get no view of their own; the
                    // flat grid already includes them.
                    break;
                }
            }
            List<View> childs = new ArrayList<View>();
            //缓存
            for (int i = 0; i < mInsertLayout.getChildCount(); i++) {
                childs.add(mInsertLayout.getChildAt(i));
            }
            viewCache.put(cat_name, childs);
        } else {
            for (View view : viewCache.get(cat_name)) {
                mInsertLayout.addView(view);
            }
        }
    }

    /**
     * 展示一级分类
     */
    private void showOneClassify(List<OneClassify> oneClassifies) {
        // The data is set before the adapter is attached. The first category is then drawn and
        // marked selected at once, so the list must not be empty because get(0) is read.
        oneAdapter.setData(oneClassifies);
        mOneListView.setAdapter(oneAdapter);
        showTwoClassify(oneClassifies.get(0).getCat_name(), oneClassifies.get(0).getData());
        oneAdapter.setSelectedPosition(0);
        mOneListView.setOnItemClickListener(new OneClassifyItemClickListener(this, oneClassifies));
    }

    @Override
    protected void destroyView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void httpClient() {
        // Not yet added (MainActivity asks before the switch): onCreateView asks once onInit ran.
        if (cachedClassify == null) {
            return;
        }
        HttpResultClient client = new HttpResultClient();
        client.cateStamp(new CateStampCallback(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInit() {

        // showTwoClassify uses this map without a null check, so it must exist before any category
        // is drawn.
        viewCache = new HashMap<String, List<View>>();

        oneAdapter = new ClassOneAdapter();
        //定义点击事件
        mSearch.setOnClickListener(new SearchClickListener(this));
        mBtnQrCode.setOnClickListener(this);
        // This blank record stays in place when the database has no rows, so cachedClassify is
        // non-null once onInit returns; httpClient's null check depends on that.
        cachedClassify = new Classify();
        //读取缓存
        ClassifyDao dao = new ClassifyDao();

        List<Classify> classifyList = dao.getAllData();
        if (classifyList.size() != 0) {
            // The last row returned is used; with three stored rows, index 2 is taken.
            cachedClassify = classifyList.get(classifyList.size() - 1);
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qrCode://启动二维码扫描界面
                // The button only posts a type-11 event on the default EventBus and leaves it to
                // subscribers to act.
                EventMessage event = new EventMessage();
                event.setType(11);
                de.greenrobot.event.EventBus.getDefault().post(event);
                break;
        }
    }


}
