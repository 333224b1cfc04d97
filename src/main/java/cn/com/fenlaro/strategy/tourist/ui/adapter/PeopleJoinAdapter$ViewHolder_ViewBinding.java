/*
 * Connects a PeopleJoinAdapter row holder to the eleven views of one join row, looked up by id:
 * two images, eight text views and the join button. The constructor fills every holder field from
 * source; unbind detaches the holder first and then nulls the same fields, so the holder stops
 * referencing the row's views.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class PeopleJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PeopleJoinAdapter.ViewHolder target;

    @UiThread
    public PeopleJoinAdapter$ViewHolder_ViewBinding(PeopleJoinAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or has another view class; the quoted
        // name tells which field failed.
        target.head = Utils.findRequiredViewAsType(source, R.id.join_head, "field 'head'", ImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.join_img, "field 'img'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.join_userName, "field 'userName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.join_content, "field 'content'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.join_name, "field 'name'", TextView.class);
        target.fraction = Utils.findRequiredViewAsType(source, R.id.join_fraction, "field 'fraction'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.join_level, "field 'level'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.join_address, "field 'address'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.join_title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.join_button, "field 'button'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PeopleJoinAdapter.ViewHolder target = this.target;
        // Because this.target is set to null just below, a second unbind reaches this check with
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here, so a field added there must be added
        // here too.
        target.head = null;
        target.img = null;
        target.userName = null;
        target.time = null;
        target.content = null;
        target.name = null;
        target.fraction = null;
        target.level = null;
        target.address = null;
        target.title = null;
        target.button = null;
    }
}
