package cn.com.fenlaro.strategy.tourist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.bean.CommunityBean;

/**
 * The more menu of a travel note: follow or unfollow its author, or report it. The caller's
 * listener receives the taps on both entries.
 */
public class HomeDialog extends Dialog {
    private TextView follow;
    private TextView report;

    public HomeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        follow = findViewById(R.id.dialog_follow);
        report = findViewById(R.id.dialog_report);
    }

    /**
     * like "0" means the author is not followed yet.
     */
    public void setCommunityBean(CommunityBean communityBean) {
        follow.setText(communityBean.getLike().equals("0") ? "关注" : "取消关注");
    }

    public void setOnclick(View.OnClickListener onClickListener) {
        follow.setOnClickListener(onClickListener);
        report.setOnClickListener(onClickListener);
    }
}
