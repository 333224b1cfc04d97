/*
 * Connects the sixteen view fields of JoinDetailsActivity to the layout and routes clicks on
 * joindetails_cardview to its onClick. The constructor resolves each id under the root view and
 * throws, naming the field, if a view is missing or of the wrong class, so the layout must contain
 * every listed id. unbind reverses this: it nulls the same sixteen fields and detaches the click
 * listener.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds JoinDetailsActivity's views and routes a click on the spot card to its onClick.
 */
public class JoinDetailsActivity_ViewBinding implements Unbinder {
  private JoinDetailsActivity target;

  /**
   * Holds the clicked view only so unbind can detach it; it is not assigned to any activity field.
   */
  private View view7f0900d4;

  @UiThread
  public JoinDetailsActivity_ViewBinding(JoinDetailsActivity target) {
    // Uses the decor view as the root, so it works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinDetailsActivity_ViewBinding(final JoinDetailsActivity target, View source) {
    this.target = target;

    View view;
    // These assignments write straight into the activity's fields, so none of those fields may be
    // private there.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.joindetails_content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.joindetails_img, "field 'img'", ImageView.class);
    target.joinTitle = Utils.findRequiredViewAsType(source, R.id.joindetails_title, "field 'joinTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.joindetails_name, "field 'name'", TextView.class);
    target.fraction = Utils.findRequiredViewAsType(source, R.id.joindetails_fraction, "field 'fraction'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.joindetails_level, "field 'level'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.joindetails_address, "field 'address'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.joindetails_button, "field 'button'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.joindetails_gridview, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.peopelnum = Utils.findRequiredViewAsType(source, R.id.joindetails_peopelnum, "field 'peopelnum'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.joindetails_head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.joindetails_userName, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.joindetails_time, "field 'time'", TextView.class);
    // cardView is bound to all_card, not to joindetails_cardview. The view that takes the click
    // has a separate id and is reached only through view7f0900d4.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_card, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.joindetails_cardview, "method 'onClick'");
    view7f0900d4 = view;
    // The debouncing listener ignores a click that comes right after another, and passes the rest
    // on to onClick.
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
    JoinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws IllegalStateException rather than
    // running again.
    this.target = null;

    target.title = null;
    target.content = null;
    target.img = null;
    target.joinTitle = null;
    target.name = null;
    target.fraction = null;
    target.level = null;
    target.address = null;
    target.button = null;
    target.gridView = null;
    target.refreshLayout = null;
    target.peopelnum = null;
    target.head = null;
    target.userName = null;
    target.time = null;
    target.cardView = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
