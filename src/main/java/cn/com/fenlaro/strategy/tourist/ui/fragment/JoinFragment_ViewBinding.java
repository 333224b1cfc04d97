/*
 * Adds the search box's click to what PageFragment_ViewBinding binds, and removes it on unbind
 * before the superclass clears its part.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

/**
 * PageFragment's fields, then the search box's click.
 */
public class JoinFragment_ViewBinding extends PageFragment_ViewBinding {
  private JoinFragment target;

  /**
   * Holds the search view so that unbind can drop its listener.
   */
  private View view7f0900a6;

  @UiThread
  public JoinFragment_ViewBinding(final JoinFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join_search, "method 'onClick'");
    view7f0900a6 = view;
    // Debounced: taps that come before its re-enable has run are ignored, and the rest call
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;

    super.unbind();
  }
}
