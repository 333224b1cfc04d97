/*
 * Finds the register screen's views under a root view, stores them in RegisterActivity's fields
 * and routes clicks on one view to the activity's onClick. The stored target and view7f09010d are
 * exactly what unbind needs to undo the binding.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.imageselect.widget.CountDownTextView;
import cn.com.fenlaro.strategy.tourist.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09010d;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The root is the window decor view, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
    target.passdelet = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelet'", ImageView.class);
    target.phonedelet = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelet'", ImageView.class);
    target.codedelet = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
    view7f09010d = view;
    // Clicks are debounced and then forwarded with the clicked view, so target.onClick must tell
    // its sources apart by id.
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
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.pass = null;
    target.eyes = null;
    target.codebtn = null;
    target.passdelet = null;
    target.phonedelet = null;
    target.codedelet = null;

    // Detaching the listener drops the view's hold on the anonymous class, which in turn holds the
    // activity.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
