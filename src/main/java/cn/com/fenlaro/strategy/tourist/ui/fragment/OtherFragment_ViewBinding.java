/*
 * Binds OtherFragment's list, name and avatar views by id and routes clicks on three header views
 * to its onClick. The clickable views are kept in fields so that unbind can detach their listeners
 * and drop every reference to the fragment.
 */
package cn.com.fenlaro.strategy.tourist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the other_user view.
   */
  private View view2131296599;

  /**
   * Kept so that unbind can clear the listener on other_myhome.
   */
  private View view2131296596;

  /**
   * Kept so that unbind can clear the listener on other_myjoin.
   */
  private View view2131296597;

  @UiThread
  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field or method in that error.
    target.menulist = Utils.findRequiredViewAsType(source, R.id.other_menulist, "field 'menulist'", ListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.other_head, "field 'head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.other_user, "method 'onClick'");
    view2131296599 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same onClick, which uses the view id to choose where to go.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_myhome, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_myjoin, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFragment target = this.target;
    // A repeat unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menulist = null;
    target.name = null;
    target.head = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
