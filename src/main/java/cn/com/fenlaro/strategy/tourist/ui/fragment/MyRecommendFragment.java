/*
 * Shows a paged list of CommunityBean posts that HttpModel.getMyCo fetches, with pull-to-refresh,
 * load-more and an empty-state view. onCreateView binds the views, loadView wires the refresh and
 * load-more gestures, and loadData requests page pageNum. doResult handles request code 10001 by
 * appending parsed rows to communityBeans, updating the nodata view on page 1, and either
 * advancing pageNum or turning off load-more. A refresh sets communityBeans to null, so loadData
 * builds a new list and adapter and starts again at page 1. communityBeans and adapter are shared
 * by loadData and doResult, so loadData must run before a reply is handled.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.CommunityAdapter;
import cn.com.fenlaro.strategy.tourist.util.base.BaseFragment;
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

public class MyRecommendFragment extends BaseFragment implements RequestCallbackListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Replies to requests made through HttpModel come back to this fragment's doResult and onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Next page to request. It is reset to 1 with a new list and goes up only after a full page.
     */
    int pageNum = 1;
    CommunityAdapter adapter;
    /**
     * Null means the list must be rebuilt. loadData then creates it along with a new adapter.
     */
    List<CommunityBean> communityBeans;
    View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_myrecommend, null);
        // Views must be bound before loadView and loadData touch them.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 20000 ms delay is a fallback for closing the spinner. doResult and onErr
                // normally close it first.
                refreshLayout.finishRefresh(20000);
                // Dropping the list forces loadData to rebuild it and request page 1 again.
                communityBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(20000);
                // Keeps the current list and pageNum, so the next page is appended.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (communityBeans == null) {
            pageNum = 1;
            communityBeans = new ArrayList<>();
            // The adapter and doResult share one list object, so rows added there appear after
            // notifyDataSetChanged.
            adapter = new CommunityAdapter(communityBeans, getContext());
            adapter.setHome(true);
            listView.setAdapter(adapter);
        }
        // The request code 10001 must match the value that doResult tests.
        httpModel.getMyCo(String.valueOf(pageNum), 10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both indicators are stopped first, so they close even when parsing throws.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // Only code "1" counts as success. Any other code shows the server's msg text.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("rows");
                    CommunityBean bean;
                    for (int i = 0; i < array.length(); i++) {
                        bean = JSON.parseObject(array.getString(i), CommunityBean.class);
                        communityBeans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // Page 1 hides the empty-state view when it brings at least one row and shows
                    // it otherwise. Later pages leave it as it is.
                    if (pageNum == 1 && communityBeans.size() > 0) {
                        nodata.setVisibility(View.GONE);
                    } else if (pageNum == 1) {
                        nodata.setVisibility(View.VISIBLE);
                    }
                    // Ten rows make a full page. For example, 10 rows move pageNum from 1 to 2,
                    // while 4 rows keep it and mark that there is no more data.
                    if (array.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Bad JSON, missing keys or a null list all end in this generic toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errorMessage) {
        try {
            // Exceptions raised while closing the indicators or toasting are ignored.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
