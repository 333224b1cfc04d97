/*
 * Turns PeopleBean entries into rows of avatar, name and signature, and reuses views through a
 * ViewHolder stored as each row's tag. The list is held by reference, so a caller that changes it
 * must call notifyDataSetChanged for the rows to follow.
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
import cn.com.fenlaro.strategy.tourist.bean.PeopleBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.util.List;

/**
 * User rows (avatar, name, signature) of the follow list and the user search; a tap opens that
 * user's profile.
 */
public class MyFollowAdapter extends BaseAdapter {
    private List<PeopleBean> list;
    private Context context;

    public MyFollowAdapter(List<PeopleBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        ViewHolder holder;
        // A null view means there is no row to reuse, so it is inflated and its holder is bound
        // once and tagged; otherwise the tag holds the holder made at inflation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_myfollow, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PeopleBean bean = list.get(i);
        ImageSelectUtil.showImg(holder.head, bean.getHeadUrl());
        holder.name.setText(bean.getUserName());
        // Every field is set on each bind, so no text from an earlier user is left on a reused
        // row.
        holder.signature.setText(bean.getSignature());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends PeopleBean.getId under "id"; JoinDetailsAdapter uses the same key with a
                // user id from its own bean.
                Constants.goIntent(context, PeopleDetailsActivity.class, "id", bean.getId());
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.myfollow_head)
        ImageView head;
        @BindView(R.id.myfollow_name)
        TextView name;
        @BindView(R.id.myfollow_signature)
        TextView signature;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
