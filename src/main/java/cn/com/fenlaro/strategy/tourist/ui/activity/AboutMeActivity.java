/*
 * Shows the 关于我们 screen. onCreate binds the views and fills them once in loadView, and a tap on
 * the about_web row opens WebDetailsActivity on the server's about page. loadData is empty and
 * never called here, so nothing is fetched.
 */
package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.fenlaro.strategy.tourist.R;
import cn.com.fenlaro.strategy.tourist.util.Constants;
import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

/**
 * 关于我们: the app's name and version, and a row that opens the server's about page.
 */
public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.about_name)
    TextView name;
    @BindView(R.id.about_version)
    TextView version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("关于我们");
        name.setText(R.string.app_name);
        try {
            // The version comes from PackageManager's info for this package. If the lookup throws,
            // the text keeps whatever the layout set.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.about_web)
    public void onClick(View view) {
        // The page address is Constants.BASE_URL with /about.html appended, passed together with
        // the title as the extras "url" and "title".
        Intent intent = new Intent(this, WebDetailsActivity.class);
        intent.putExtra("url", Constants.BASE_URL + "/about.html");
        intent.putExtra("title", "关于我们");
        startActivity(intent);
    }
}
