/*
 * Extends PageFragment_ViewBinding so that one bind covers both classes. The constructor calls
 * super first, and unbind clears this class's part before it calls super.unbind.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

/**
 * PageFragment's fields, then the people row and the search box's click.
 */
public class HomeFragment_ViewBinding extends PageFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the search view.
   */
  private View view7f0900b1;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_people, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onClick'");
    view7f0900b1 = view;
    // ButterKnife's debouncing listener ignores taps that come before its posted re-enable has
    // run, and forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;

    super.unbind();
  }
}
