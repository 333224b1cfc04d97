/*
 * Finds the left and right marker views and the avatar ImageView of one food-record row, stores
 * them in a FoodRecordRecyclerAdapter.ViewHolder, and on unbind clears them along with its own
 * holder reference, so a second unbind throws.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class FoodRecordRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodRecordRecyclerAdapter.ViewHolder target;

  @UiThread
  public FoodRecordRecyclerAdapter$ViewHolder_ViewBinding(FoodRecordRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // left and right are looked up as plain View, so any view type works; head must be an
    // ImageView.
    target.left = Utils.findRequiredView(source, R.id.recycler_left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.recycler_right, "field 'right'");
    target.head = Utils.findRequiredViewAsType(source, R.id.recycler_head, "field 'head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodRecordRecyclerAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.head = null;
  }
}
