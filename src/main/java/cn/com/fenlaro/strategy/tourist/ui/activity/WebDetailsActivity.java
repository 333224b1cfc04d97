package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.view.View;

import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

public class WebDetailsActivity extends BaseActivity {
    android.webkit.WebView webView;
    android.widget.TextView tvTitle;

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
