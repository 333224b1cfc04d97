/*
 * Shows a paged list of RankBean rows that HttpModel.getMyCoJ fetches, with pull-to-refresh and
 * load-more from SmartRefreshLayout. onCreateView binds the views, loadView wires both gestures,
 * and loadData asks for page pageNum. The reply comes back in doResult under request code 10001,
 * which appends the parsed rows to rankBeans and advances pageNum. A refresh sets rankBeans to
 * null, so the next loadData builds a new list and adapter and starts again from page 1. rankBeans
 * and adapter are shared by loadData and doResult, so loadData must have created them before any
 * reply is handled.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.RankBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.RankAdapter;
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

public class MyCJoinDetailsFragment extends BaseFragment implements RequestCallbackListener {

    View contentView;
    Unbinder unbinder;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * HttpModel gets this fragment as its callback, so replies arrive in doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Next page to request. It is reset to 1 when the list is rebuilt and rises only after a full
     * page comes back.
     */
    int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_myrank, null);
        // Binding must come before loadView and loadData, because both use refreshLayout and
        // listView.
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
                // The 20000 ms delay only closes the spinner if no answer comes. doResult and
                // onErr close it sooner.
                refreshLayout.finishRefresh(20000);
                // Clearing the list makes loadData rebuild it and restart at page 1.
                rankBeans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(20000);
                // The list is kept, so this requests the current pageNum and its rows are
                // appended.
                loadData();
            }
        });
    }

    private List<RankBean> rankBeans;
    private RankAdapter adapter;

    @Override
    protected void loadData() {
        if (rankBeans == null) {
            pageNum = 1;
            rankBeans = new ArrayList<>();
            // The adapter holds the same list object that doResult appends to, so
            // notifyDataSetChanged is enough to show new rows.
            adapter = new RankAdapter(rankBeans, getContext());
            adapter.setShow(false);
            listView.setAdapter(adapter);
        }
        // 10001 is the request code that doResult checks before it parses rows.
        httpModel.getMyCoJ(String.valueOf(pageNum), 10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both indicators stop whatever the outcome, before any parsing can fail.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array = jsonObject.getJSONObject("data").getJSONArray("rows");
                    RankBean bean;
                    for (int i = 0; i < array.length(); i++) {
                        bean = JSON.parseObject(array.getString(i), RankBean.class);
                        rankBeans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // Ten rows count as a full page. For example, 10 rows move pageNum from 1 to
                    // 2, while 7 rows leave it unchanged and turn off load-more.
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
            // Parse errors, missing fields or a null list all end in this generic toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errorMessage) {
        try {
            // Any exception thrown while closing the indicators or showing the toast is swallowed.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }
}
