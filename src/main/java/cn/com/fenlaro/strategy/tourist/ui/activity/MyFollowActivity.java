/*
 * Lists the people the user follows, page by page. peopleBeans doubles as a reset flag: when it is
 * null, loadData starts a new list and adapter at page 1; otherwise it fetches page pageNum and
 * appends to the list. Pull-to-refresh nulls it and reloads, while load-more just calls loadData
 * again. doResult appends each reply, moves pageNum on only after a full page of ten, and
 * otherwise tells the layout there is no more data.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.PeopleBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.MyFollowAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的关注: the people the user follows, ten a page, and a button to search for more.
 */
public class MyFollowActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    HttpModel httpModel = new HttpModel(this);
    private List<PeopleBean> peopleBeans;
    private MyFollowAdapter adapter;
    int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfollow);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("我的关注");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 20000 ms given here only caps the spinner; doResult and onErr close it as
                // soon as a reply arrives.
                refreshlayout.finishRefresh(20000);
                // Dropping the list makes loadData rebuild the list, the adapter and the page
                // number from scratch.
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
        if (peopleBeans == null) {
            pageNum = 1;
            peopleBeans = new ArrayList<>();
            // A new adapter is built over the new list, since the old one was given the list that
            // has just been dropped.
            adapter = new MyFollowAdapter(peopleBeans, this);
            listView.setAdapter(adapter);
        }
        httpModel.getMyFollow(String.valueOf(pageNum), 10001);
    }

    @OnClick(R.id.myfollow_search)
    public void onClick(View view) {
        Constants.goIntent(this, SearchPeopleActivity.class);
    }

    @Override
    public void doResult(String str, int key) {
        try {
            // Both spinners are closed on every reply, whichever of them started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject data = new JSONObject(str);
            if (data.getString("code").equals("1")) {
                JSONArray array = data.getJSONObject("data").getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    peopleBeans.add(JSON.parseObject(array.getString(i), PeopleBean.class));
                }
                adapter.notifyDataSetChanged();
                // Example: page 1 with 10 rows sets pageNum to 2, and page 2 with 7 rows stops
                // load-more. A final page of exactly ten is only found to be the end when the next
                // request returns fewer rows.
                if (array.length() >= 10) {
                    pageNum++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A refusal keeps pageNum and the list, so the next load-more asks for the same
                // page again.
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
}
