/*
 * Looks up MyDetailsActivity's views in the given root, keeps the four clickable ones in fields so
 * unbind can detach their listeners, and sends each of their clicks to the activity's single
 * onClick, which tells them apart by view id.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

/**
 * Binds MyDetailsActivity's fields and routes clicks on the avatar, save, change-password and
 * sign-out views to its onClick.
 */
public class MyDetailsActivity_ViewBinding implements Unbinder {
  private MyDetailsActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same view is also the activity's
   * head field.
   */
  private View headClickView;
  private View saveClickView;
  private View updatepassClickView;
  private View signoutClickView;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // The avatar is both a field and a click source, so it is found once and cast instead of being
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.mydetails_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.mydetails_head, "field 'head'", ImageView.class);
    headClickView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the re-enable posted
    // after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.mydetails_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.mydetails_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mydetails_save, "method 'onClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydetails_updatepass, "method 'onClick'");
    updatepassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydetails_signout, "method 'onClick'");
    signoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsActivity target = this.target;
    // Unbinding twice throws; target is cleared first so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;
    target.name = null;
    target.signature = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // keeps as target.
    headClickView.setOnClickListener(null);
    headClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    updatepassClickView.setOnClickListener(null);
    updatepassClickView = null;
    signoutClickView.setOnClickListener(null);
    signoutClickView = null;
  }
}
