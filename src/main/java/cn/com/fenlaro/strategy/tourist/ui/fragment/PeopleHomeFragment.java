/*
 * Lists the travel notes of the person whose id arrives in the "id" argument, ten a page. It fills
 * PageFragment's hooks: it reads the id, makes the list and its adapter, asks for a page and
 * parses each row.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.widget.BaseAdapter;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.CommunityAdapter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel notes of the person whose id the "id" argument holds, ten a page. PeopleJoinFragment
 * pages that person's trips the same way.
 */
public class PeopleHomeFragment extends PageFragment {

    String id;
    private List<CommunityBean> communityBeans;

    @Override
    protected void loadView() {
        // This runs before super.loadView, and onCreateView calls loadView before loadData, so the
        // first request already has the id.
        id = getArguments().getString("id");
        super.loadView();
    }

    @Override
    int layout() {
        return R.layout.fragment_myrank;
    }

    @Override
    BaseAdapter newAdapter() {
        // Each reload gets a new list, which add then fills.
        communityBeans = new ArrayList<>();
        CommunityAdapter communityAdapter = new CommunityAdapter(communityBeans, getContext());
        communityAdapter.setShow(false);
        return communityAdapter;
    }

    @Override
    void request(String pageNum) {
        httpModel.getPeopleTravelList(id, pageNum, 10001);
    }

    @Override
    void add(String row) {
        communityBeans.add(JSON.parseObject(row, CommunityBean.class));
    }
}
