/*
 * Connects FeedBackActvity's title and content fields and its onClick handler to the layout. Each
 * id is resolved under the root view, and a missing or mistyped view throws. The feedback_submit
 * view gets a debouncing listener that ignores a click arriving right after another and forwards
 * the rest to onClick.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View submitClickView;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    submitClickView = view;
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
    FeedBackActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so calling unbind twice throws IllegalStateException instead
    // of touching fields that are already nulled.
    this.target = null;

    target.title = null;
    target.content = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
