/*
 * Shows ScenicspotBean search results, one row each: image, name, score, a combined
 * tickets-and-level line and the address. Rows are reused through a tagged ViewHolder. A tap
 * starts ScenicActivity with the row's sid under the "sid" key. The constructor stores the type it
 * is given along with the list and the context.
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
import cn.com.fenlaro.strategy.tourist.bean.ScenicspotBean;
import cn.com.fenlaro.strategy.tourist.ui.activity.ScenicActivity;
import cn.com.fenlaro.strategy.tourist.util.Constants;

import java.util.List;

/**
 * Scenic spots found by a search; a tap on a row opens the spot.
 */
public class SearchScenicspotAdapter extends BaseAdapter {
    private List<ScenicspotBean> scenicspotBeans;
    private Context context;
    /**
     * Handed in by SearchScenicSpotActivity from its intent.
     */
    private String type;

    public SearchScenicspotAdapter(List<ScenicspotBean> scenicspotBeans, Context context, String type) {
        this.scenicspotBeans = scenicspotBeans;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return scenicspotBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return scenicspotBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates a row and binds a holder only when there is no row to reuse; reused rows fetch
        // their holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_searchscenicspot, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ScenicspotBean bean = scenicspotBeans.get(position);
        ImageSelectUtil.showImg(holder.img, bean.getImg());
        holder.name.setText(bean.getName());
        holder.fraction.setText(bean.getScore());
        // Tickets and level share one view, joined by two spaces: tickets "60" and level "5A" show
        // as "60  5A".
        holder.level.setText(bean.getTickets() + "  " + bean.getLevel());
        holder.address.setText(bean.getAdd());
        // Replaced on every bind so the listener captures this row's bean, not the one a recycled
        // view showed earlier.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, ScenicActivity.class, "sid", bean.getSid());
            }
        });
        return view;
    }

    /**
     * Each field matches one id in item_searchscenicspot; the binding class throws on the first
     * row if an id goes missing.
     */
    class ViewHolder {
        @BindView(R.id.search_img)
        ImageView img;
        @BindView(R.id.search_name)
        TextView name;
        @BindView(R.id.search_fraction)
        TextView fraction;
        @BindView(R.id.search_level)
        TextView level;
        @BindView(R.id.search_address)
        TextView address;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
