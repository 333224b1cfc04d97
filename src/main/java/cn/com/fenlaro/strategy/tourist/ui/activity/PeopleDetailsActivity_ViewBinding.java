/*
 * Binds PeopleDetailsActivity's header views, pager, tab layout and card to fields by id, and
 * routes clicks on the follow and report views to its onClick, which branches by view id. The two
 * clickable views are kept so that unbind can detach their listeners. unbind also nulls every
 * bound field and may run only once.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.flyco.tablayout.SlidingTabLayout;

public class PeopleDetailsActivity_ViewBinding implements Unbinder {
  private PeopleDetailsActivity target;

  /**
   * Kept for unbind, which removes the listeners installed in the constructor.
   */
  private View followClickView;
  private View reportClickView;

  @UiThread
  public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity target) {
    // Searches the activity's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailsActivity_ViewBinding(final PeopleDetailsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    View view;
    // The view is looked up untyped first, so the same view takes the listener and, after castView
    // checks that it is a Button, fills the field.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", Button.class);
    followClickView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, which keeps a
    // double tap from toggling follow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.topcard, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleDetailsActivity target = this.target;
    // Rejects a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.head = null;
    target.name = null;
    target.fansNum = null;
    target.followNum = null;
    target.follow = null;
    target.cardView = null;
    target.report = null;
    target.slidingTabLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    followClickView.setOnClickListener(null);
    followClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
  }
}
