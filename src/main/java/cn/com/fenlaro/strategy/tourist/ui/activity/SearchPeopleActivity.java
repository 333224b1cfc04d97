/*
 * Shows a user search screen where the keyboard search action fetches matching people page by page
 * into a list with pull-to-refresh and load-more. A search, a refresh or an EventBus "loading"
 * event sets peopleBeans to null, so loadData restarts at page 1 with a fresh adapter. Load-more
 * keeps the list and requests the current pageNum. Replies arrive in doResult, which appends
 * parsed rows, advances the page and stops the indicators; onErr only stops them and shows a
 * toast.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.PeopleBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.MyFollowAdapter;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchPeopleActivity extends BaseActivity implements RequestCallbackListener {
    /**
     * Results shown by the adapter; null tells loadData to start over at page 1 with a new list
     * and adapter.
     */
    private List<PeopleBean> peopleBeans;
    private MyFollowAdapter adapter;
    /**
     * Built with this activity, which implements RequestCallbackListener; replies to its requests
     * are handled in doResult and onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchpeople);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("搜索用户");
        getStatusBarHeight(findViewById(R.id.toplinear));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())){
                        showToast("请输入要搜索的内容");
                    }else {
                        peopleBeans = null;
                        loadData();
                        hideSoftKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Schedules the indicator to stop after 20000 ms in case no reply arrives;
                // doResult and onErr stop it at once when a reply comes.
                refreshlayout.finishRefresh(20000);
                // Unlike the search action, refresh does not check for empty input, so it reloads
                // with whatever text is in the field, even none.
                peopleBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A new adapter is bound to the new list, because the old adapter still holds the
        // discarded one.
        if (peopleBeans == null) {
            pageNum = 1;
            peopleBeans = new ArrayList<>();
            adapter = new MyFollowAdapter(peopleBeans, this);
            listView.setAdapter(adapter);
        }
        // The raw, untrimmed field text is sent; 10001 is the key doResult checks before handling
        // the rows.
        httpModel.searchUser(editText.getText().toString(), String.valueOf(pageNum), 10001);
    }


    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * When code is "1" and the key is 10001, each row becomes a PeopleBean appended to the list.
     * Any exception from parsing or a missing field ends in the same network toast as onErr, and
     * any other key is ignored.
     */
    @Override
    public void doResult(String str, int key) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject data = new JSONObject(str);
            if (data.getString("code").equals("1")) {
                if (key == 10001) {
                    JSONArray array = data.getJSONObject("data").getJSONArray("rows");
                    for (int i = 0; i < array.length(); i++) {
                        PeopleBean item = JSON.parseObject(array.getString(i), PeopleBean.class);
                        peopleBeans.add(item);
                    }
                    adapter.notifyDataSetChanged();
                    // A reply of 10 or more rows counts as a full page: with pageNum 1 and 10
                    // rows, the next load-more asks for page 2. If page 2 returns 4 rows, the list
                    // holds 14 and load-more is shut off.
                    if (array.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            } else {
                // For any other code the server's msg text is shown and the list is left
                // unchanged.
                showToast(data.getString("msg"));
            }
        } catch (Exception ex) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String str) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    /**
     * 处理event事件
     *
     * @param event 事件
     */
    @Subscribe
    public void handleEvent(String event) {
        // A "loading" event restarts the search from page 1 with the current field text; every
        // other string is ignored.
        if (event.equals("loading")) {
            peopleBeans = null;
            loadData();
        }
    }
}
