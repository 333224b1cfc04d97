/*
 * Connects MyLikeActivity's title, refresh layout and list view fields to the views with the
 * matching ids, and clears them again on unbind.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    // When no root is given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}
