/*
 * Shows a paged list of community posts for the signed-in user, with the title and the request
 * chosen by the "type" intent extra. onCreate binds the views, then loadView sets the title and
 * the load-more listener, and loadData asks for the current page with request code 10001. The HTTP
 * layer answers through doResult or onErr. doResult appends the parsed rows to one shared list
 * that backs the adapter and advances pageNum, so each pull for more fetches the next page.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.CommunityAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLikeActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    CommunityAdapter adapter;
    private String type;
    HttpModel httpModel = new HttpModel(this);
    List<CommunityBean> communityBeans;
    /**
     * Page to request next. It starts at 1 and rises only after a full page of 10 or more rows
     * arrives.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomment);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        // The extra must be present, because every later branch calls equals on it. "0" titles the
        // screen as the user's comments, "1" as liked travel notes, and any other value as the
        // user's own travel notes.
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            title.setText("我的评论");
        } else if (type.equals("1")) {
            title.setText("点赞游记");
        } else {
            title.setText("我的游记");
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the load-more indicator after 20000 ms as a fallback; doResult and onErr
                // close it at once when a reply comes.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs on the first call only. It creates the list and adapter once, so later pages are
        // appended to the same list instead of replacing it.
        if (communityBeans == null) {
            pageNum = 1;
            communityBeans = new ArrayList<>();
            adapter = new CommunityAdapter(communityBeans, this);
            listView.setAdapter(adapter);
        }
        if (type.equals("0")) {
        } else if (type.equals("1")) {
            // Both requests pass the page number as a string and use request code 10001, which
            // doResult checks for.
            httpModel.getMyDz(pageNum + "", 10001);
        } else {
            httpModel.getPeopleTravelList(Constants.user.getId(), pageNum + "", 10001);
        }
    }

    @Override
    public void doResult(String requstRes, int block) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(requstRes);
            if (jsonObject.getString("code").equals("1")) {
                if (block == 10001) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CommunityBean communityBean = JSON.parseObject(jsonArray.getString(i)
                                , CommunityBean.class);
                        communityBeans.add(communityBean);
                    }
                    adapter.notifyDataSetChanged();
                    // A page of 10 or more rows means more may follow. With 10 rows, pageNum goes
                    // from 1 to 2; with 7 rows it stays the same and the footer shows that there
                    // is no more data.
                    if (jsonArray.length() >= 10){
                        pageNum++;
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Any parse failure or missing key ends up here and is shown as a network complaint.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errStr) {
        // Stops both indicators so the list can be used again; any exception thrown while showing
        // the toast is ignored.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
