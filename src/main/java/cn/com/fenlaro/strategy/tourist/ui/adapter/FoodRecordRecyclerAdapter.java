/*
 * Feeds a RecyclerView a row of avatars from a list of FoodRecordRecyclerBean, where tapping an
 * avatar opens PeopleDetailsActivity for that user's id. onCreateViewHolder inflates a row and
 * binds its views. onBindViewHolder picks which of the two marker views to show from the position:
 * left on the first item, right on the last, neither in between.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.FoodRecordRecyclerBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.PeopleDetailsActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.util.List;

public class FoodRecordRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in, so later changes by the caller show after the adapter is notified.
     */
    private List<FoodRecordRecyclerBean> foodRecordRecyclerBeans;
    private Context context;

    public FoodRecordRecyclerAdapter(List<FoodRecordRecyclerBean> foodRecordRecyclerBeans, Context context) {
        this.foodRecordRecyclerBeans = foodRecordRecyclerBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_foodrecord_recycler, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        final FoodRecordRecyclerBean foodRecordRecyclerBean = foodRecordRecyclerBeans.get(position);
        // With three items, position 0 shows left, position 2 shows right and position 1 shows
        // neither. With one item, position 0 takes the first branch, so only left shows. Each
        // branch sets both views because holders are reused.
        if (position == 0) {
            viewHolder.left.setVisibility(View.VISIBLE);
            viewHolder.right.setVisibility(View.GONE);
        } else if (position == foodRecordRecyclerBeans.size() - 1) {
            viewHolder.right.setVisibility(View.VISIBLE);
            viewHolder.left.setVisibility(View.GONE);
        } else {
            viewHolder.left.setVisibility(View.GONE);
            viewHolder.right.setVisibility(View.GONE);
        }
        ImageSelectUtil.showImg(viewHolder.head, foodRecordRecyclerBean.getHeaderUrl());
        // The listener is set again on each bind so a reused holder opens the user of its current
        // item.
        viewHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, PeopleDetailsActivity.class, "id", foodRecordRecyclerBean.getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return foodRecordRecyclerBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_left)
        View left;
        @BindView(R.id.recycler_right)
        View right;
        @BindView(R.id.recycler_head)
        ImageView head;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
