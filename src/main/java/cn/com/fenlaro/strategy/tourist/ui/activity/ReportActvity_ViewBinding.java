/*
 * Binds the report screen's title and content text views into ReportActvity and routes clicks on
 * the submit view to its onClick. unbind clears both fields and the listener.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class ReportActvity_ViewBinding implements Unbinder {
  private ReportActvity target;

  private View view7f090183;

  @UiThread
  public ReportActvity_ViewBinding(ReportActvity target) {
    // Uses the window decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActvity_ViewBinding(final ReportActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    // The submit view has no field on the activity; it is kept only in view7f090183 so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClick'");
    view7f090183 = view;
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
    ReportActvity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
