/*
 * Connects the single text field of a TipsAdapter.ViewHolder to its view by id, and disconnects it
 * on unbind.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class TipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsAdapter.ViewHolder target;

  @UiThread
  public TipsAdapter$ViewHolder_ViewBinding(TipsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the item layout lacks that id or the view there is not a
    // TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
