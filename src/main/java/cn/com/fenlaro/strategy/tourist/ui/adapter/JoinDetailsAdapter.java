/*
 * Adapts JoinDetailsBean entries for a grid of participants and reuses cell views through a
 * ViewHolder kept in each view's tag. Every bind loads the avatar address through
 * ImageSelectUtil.showImg and sets the user name. It also replaces the click listener so that it
 * opens PeopleDetailsActivity for the current row's user.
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
import cn.com.fenlaro.strategy.tourist.bean.JoinDetailsBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.util.List;

/**
 * The participants of a group trip, avatar and name in each grid cell; a tap opens the person.
 */
public class JoinDetailsAdapter extends BaseAdapter {
    private List<JoinDetailsBean> joinDetailsBeans;
    private Context context;

    public JoinDetailsAdapter(List<JoinDetailsBean> joinDetailsBeans, Context context) {
        this.joinDetailsBeans = joinDetailsBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return joinDetailsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return joinDetailsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a fresh inflation builds a holder and runs the id lookups; a reused view brings its
        // holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_joindetails, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final JoinDetailsBean bean = joinDetailsBeans.get(position);
        ImageSelectUtil.showImg(holder.head, bean.getHeadUrl());
        holder.name.setText(bean.getUserName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id goes under the "id" key, the same key MyFollowAdapter fills from
                // PeopleBean.getId.
                Constants.goIntent(context, PeopleDetailsActivity.class, "id", bean.getUserId());
            }
        });
        return view;
    }

    /**
     * The fields are package-private so that the binding class can assign them directly.
     */
    class ViewHolder {
        @BindView(R.id.joindetails_item_head)
        ImageView head;
        @BindView(R.id.joindetails_item_name)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
