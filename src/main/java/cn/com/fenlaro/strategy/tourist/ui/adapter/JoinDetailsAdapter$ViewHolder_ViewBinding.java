/*
 * Fills the head and name fields of a JoinDetailsAdapter.ViewHolder from the item view by id, and
 * empties them again on unbind.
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

public class JoinDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinDetailsAdapter.ViewHolder target;

  @UiThread
  public JoinDetailsAdapter$ViewHolder_ViewBinding(JoinDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.head = Utils.findRequiredViewAsType(source, R.id.joindetails_item_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.joindetails_item_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
  }
}
