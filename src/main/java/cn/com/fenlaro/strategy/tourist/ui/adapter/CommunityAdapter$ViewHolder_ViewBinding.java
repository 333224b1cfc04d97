/*
 * Looks up the thirteen views of one community list row inside a given root view and stores them
 * in the fields of a CommunityAdapter.ViewHolder, then clears them again on unbind. The
 * constructor does all lookups and keeps the holder; unbind drops its own reference to the holder
 * first and then nulls every field, so a second unbind call throws instead of running twice.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CommunityAdapter.ViewHolder target;

  @UiThread
  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.community_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.community_content, "field 'content'", TextView.class);
    target.imageCard = Utils.findRequiredViewAsType(source, R.id.community_image_card, "field 'imageCard'", CardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.community_img, "field 'img'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.community_grid, "field 'gridView'", GridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.community_time, "field 'time'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.community_like, "field 'like'", TextView.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.community_talk, "field 'talk'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.community_buttom, "field 'buttom'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.community_card, "field 'cardView'", CardView.class);
    target.likelinear = Utils.findRequiredViewAsType(source, R.id.community_like_linear, "field 'likelinear'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.community_like_image, "field 'likeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the clear-once rule is kept by failing here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.content = null;
    target.imageCard = null;
    target.img = null;
    target.gridView = null;
    target.time = null;
    target.like = null;
    target.talk = null;
    target.buttom = null;
    target.cardView = null;
    target.likelinear = null;
    target.likeImg = null;
  }
}
