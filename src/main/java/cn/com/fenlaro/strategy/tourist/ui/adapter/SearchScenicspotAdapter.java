package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class SearchScenicspotAdapter extends BaseAdapter {
    private List<cn.com.fenlaro.strategy.tourist.bean.ScenicspotBean> list;

    public SearchScenicspotAdapter(List<cn.com.fenlaro.strategy.tourist.bean.ScenicspotBean> list, Context context, String type) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return new View(viewGroup.getContext());
    }
}
