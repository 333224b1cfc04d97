/*
 * Supplies PageFragment's hooks for the travel-note list: the layout, the adapter, the page
 * request, row parsing and the events that reload. It adds its own request, 10002, for the
 * horizontal people row. doResult handles that reply and passes every other code on to
 * PageFragment. The people list is made once, while each newAdapter call makes a new note list.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;
import cn.com.fenlaro.strategy.tourist.bean.FoodRecordRecyclerBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.SearchPeopleActivity;
import cn.com.fenlaro.strategy.tourist.ui.adapter.CommunityAdapter;
import cn.com.fenlaro.strategy.tourist.ui.adapter.FoodRecordRecyclerAdapter;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The 游记 tab: a row of people (request 10002) over the travel notes, ten a page. Refresh reads
 * both again; load-more appends notes. A like or follow made on another screen reads it again.
 */
public class HomeFragment extends PageFragment {

    @BindView(R.id.home_people)
    RecyclerView recyclerView;

    private List<CommunityBean> communityBeans;
    /**
     * Never reassigned: peopleAdapter holds this same list, so doResult clears and refills it in
     * place.
     */
    private List<FoodRecordRecyclerBean> people = new ArrayList<>();
    private FoodRecordRecyclerAdapter peopleAdapter;

    @Override
    protected void loadView() {
        super.loadView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        peopleAdapter = new FoodRecordRecyclerAdapter(people, getContext());
        recyclerView.setAdapter(peopleAdapter);
    }

    @Override
    protected void loadData() {
        // The people row comes again with page 1.
        if (adapter == null) {
            // Goes out as 10002, beside the notes request, which this class sends as 10001.
            httpModel.getPeople(10002);
        }
        super.loadData();
    }

    @Override
    int layout() {
        return R.layout.fragment_home;
    }

    @Override
    BaseAdapter newAdapter() {
        // A new list for each new adapter; add writes into the list held by the latest adapter.
        communityBeans = new ArrayList<>();
        return new CommunityAdapter(communityBeans, getContext());
    }

    @Override
    void request(String pageNum) {
        httpModel.getTravelList(pageNum, 10001);
    }

    @Override
    void add(String row) {
        // Each row arrives as one JSON object string, which fastjson maps to a CommunityBean.
        communityBeans.add(JSON.parseObject(row, CommunityBean.class));
    }

    @Override
    boolean reloadsOn(String event) {
        return event.equals("RecommendUpdata") || event.equals("RecommendFollow");
    }

    @OnClick(R.id.home_search)
    public void onClick(View view) {
        Constants.goIntent(getContext(), SearchPeopleActivity.class);
    }

    @Override
    public void doResult(String result, int requestCode) {
        // Every other reply, including the 10001 note pages, goes to PageFragment.
        if (requestCode != 10002) {
            super.doResult(result, requestCode);
            return;
        }
        try {
            // Expects {"data":{"rows":[...]}}; two objects in rows give two people and replace the
            // previous row.
            JSONArray array = new JSONObject(result).getJSONObject("data").getJSONArray("rows");
            people.clear();
            for (int i = 0; i < array.length(); i++) {
                people.add(JSON.parseObject(array.getString(i), FoodRecordRecyclerBean.class));
            }
            peopleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }
}
