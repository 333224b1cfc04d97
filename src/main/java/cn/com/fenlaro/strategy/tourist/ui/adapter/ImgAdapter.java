/*
 * Adapts a list of image address strings to a grid. Each cell is an ImageView filled by the static
 * ImageSelectUtil.showImg. A tap goes to lookImage on the ImageSelectUtil instance the adapter
 * creates once from its context.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.fenlaro.strategy.tourist.R;

import java.util.List;

/**
 * The image grid of a travel note; a tap shows that image full screen.
 */
public class ImgAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    private ImageSelectUtil imageSelectUtil;

    public ImgAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        imageSelectUtil = new ImageSelectUtil(context);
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
        // The id is just the position, so it moves with the entry if the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The item layout is the ImageView itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_img, viewGroup, false);
        }
        ImageSelectUtil.showImg((ImageView) view, list.get(i));
        // A new listener is set on every bind and captures this call's i, so a recycled cell opens
        // its current image rather than the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectUtil.lookImage(list.get(i));
            }
        });
        return view;
    }
}
