/*
 * Feeds a list widget from a list of menu beans, one row per bean showing its title and drawable
 * resource. getView inflates a row only when no recycled view is offered, attaches a ViewHolder to
 * it as the view's tag, and takes that tag back on later calls, so each row's views are looked up
 * once. The list is kept by reference, so changes the caller makes to it show on the next redraw.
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

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.OthereMenuBean;

import java.util.List;

public class OtherMenuAdapter extends BaseAdapter {
    private List<OthereMenuBean> othereMenuBeans;
    private Context context;

    public OtherMenuAdapter(List<OthereMenuBean> othereMenuBeans, Context context) {
        this.othereMenuBeans = othereMenuBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return othereMenuBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return othereMenuBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null parent means the row root gets no layout params from the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_othermenu, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OthereMenuBean bean = othereMenuBeans.get(position);
        holder.title.setText(bean.getTitle());
        holder.img.setImageResource(bean.getDrawable());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.other_item_text)
        TextView title;
        @BindView(R.id.other_item_img)
        ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
