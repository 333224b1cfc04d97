/*
 * Connects an OtherMenuAdapter row holder to the title text and image views inside one row, looked
 * up by id, and later clears them. The constructor fills both holder fields from source; unbind
 * nulls them again and may be called only once per binding.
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

public class OtherMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OtherMenuAdapter.ViewHolder target;

    @UiThread
    public OtherMenuAdapter$ViewHolder_ViewBinding(OtherMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here with the quoted field name in the
        // message.
        target.title = Utils.findRequiredViewAsType(source, R.id.other_item_text, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.other_item_img, "field 'img'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OtherMenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.img = null;
    }
}
