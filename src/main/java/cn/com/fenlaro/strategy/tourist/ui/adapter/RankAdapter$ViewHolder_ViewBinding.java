/*
 * Connects a RankAdapter row holder to the eleven views of one ranking row by id: two images,
 * seven text views and two linear layouts. The constructor sets each holder field from source, and
 * unbind, allowed once, nulls the same fields after detaching the holder.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RankAdapter.ViewHolder target;

    @UiThread
    public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.rank_img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'name'", TextView.class);
        target.fraction = Utils.findRequiredViewAsType(source, R.id.rank_fraction, "field 'fraction'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.rank_level, "field 'level'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.rank_address, "field 'address'", TextView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank_rank, "field 'rank'", TextView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.rank_collection, "field 'collection'", TextView.class);
        target.talk = Utils.findRequiredViewAsType(source, R.id.rank_talk, "field 'talk'", TextView.class);
        // right and collectionlinear are fetched as LinearLayout, so the layout must declare them
        // as that class or the lookup throws.
        target.right = Utils.findRequiredViewAsType(source, R.id.rank_right, "field 'right'", LinearLayout.class);
        // Ids and field names differ here (rank_collection_linear to collectionlinear,
        // rank_collection_image to collectionImg), so renaming either side must keep this pairing.
        target.collectionlinear = Utils.findRequiredViewAsType(source, R.id.rank_collection_linear, "field 'collectionlinear'", LinearLayout.class);
        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.rank_collection_image, "field 'collectionImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankAdapter.ViewHolder target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; the two lists must stay in step.
        target.img = null;
        target.name = null;
        target.fraction = null;
        target.level = null;
        target.address = null;
        target.rank = null;
        target.collection = null;
        target.talk = null;
        target.right = null;
        target.collectionlinear = null;
        target.collectionImg = null;
    }
}
