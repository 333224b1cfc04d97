/*
 * Assigns the avatar, name and signature views of a MyFollowAdapter.ViewHolder by id from one item
 * view, and clears all three on unbind.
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

public class MyFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFollowAdapter.ViewHolder target;

  @UiThread
  public MyFollowAdapter$ViewHolder_ViewBinding(MyFollowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the quoted field, if its id is missing from the item
    // layout or the view is of another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.myfollow_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.myfollow_name, "field 'name'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.myfollow_signature, "field 'signature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled here before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.signature = null;
  }
}
