/*
 * Lists user posts, each row showing the poster's avatar, name, time and content from a
 * ScenicBean. getView reuses a recycled row and its tagged ViewHolder when one is offered, and
 * otherwise inflates item_scenic and tags a new holder. Tapping the avatar starts
 * PeopleDetailsActivity with the bean's user id under key "id".
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.ScenicBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.util.List;

public class ScenicAdapter extends BaseAdapter {
    private List<ScenicBean> scenicBeans;
    private Context context;

    public ScenicAdapter(List<ScenicBean> scenicBeans, Context context) {
        this.scenicBeans = scenicBeans;
        this.context = context;
    }


    @Override
    public int getCount() {
        return scenicBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return scenicBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle, so a holder is created once per inflated
        // row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_scenic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // scenicBean is fixed for this bind and captured by the avatar listener below, so a tap
        // opens the user of the bean the row last showed.
        ScenicBean scenicBean = scenicBeans.get(position);
        ImageSelectUtil.showImg(holder.head, scenicBean.getHeadUrl());
        holder.name.setText(scenicBean.getUserName());
        holder.time.setText(scenicBean.getTime());
        holder.content.setText(scenicBean.getContent());

        // A fresh listener on every bind replaces the one a reused row carried, keeping taps tied
        // to the current bean.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, PeopleDetailsActivity.class, "id", scenicBean.getUserId());
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.userName)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
