/*
 * Links the view fields of HomeDetailsActivity to views found by id, and clears them again. One
 * constructor uses the window's decor view as the lookup root. The other resolves each id under
 * the root it is given and casts it to the field's type. unbind nulls every field and may run only
 * once per instance.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here marks the bindings as already
   * cleared.
   */
  private HomeDetailsActivity target;

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    // Using the decor view lets lookups find any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not the
    // expected class. The field name in the message tells which binding failed.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.homedetails_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.homedetails_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.homedetails_content, "field 'content'", TextView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.homedetails_image_card, "field 'imageCard'", CardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.homedetails_img, "field 'img'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.homedetails_grid, "field 'gridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.homedetails_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.homedetails_like, "field 'like'", TextView.class);
    target.likelinear = Utils.findRequiredViewAsType(source, R.id.homedetails_like_linear, "field 'likelinear'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.homedetails_like_image, "field 'likeImg'", ImageView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.homedetails_buttom, "field 'buttom'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.homedetails_listview, "field 'listView'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.homedetails_edittext, "field 'editText'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.line = Utils.findRequiredView(source, R.id.homedetails_line, "field 'line'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.topcard, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views. Each must match a binding
    // in the constructor.
    target.title = null;
    target.head = null;
    target.name = null;
    target.content = null;
    target.imageCard = null;
    target.img = null;
    target.gridView = null;
    target.time = null;
    target.like = null;
    target.likelinear = null;
    target.likeImg = null;
    target.buttom = null;
    target.listView = null;
    target.editText = null;
    target.refreshLayout = null;
    target.line = null;
    target.cardView = null;
  }
}
