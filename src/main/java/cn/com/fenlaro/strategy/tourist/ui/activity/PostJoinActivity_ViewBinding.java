/*
 * Fills PostJoinActivity's header and form views from its layout and sends clicks on the date view
 * and the submit button to its onClick; unbind clears every field and detaches both listeners.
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

public class PostJoinActivity_ViewBinding implements Unbinder {
  private PostJoinActivity target;

  /**
   * The date view, kept so unbind can remove its listener; it is also the endTime field.
   */
  private View view7f090163;

  /**
   * The submit button, kept only for unbind.
   */
  private View view7f090162;

  @UiThread
  public PostJoinActivity_ViewBinding(PostJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostJoinActivity_ViewBinding(final PostJoinActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.postjoin_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.postjoin_name, "field 'name'", TextView.class);
    target.fraction = Utils.findRequiredViewAsType(source, R.id.postjoin_fraction, "field 'fraction'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.postjoin_level, "field 'level'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.postjoin_address, "field 'address'", TextView.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.postjoin_biaoti, "field 'biaoti'", EditText.class);
    // content takes its view from R.id.postjoin_title.
    target.content = Utils.findRequiredViewAsType(source, R.id.postjoin_title, "field 'content'", EditText.class);
    // The date view is both a field and a click source, so it is found once and cast instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.postjoin_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.postjoin_time, "field 'endTime'", TextView.class);
    view7f090163 = view;
    // Both listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postjoin_submit, "method 'onClick'");
    view7f090162 = view;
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
    PostJoinActivity target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.name = null;
    target.fraction = null;
    target.level = null;
    target.address = null;
    target.biaoti = null;
    target.content = null;
    target.endTime = null;

    // Removing the listeners ends the views' hold on the activity through the anonymous classes.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
