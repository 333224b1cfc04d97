/*
 * Fills PageFragment's hooks for the group-trip list. It inflates fragment_join, builds a
 * PeopleJoinAdapter over a new JoinBean list, requests pages with code 10001 and parses each row
 * with fastjson. It also adds a row tap on PageFragment's listView and a click on the search box.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.OnClick;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.JoinBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.JoinDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.activity.SearchScenicSpotActivity;
import cn.com.fenlaro.strategy.tourist.ui.adapter.PeopleJoinAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * All group trips, newest first, ten a page. A row opens the trip; the search box opens
 * the scenic spot search. A trip posted or joined ("updatajoin") reloads the list.
 */
public class JoinFragment extends PageFragment {

    private List<JoinBean> joinBeans;

    @Override
    protected void loadView() {
        super.loadView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes joinBeans directly, the list the adapter was built on, and
                // the row's aid goes under the "aid" key.
                Constants.goIntent(getContext(), JoinDetailsActivity.class, "aid", joinBeans.get(position).getAid());
            }
        });
    }

    @Override
    int layout() {
        return R.layout.fragment_join;
    }

    @Override
    BaseAdapter newAdapter() {
        // Replaced with each new adapter, so the row click and add use the list of the latest
        // adapter.
        joinBeans = new ArrayList<>();
        return new PeopleJoinAdapter(joinBeans, getContext());
    }

    @Override
    void request(String pageNum) {
        httpModel.getJoinList(pageNum, 10001);
    }

    @Override
    void add(String row) {
        joinBeans.add(JSON.parseObject(row, JoinBean.class));
    }

    @Override
    boolean reloadsOn(String event) {
        return event.equals("updatajoin");
    }

    @OnClick(R.id.join_search)
    public void onClick(View view) {
        Constants.goIntent(getContext(), SearchScenicSpotActivity.class);
    }
}
