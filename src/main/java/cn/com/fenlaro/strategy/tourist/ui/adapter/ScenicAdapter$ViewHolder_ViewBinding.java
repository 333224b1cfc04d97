/*
 * Connects a ScenicAdapter row holder to its avatar image and three text views by id, and clears
 * them again in unbind, which may run once.
 */
package cn.com.fenlaro.strategy.tourist.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.fenlaro.strategy.tourist.R;

public class ScenicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ScenicAdapter.ViewHolder target;

    @UiThread
    public ScenicAdapter$ViewHolder_ViewBinding(ScenicAdapter.ViewHolder target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        // The field name is filled from the view with id userName; the quoted text in any lookup
        // error names the field, not the id.
        target.name = Utils.findRequiredViewAsType(source, R.id.userName, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScenicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target makes any later unbind throw at the check above.
        this.target = null;

        target.head = null;
        target.name = null;
        target.time = null;
        target.content = null;
    }
}
