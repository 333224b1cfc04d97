/*
 * Looks up the four views of SearchPeopleActivity in a given root, stores them in its fields and
 * clears them again on unbind; the one-argument constructor uses the window's decor view as that
 * root.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPeopleActivity_ViewBinding implements Unbinder {
  private SearchPeopleActivity target;

  @UiThread
  public SearchPeopleActivity_ViewBinding(SearchPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPeopleActivity_ViewBinding(SearchPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPeopleActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.title = null;
    target.listView = null;
    target.refreshLayout = null;
  }
}
