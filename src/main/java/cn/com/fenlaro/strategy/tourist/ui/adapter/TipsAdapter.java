/*
 * Adapts a list of strings for a RecyclerView, one TextView per item, with views created and
 * rebound by the RecyclerView's own recycling.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.fenlaro.strategy.tourist.R;

import java.util.List;

/**
 * The level tags of a scenic spot, one small label each, in a horizontal row.
 */
public class TipsAdapter extends RecyclerView.Adapter {
    private List<String> tips;
    private Context context;

    public TipsAdapter(List<String> tips, Context context) {
        this.tips = tips;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the item the parent's layout params without
        // adding it; RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tips, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The class extends the raw RecyclerView.Adapter, so holders arrive as the base type and must
     * be cast to this ViewHolder to reach text.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).text.setText(tips.get(position));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tips_text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
