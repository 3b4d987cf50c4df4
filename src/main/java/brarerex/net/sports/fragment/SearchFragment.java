/*
 * Search entry screen: it fills the search box from its arguments, focuses it and opens the soft
 * keyboard, and lists stored search history from SearchRecordDao through SearchAdapter. A search
 * tap stores the typed text in history when no record has the same name, reloads the list, and
 * posts an EventBus message of type 7 carrying the text. The back button hides the keyboard and
 * pops the back stack.
 */
package brarerex.net.sports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.SearchAdapter;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.db.dao.SearchRecordDao;
import brarerex.net.sports.db.greendao.SearchRecord;
import brarerex.net.sports.event.EventMessage;

public class SearchFragment extends BaseFragment {
    @Bind(R.id.search_back)
    ImageButton btnBack;
    @Bind(R.id.search_listView)
    ListView mListView;
    SearchAdapter adapter;
    @Bind(R.id.search_search)
    TextView mSearch;
    @Bind(R.id.search_edt)
    EditText mSearchEdt;
    private SearchRecordDao recordDao;
    /**
     * Kept from onInit so the back click can hide the keyboard through the same manager.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.fragment_search, null);
        // Fills the four @Bind fields; they stay null until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onInit() {
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // The value under key "SearchFragment" must be a String or the cast throws; with no
            // arguments the box starts empty.
            mSearchEdt.setText((String) bundle.get("SearchFragment"));
        }
        //主动获取焦点
        this.mSearchEdt.setFocusable(true);
        this.mSearchEdt.setFocusableInTouchMode(true);
        this.mSearchEdt.requestFocus();
        //显示软键盘
        inputMethodManager = (InputMethodManager) mSearchEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mSearchEdt, 0);

        recordDao = new SearchRecordDao();
        adapter = new SearchAdapter();
        adapter.setFragment(this);
        adapter.setData(recordDao.getRecords());
        mListView.setAdapter(adapter);

        // The fragment itself is the click listener; the two ids it handles are in onViewClick.
        btnBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mSearchEdt.setOnEditorActionListener(new SearchEditorActionListener(this));
        mListView.setOnItemClickListener(new SearchItemClickListener(this));

    }

    @Override
    public void httpClient() {

    }


    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                // The keyboard is hidden while the edit text's window token is still valid, before
                // the fragment is popped.
                inputMethodManager.hideSoftInputFromWindow(mSearchEdt.getWindowToken(), 0);
                getFragmentManager().popBackStack();
                break;
            case R.id.search_search:
                this.saveSearchRecord();
                break;
            default:
                break;
        }
    }

    /**
     * 保存搜索历史记录并发送搜索事件
     */
    final void saveSearchRecord() {
        // Example: with a stored record named "ball", typing "ball" skips the insert, while "Ball"
        // or " ball" is stored, since the match is an exact equals; an empty box stores an empty
        // name.
        boolean isInsert = true;//判断数据是否要插入，true为插入
        SearchRecord record = new SearchRecord();
        record.setCommodName(mSearchEdt.getText().toString());
        record.setCreateTime(System.currentTimeMillis());
        List<SearchRecord> records = recordDao.getAllData();
        for (SearchRecord sr : records) {
            if (sr.getCommodName().equals(record.getCommodName())) {
                isInsert = false;
                break;
            }
        }
        if (isInsert) {
            recordDao.addData(record);
            // The adapter list is emptied and reloaded from getRecords so the new entry appears.
            adapter.getData().clear();
            adapter.setData(recordDao.getRecords());
            adapter.notifyDataSetChanged();
        }
        // The search event goes out whether or not a record was inserted, carrying the box text
        // read again here.
        EventMessage message = new EventMessage();
        message.setType(7);
        message.setData(this.mSearchEdt.getText().toString());
        EventBus.getDefault().post(message);
    }

    @Override
    protected void destroyView() {
        ButterKnife.unbind(this);
    }
}
