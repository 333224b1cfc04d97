/*
 * Lists the trips the person has joined, reusing PeopleHomeFragment's id and layout with its own
 * list, adapter, request and row type. Tapping a row opens the trip's details by its aid.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import cn.com.fenlaro.strategy.tourist.bean.JoinBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.JoinDetailsActivity;
import cn.com.fenlaro.strategy.tourist.ui.adapter.PeopleJoinAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The trips that the person whose id the "id" argument holds has joined, paged as that person's
 * notes are. A row opens the trip's details.
 */
public class PeopleJoinFragment extends PeopleHomeFragment {

    private List<JoinBean> joinBeans;

    @Override
    BaseAdapter newAdapter() {
        joinBeans = new ArrayList<>();
        PeopleJoinAdapter joinAdapter = new PeopleJoinAdapter(joinBeans, getContext());
        joinAdapter.setShow(false);
        // The listener is set again for each new adapter and replaces the last one. The click
        // reads the joinBeans field at that moment, so position indexes the current list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                Constants.goIntent(getContext(), JoinDetailsActivity.class, "aid", joinBeans.get(position).getAid());
            }
        });
        return joinAdapter;
    }

    @Override
    void request(String pageNum) {
        httpModel.getPeopleCj(id, pageNum, 10001);
    }

    @Override
    void add(String row) {
        // Each row's JSON becomes a JoinBean in the same list that the adapter shows.
        joinBeans.add(JSON.parseObject(row, JoinBean.class));
    }
}
