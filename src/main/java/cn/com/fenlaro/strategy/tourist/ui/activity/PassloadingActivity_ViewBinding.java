/*
 * Wires PassloadingActivity's phone and password inputs, its two checkboxes, its delete icons and
 * three clickable views to fields by id. The three clickable views, wangji, load and register,
 * each get a listener that forwards to the activity's single onClick, which must tell them apart
 * by view id. These views are kept in fields so that unbind can detach the listeners after
 * clearing the activity's references.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class PassloadingActivity_ViewBinding implements Unbinder {
  private PassloadingActivity target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View wangjiClickView;
  private View loadClickView;
  private View registerClickView;

  @UiThread
  public PassloadingActivity_ViewBinding(PassloadingActivity target) {
    // Uses the activity's decor view as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassloadingActivity_ViewBinding(final PassloadingActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.rember = Utils.findRequiredViewAsType(source, R.id.loading_rember, "field 'rember'", CheckBox.class);
    View view;
    // findRequiredView fetches the view untyped, so the same object can take the listener and,
    // after castView checks its type, fill the field.
    view = Utils.findRequiredView(source, R.id.loading_wangji, "field 'wangji' and method 'onClick'");
    target.wangji = Utils.castView(view, R.id.loading_wangji, "field 'wangji'", TextView.class);
    wangjiClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap produces one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_load, "field 'load' and method 'onClick'");
    target.load = Utils.castView(view, R.id.loading_load, "field 'load'", Button.class);
    loadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.loading_register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phonedelete = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassloadingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pass = null;
    target.eyes = null;
    target.rember = null;
    target.wangji = null;
    target.load = null;
    target.register = null;
    target.phonedelete = null;
    target.passdelete = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through these views.
    wangjiClickView.setOnClickListener(null);
    wangjiClickView = null;
    loadClickView.setOnClickListener(null);
    loadClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
