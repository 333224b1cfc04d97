/*
 * Binds the scenic screen's views into ScenicActivity's fields and routes clicks on the collection
 * and post views to its onClick. The two listener views are kept in view7f0901ac and view7f0901b1
 * so that unbind can detach them after clearing every field. Binding must happen before the
 * activity's loadView touches any of these views.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class ScenicActivity_ViewBinding implements Unbinder {
  private ScenicActivity target;

  private View view7f0901ac;

  private View view7f0901b1;

  @UiThread
  public ScenicActivity_ViewBinding(ScenicActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicActivity_ViewBinding(final ScenicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // naming the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.scenic_banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.scenic_name, "field 'name'", TextView.class);
    target.fraction = Utils.findRequiredViewAsType(source, R.id.scenic_fraction, "field 'fraction'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.scenic_time, "field 'time'", TextView.class);
    target.admissionticket = Utils.findRequiredViewAsType(source, R.id.scenic_admissionticket, "field 'admissionticket'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.scenic_address, "field 'address'", TextView.class);
    target.route = Utils.findRequiredViewAsType(source, R.id.scenic_route, "field 'route'", ExpandableTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scenic_type, "field 'recyclerView'", RecyclerView.class);
    target.briefintroduction = Utils.findRequiredViewAsType(source, R.id.scenic_briefintroduction, "field 'briefintroduction'", ExpandableTextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.scenic_tips, "field 'tips'", ExpandableTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.scenic_listview, "field 'listView'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.scenic_edittext, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // collection is both a field and a click target, so the view is found once, cast into
    // target.collection, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.scenic_collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.scenic_collection, "field 'collection'", ImageView.class);
    view7f0901ac = view;
    // Both listeners forward to the single target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_post, "method 'onClick'");
    view7f0901b1 = view;
    // The post view has no field of its own and is reachable only through view7f0901b1.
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
    ScenicActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.name = null;
    target.fraction = null;
    target.time = null;
    target.admissionticket = null;
    target.address = null;
    target.route = null;
    target.recyclerView = null;
    target.briefintroduction = null;
    target.tips = null;
    target.listView = null;
    target.editText = null;
    target.refreshLayout = null;
    target.collection = null;

    // Removing the listeners drops the views' indirect hold on the activity.
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
