/*
 * Lists help-center documents for one category, or for all categories when no "id" extra is given,
 * in a pull-to-refresh list that loads more rows as the user scrolls to the end. initView loads
 * the UI config and builds either a host-supplied search bar or the default one. setUpData then
 * wires the adapter to the shared listItem list and issues the first request. The presenter
 * reports back through onSuccess and onError, which post to the UI thread, replace or append rows,
 * and advance nextPage. Refresh and search reset nextPage to 1 so the next result replaces the
 * list, and the scroll handler treats 1 or -100 as nothing more to load.
 */
package com.valvavia.cyvelix;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvelix.adapter.HelpCenterAdapter;
import com.cyvelix.api.onScrollChange;
import com.cyvelix.api.onScrollState;
import com.cyvelix.config.HelpCenterActivityUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.AddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterAddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterTopRightBtnCallBack;
import com.cyvelix.internet.presenter.contact.HelpCenterTypeChildContact;
import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeChildPresenter;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HelpCenterTypeChildActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HelpCenterTypeChildResponseAPI, RefreshListView.OnRefreshListener, onScrollState, onScrollChange {
	private LinearLayout reminderLayout;
	private RelativeLayout searchContentLayout;
	private EditText etSearchContent;
	private ImageView imgDeleteContent;
	private RefreshListView listView;
	private HelpCenterAdapter adapter;
	private Timer timer;
	/**
	 * Set in onScroll and compared with listItem.size() in onScrollStateChanged to tell when the
	 * last row is in view.
	 */
	private int lastItem;

	private HelpCenterTypeChildPresenter helpCenterTypeChildRequestAPI;
	/**
	 * The adapter holds this same instance, and onSuccess mutates it and then notifies, so it must
	 * not be reassigned.
	 */
	private List<HelpCenterItem> listItem = new ArrayList<HelpCenterItem>();
	/**
	 * Page to request next, replaced by the page number each successful response returns. Values 1
	 * and -100 make onSuccess clear the list before adding, and make the scroll handler show the
	 * no-data footer instead of loading.
	 */
	private int nextPage = 1;
	private HelpCenterActivityUIConfig uiConfig;
	private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
	private RelativeLayout layoutSearchContainer;

	@Override
	protected void setUpData() {
		super.setUpData();
		try {
			// Resize mode shrinks the layout above the soft keyboard rather than letting the
			// keyboard cover it.
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// The activity is both the context and the response listener, so results come back
			// through onSuccess and onError.
			helpCenterTypeChildRequestAPI = new HelpCenterTypeChildContact(this, this);
			setViewInitialData();
			this.timer = new Timer();
			this.adapter = new HelpCenterAdapter(listItem, activity, uiConfig);

			this.listView.addFooterView();
			this.listView.setAdapter(adapter);
			this.listView.setOnItemClickListener(this);
			this.listView.setOnRefreshListener(this);
			// The first page is requested with a progress dialog; nextPage is still 1, so the
			// result replaces the list.
			this.sendRequest(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {
		// initView runs before setUpData, so the config that initWidgets reads is loaded here.
		uiConfig = CYVELIXActivityUIManager.getHelpCenterActivityUIConfig();
		if(uiConfig != null) {
			helpCenterAddSearchViewCallBack = uiConfig.getHelpCenterAddSearchViewCallBack();
		}
		initWidgets();
	}

	@Override
	protected String getViewName() {
		return "kf5_activity_help_center";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling drops any pending footer-hide task, and nulling the field makes the scroll
		// handler skip scheduling new ones.
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void setViewInitialData() {
		try {
			if(uiConfig != null) {
				if(!uiConfig.isTvTitleVisible()) {
					setTvTitleInvisible();
				}
				// The right button gets custom text only when the config supplies some; otherwise
				// its text is left unchanged.
				if(uiConfig.isTvConnectUsVisible()) {
					if(!TextUtils.isEmpty(uiConfig.getTvConnectUsText())) {
						setTvRightViewText(uiConfig.getTvConnectUsText());
					}
				} else {
					setTvRightViewInvisible();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initWidgets() {
		try {
			layoutSearchContainer = getWidgetByName("kf5_search_layout_container");
			// Cleared first so the container holds only one search view, custom or default.
			layoutSearchContainer.removeAllViews();
			// With a callback, the host supplies the search view and its EditText, and the default
			// reminder and delete widgets are never looked up, so those fields stay null.
			if(helpCenterAddSearchViewCallBack != null) {
				helpCenterAddSearchViewCallBack.addUserFieldSearchView(activity, new AddSearchViewCallBack() {
					@Override
					public void onAddView(View view, EditText etSearchContent) {
						layoutSearchContainer.addView(view);
						HelpCenterTypeChildActivity.this.etSearchContent = etSearchContent;
					}
					
					@Override
					public void onSearchDocument(String keyword) {
						// Resetting nextPage makes onSuccess replace the list with the search
						// results.
						nextPage = 1;
						searchContent(keyword);
					}
				});
			} else {
				layoutSearchContainer.setBackgroundColor(getColorByName("kf5_user_search_bg"));
				int paddingSize = getResources().getDimensionPixelSize(getDimensionByName("kf5_dimen_8dp"));
				layoutSearchContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
				View view = getLayoutInflater().inflate(getResLayoutID("kf5_help_center_search_layout"), null, false);
				layoutSearchContainer.addView(view);

				reminderLayout = getWidgetByName("kf5_serch_reminder_layout");
				reminderLayout.setOnClickListener(this);
				searchContentLayout = getWidgetByName("kf5_search_layout_content");
				etSearchContent = getWidgetByName("kf5_search_content_edittext");
				etSearchContent.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// Only the key code is checked, so both the press and the release of Enter
						// arrive here; the second finds the field already cleared by setText and
						// does nothing.
						if (keyCode == KeyEvent.KEYCODE_ENTER) {
							if(!TextUtils.isEmpty(etSearchContent.getText())){
								if(!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
									Utils.hideSoftInput(activity, etSearchContent);
									String searchContent = etSearchContent.getText().toString().trim();
									// Collapses the input back to the reminder bar that onClick
									// expands.
									reminderLayout.setVisibility(View.VISIBLE);
									searchContentLayout.setVisibility(View.GONE);
									nextPage = 1;
									searchContent(searchContent);
									etSearchContent.setText("");
								}
							}
						}
						// Returning false leaves the key event to the EditText's own handling.
						return false;
					}
				});
				imgDeleteContent = getWidgetByName("kf5_img_delete_content");
				imgDeleteContent.setOnClickListener(this);
			}
			
			listView = getWidgetByName("kf5_help_center_listview");
			listView.setOnScrollChange(this);
			listView.setOnScrollState(this);

			// The title comes from the "title" extra first, then from the UI config, then from a
			// fixed default.
			if(!TextUtils.equals(getIntent().getStringExtra("title"), null)) {
				setTvTitleText(getIntent().getStringExtra("title"));
			} else {
				if(uiConfig != null && !TextUtils.isEmpty(uiConfig.getTvTitleText())) {
					setTvTitleText(uiConfig.getTvTitleText());
				} else {
					setTvTitleText("文档列表");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void searchContent(String keyword) {
		try {
			// Called with false before searching; searchDocument takes no page number.
			listView.setRefresh(false);
			helpCenterTypeChildRequestAPI.searchDocument(true, "", keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendRequest(boolean isShowProgressDialog) {
		// With an "id" extra, documents of that category are fetched; otherwise the full list is
		// fetched. Both pass nextPage and 100.
		if(this.getIntent().getStringExtra("id") != null){
			if (helpCenterTypeChildRequestAPI != null) {
				helpCenterTypeChildRequestAPI.getTicketPostByID(isShowProgressDialog, "", this.getIntent().getStringExtra("id"), nextPage, 100);
			}
		}else{
			if (helpCenterTypeChildRequestAPI != null) {
				helpCenterTypeChildRequestAPI.getTicketPostList(isShowProgressDialog, "", nextPage, 100);
			}
		}
	}

	public void onClick(View v) {
		super.onClick(v);
		try {
			// A configured top-right callback replaces the default of opening
			// LookFeedBackActivity.
			if (v == this.tvRightView) {
				Intent intent = new Intent();
				if(uiConfig != null) {
					HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack = uiConfig.getHelpCenterTopRightBtnCallBack();
					if(helpCenterTopRightBtnCallBack != null) {
						helpCenterTopRightBtnCallBack.onTopRightBtnClick(activity);
					} else {
						intent.setClass(activity, LookFeedBackActivity.class);
						startActivity(intent);
					}
				} else {
					intent.setClass(activity, LookFeedBackActivity.class);
					startActivity(intent);
				}
			} else if (v == this.reminderLayout) {
				reminderLayout.setVisibility(View.GONE);
				searchContentLayout.setVisibility(View.VISIBLE);
				etSearchContent.requestFocus();
				Utils.showSoftInput(activity, etSearchContent);
			} else if (v == this.imgDeleteContent) {
				etSearchContent.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		try {
			// Position 0 and adapter.getCount()+1 are skipped, and the rest shift down by one.
			// With 3 items, positions 1 to 3 open items 0 to 2, while positions 0 and 4 do
			// nothing.
			if(position != 0 && position != adapter.getCount()+1) {
				HelpCenterItem item = adapter.getItem(position-1);
				Intent intent = new Intent();
				intent.putExtra("id", item.getKey());
				intent.putExtra("title", item.getValue());
				intent.setClass(activity, HelpCenterTypeDetailsActivity.class);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(final int resultCode, final String resultMessage, final int _nextPage, final List<HelpCenterItem> helpCenterItemList) {
		// List and adapter changes are posted to the UI thread, because the presenter's callback
		// thread is not assumed.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					listView.onRefreshComplete();
					listView.setFooterViewInvisible();
					if(resultCode == HTTP_OK) {
						// Reads nextPage before it is overwritten below, so a request made at page
						// 1 or -100 replaces the rows and any other page appends them.
						if (nextPage == 1 || nextPage == -100) {
							listItem.clear();
						}
						listItem.addAll(helpCenterItemList);
						// The returned page number drives the next request and the scroll
						// handler's end check.
						nextPage = _nextPage;
						adapter.notifyDataSetChanged();
					} else {
						showInternetRequestNotOkDialog(resultMessage);
					}
				} catch (Exception e) {

				}
			}
		});
	}

	@Override
	public void onError() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only ends the refresh animation and shows a toast; nextPage and the list stay as
				// they were, so the next attempt asks for the same page.
				if(listView != null) {
					listView.onRefreshComplete();
				}
				showInternetErrorToast();
			}
		});
	}

	@Override
	public void onRefresh() {
		nextPage = 1;
		sendRequest(false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		try {
			Utils.hideSoftInput(activity, etSearchContent);
			// Acts when scrolling stops with the last row in view. For example, firstVisibleItem 5
			// and visibleItemCount 7 give lastItem 10, which matches a list of 10 items.
			if (lastItem == (listItem.size()) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Nothing more to load: show the no-data footer and hide it after 1000 ms. The
				// hide is posted back to the UI thread because a TimerTask runs on the Timer's own
				// thread.
				if (nextPage == -100 || nextPage == 1) {
					listView.setFooterViewNoData();
					if (timer != null) {
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										listView.setFooterViewInvisibleWithAnim();
									}
								});
							}
						}, 1000);
					}
				} else {
					// Otherwise show the loading footer and fetch page nextPage without a dialog;
					// onSuccess appends because nextPage is neither 1 nor -100.
					listView.setFooterViewLoadingData();
					sendRequest(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount - 2;
	}
}
