/*
 * Connects UpdatePassActivity to its layout. Nine views are found by id and stored in its fields,
 * and a click on the loading_load view is routed to the activity's onClick. unbind reverses both,
 * clearing the fields and detaching the click listener.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.imageselect.widget.CountDownTextView;
import cn.com.fenlaro.strategy.tourist.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View loadingLoadView;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // class.
    target.oldpass = Utils.findRequiredViewAsType(source, R.id.loading_oldpass, "field 'oldpass'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.newpass = Utils.findRequiredViewAsType(source, R.id.loading_newpass, "field 'newpass'", EditText.class);
    target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
    target.oldpassdelete = Utils.findRequiredViewAsType(source, R.id.loading_oldpass_delete, "field 'oldpassdelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
    target.newpassdelete = Utils.findRequiredViewAsType(source, R.id.loading_newpass_delete, "field 'newpassdelete'", ImageView.class);
    target.codedelete = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelete'", ImageView.class);
    // Only presence is checked here, not type, since the view is used just for its click listener.
    view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
    loadingLoadView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the rest to onClick with
    // the clicked view.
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
    UpdatePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldpass = null;
    target.pass = null;
    target.newpass = null;
    target.codebtn = null;
    target.code = null;
    target.oldpassdelete = null;
    target.passdelete = null;
    target.newpassdelete = null;
    target.codedelete = null;

    // Once detached, the retained view no longer calls back into the released activity.
    loadingLoadView.setOnClickListener(null);
    loadingLoadView = null;
  }
}
