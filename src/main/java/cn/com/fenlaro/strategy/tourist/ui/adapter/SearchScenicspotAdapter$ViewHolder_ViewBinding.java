/*
 * Looks up the five views of a SearchScenicspotAdapter row by id (image, name, score, level and
 * address) and writes them into its ViewHolder; unbind writes null into all five.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class SearchScenicspotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchScenicspotAdapter.ViewHolder target;

  @UiThread
  public SearchScenicspotAdapter$ViewHolder_ViewBinding(SearchScenicspotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row layout, or a view of another class, makes this throw with the
    // quoted field name, so a layout change that drops one fails on the first row.
    target.img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'name'", TextView.class);
    target.fraction = Utils.findRequiredViewAsType(source, R.id.search_fraction, "field 'fraction'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.search_level, "field 'level'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScenicspotAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.fraction = null;
    target.level = null;
    target.address = null;
  }
}
