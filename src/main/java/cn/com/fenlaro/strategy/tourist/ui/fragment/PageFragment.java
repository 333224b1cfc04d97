package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.base.BaseFragment;
import cn.com.fenlaro.strategy.tourist.util.http.HttpModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list read ten rows a page with request code 10001: refresh restarts at page 1 and load-more
 * appends. The rows' flags are the user's, so a login or sign-out reads it again, as does each
 * event that reloadsOn names. Subclasses give the layout, the adapter, the request and the rows.
 */
public abstract class PageFragment extends BaseFragment implements RequestCallbackListener {

    View contentView;
    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    HttpModel httpModel = new HttpModel(this);
    int pageNum = 1;
    BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(layout(), null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(20000);
                adapter = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A null adapter is a first load or a reload: a new list from page 1.
        if (adapter == null) {
            pageNum = 1;
            adapter = newAdapter();
            listView.setAdapter(adapter);
        }
        request(String.valueOf(pageNum));
    }

    abstract int layout();

    /**
     * A new empty list and the adapter that shows it.
     */
    abstract BaseAdapter newAdapter();

    abstract void request(String pageNum);

    /**
     * Adds one row of the reply to the list.
     */
    abstract void add(String row);

    /**
     * Whether another screen's event changed what this list shows.
     */
    boolean reloadsOn(String event) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                JSONArray array = jsonObject.getJSONObject("data").getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    add(array.getString(i));
                }
                adapter.notifyDataSetChanged();
                // A full page of 10 means more may follow.
                if (array.length() >= 10) {
                    pageNum++;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errorMessage) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    /**
     * OtherFragment clears the user on "signout"; the lower priority makes this run after it.
     */
    @Subscribe(priority = -1)
    public void handleEvent(String event) {
        if (event.equals("loading") || event.equals("signout") || reloadsOn(event)) {
            adapter = null;
            loadData();
        }
    }
}
