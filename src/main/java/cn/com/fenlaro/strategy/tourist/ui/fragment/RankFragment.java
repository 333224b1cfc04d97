package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.widget.BaseAdapter;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.RankBean;
import cn.com.fenlaro.strategy.tourist.ui.adapter.RankAdapter;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenic spots in rank order, ten a page, with their rank column. With the argument "type"
 * "collection" it lists the logged-in user's collected spots instead, without the rank column.
 * A collection changed on the spot's screen ("updaterank") reads it again.
 */
public class RankFragment extends PageFragment {

    private boolean isCollection;
    private List<RankBean> rankBeans;

    @Override
    protected void loadView() {
        isCollection = getArguments() != null && "collection".equals(getArguments().getString("type"));
        super.loadView();
    }

    @Override
    int layout() {
        return R.layout.fragment_rank;
    }

    @Override
    BaseAdapter newAdapter() {
        rankBeans = new ArrayList<>();
        RankAdapter rankAdapter = new RankAdapter(rankBeans, getContext());
        rankAdapter.setShow(!isCollection);
        return rankAdapter;
    }

    @Override
    void request(String pageNum) {
        if (isCollection) {
            httpModel.getCollection(pageNum, 10001);
        } else {
            httpModel.getRankList(pageNum, 10001);
        }
    }

    @Override
    void add(String row) {
        rankBeans.add(JSON.parseObject(row, RankBean.class));
    }

    @Override
    boolean reloadsOn(String event) {
        return event.equals("updaterank");
    }
}
