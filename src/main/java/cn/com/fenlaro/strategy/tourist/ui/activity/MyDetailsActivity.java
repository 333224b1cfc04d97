package cn.com.fenlaro.strategy.tourist.ui.activity;

import android.view.View;

import cn.com.fenlaro.strategy.tourist.util.base.BaseActivity;

public class MyDetailsActivity extends BaseActivity {

    @Override
    protected void loadView() {
    }

    @Override
    protected void loadData() {
    }
}
